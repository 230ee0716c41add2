/*
 * Marshals ActiveORBAlreadyExists to and from CORBA streams and Any values, and supplies its
 * repository id and TypeCode. write puts the id string and then name on the stream, and read
 * consumes them in that same order, so the two must change together. insert and extract are built
 * on write and read. extract first checks the Any's TypeCode against type().
 */
package com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage;

public class ActiveORBAlreadyExistsHelper{
    /**
     * Null until type() first runs; later calls return this cached TypeCode instead of building a
     * new one.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb(){
        return org.omg.CORBA.ORB.init();
    }

    public static com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBAlreadyExists extract(org.omg.CORBA.Any any){
        // A mismatched TypeCode means the Any holds some other type, so reading would misparse its
        // stream; BAD_TYPECODE is thrown instead.
        if(!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static java.lang.String id(){
        return "IDL:iona.com/IT_LocatorAdmin/ActiveORBRegistry/ActiveORBAlreadyExists:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBAlreadyExists this_object){
        // The type is set before writing, so a later extract on this Any passes its TypeCode
        // check.
        any.type(type());
        write(any.create_output_stream(), this_object);
    }

    public static com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBAlreadyExists read(org.omg.CORBA.portable.InputStream istream){
        com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBAlreadyExists this_object = new com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBAlreadyExists();
        // Skips the leading id string that write emits; its value is not compared with id().
        istream.read_string();
        this_object.name = istream.read_string();
        return this_object;
    }

    public static org.omg.CORBA.TypeCode type(){
        if(_type == null){
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
            org.omg.CORBA.TypeCode _tc = null;
            _tc = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
            _members[0] = new org.omg.CORBA.StructMember("name", _tc, null);
            _type = _orb().create_exception_tc(id(), "ActiveORBAlreadyExists", _members);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBAlreadyExists this_object){
        ostream.write_string(id());
        ostream.write_string(this_object.name);
    }

}
