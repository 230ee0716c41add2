/*
 * Defines the user exception that carries an IOR to redirect to and a flag saying whether the
 * redirect is permanent.
 */
package com.gallerel.corba.IT_Binding;

public final class LocationForward extends org.omg.CORBA.UserException {
    /**
     * Stays null after the no-argument constructor.
     */
    public com.gallerel.corba.IT_IOR.IOR ior;
    public boolean  permanent;
    public LocationForward(){
            super(LocationForwardHelper.id());
    }
    public LocationForward(com.gallerel.corba.IT_IOR.IOR a_the_ior, boolean a_permanent){
            super(LocationForwardHelper.id());
            this.ior = a_the_ior;
            this.permanent = a_permanent;
    }
    public LocationForward(String explanation, com.gallerel.corba.IT_IOR.IOR a_the_ior, boolean a_permanent){
            // The message is the repository id, one space, then the explanation; the other
            // constructors use the id alone.
            super(LocationForwardHelper.id() + " " + explanation);
            this.ior = a_the_ior;
            this.permanent = a_permanent;
    }
}
