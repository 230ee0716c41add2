/*
 * Marshals this package's ObserverNotRegistered to and from streams and Any values. Unlike the
 * name-carrying exceptions here, its one member is encoded, decoded and typed through
 * ObserverIdHelper rather than as a plain string. write emits the repository id and then that
 * member, read skips the id and then decodes the member, and insert and extract wrap these around
 * an Any after a TypeCode check. The TypeCode is built lazily and cached.
 */
package com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage;

public class ObserverNotRegisteredHelper{
    /**
     * Cached exception TypeCode; null until the first type() call builds it.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb(){
        return org.omg.CORBA.ORB.init();
    }

    public static com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegistered extract(org.omg.CORBA.Any any){
        // Throws BAD_TYPECODE when the Any holds a different type, so read never runs on a
        // mismatched stream.
        if(!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static java.lang.String id(){
        return "IDL:iona.com/IT_LocatorAdmin/ActiveORBRegistry/ObserverNotRegistered:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegistered this_object){
        any.type(type());
        write(any.create_output_stream(), this_object);
    }

    public static com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegistered read(org.omg.CORBA.portable.InputStream istream){
        com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegistered this_object = new com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegistered();
        // Skips the id string written first by write.
        istream.read_string();
        // Decoded with ObserverIdHelper to match how write encodes the field.
        this_object.id = com.gallerel.corba.IT_LocatorAdmin.ObserverIdHelper.read(istream);
        return this_object;
    }

    public static org.omg.CORBA.TypeCode type(){
        if(_type == null){
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
            org.omg.CORBA.TypeCode _tc = null;
            // The member TypeCode comes from ObserverIdHelper rather than a primitive, so it
            // tracks whatever that helper's type() returns.
            _tc = com.gallerel.corba.IT_LocatorAdmin.ObserverIdHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("id", _tc, null);
            _type = _orb().create_exception_tc(id(), "ObserverNotRegistered", _members);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegistered this_object){
        ostream.write_string(id());
        com.gallerel.corba.IT_LocatorAdmin.ObserverIdHelper.write(ostream, this_object.id);
    }

}
