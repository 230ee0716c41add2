package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_IOR.Profile;

/**
 * Reusable lookup key for the IOR flyweight table; it compares equal to the IORImpl values stored
 * there, not to other keys.
 */
class IORKey {

    private String type_id;
    private int hash;
    private Profile profiles[];

    public IORKey() {
    }

    // For us to be equal, the type ids must be the same object and all
    // the profiles must be the same objects.
    public boolean equals(Object obj) {
        if (this == obj){
           return true;
        }
        // Compares only against IORImpl, so any other non-identical object throws
        // ClassCastException.
        IORImpl iip = (IORImpl)obj;
        Profile pp[] = iip.profiles();

        // If type ids match and the length of profiles match
        if ( this.type_id == iip.type_id() &&
             this.profiles.length == pp.length ) {
            // Move through the list of profiles and make sure that they are the same
            // object.
            for(int i=0; i < this.profiles.length; i++) {
                if ( this.profiles[i] != pp[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        return hash;
    }

    /**
     * profiles method
     *
     * @return the profiles
     */
    public Profile[] profiles() {
        return profiles;
    }

    /**
     * proxy method
     *
     * @return always null
     */
    public org.omg.CORBA.Object proxy() {
        return null;
    }

    public void set(String type_id, Profile profiles[]) {
        this.type_id = type_id;
        this.profiles = profiles;
        // Hashes the profiles with their own hashCode, whereas IORImpl.hashCode mixes tags and
        // octets; the two values can differ for the same content.
        hash = this.type_id.hashCode();
        for (int i = 0 ; i < profiles.length; i++) {
            Profile p = profiles[i];
            if (p != null) {
                hash += p.hashCode() + (hash << 8);
            }
        }
    }

    //
    // Utility function to allow easier printing of the
    // IOR as a String.
    //
    public String toString() {
        String profiles_str="";
        if ( profiles != null && profiles.length > 0 ) {
            for ( int i=0; i < profiles.length - 1; i++ ) {
                profiles_str += profiles[i] + ", ";
            }
            profiles_str += profiles[profiles.length-1].toString();
        }

        return "IORKey["
            + "type_id=" + type_id + ", "
            + "profiles=["+profiles_str+"]"
            + "]";
    }

    /**
     * type_id method
     *
     * @return the type id of the ior
     */
    public String type_id() {
        return type_id;
    }
}
