/*
 * Marshals ActiveProcessAlreadyExists to and from CORBA streams and Any values, and supplies its
 * repository id and TypeCode. write emits the id string and then name. read skips the id and reads
 * name, so the order in both must stay aligned. insert sets the Any's type and then writes.
 * extract checks the Any's TypeCode against type() before reading. The TypeCode is built once and
 * cached.
 */
package com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage;

public class ActiveProcessAlreadyExistsHelper{
    /**
     * Null until type() first runs; afterwards it holds the shared TypeCode.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb(){
        return org.omg.CORBA.ORB.init();
    }

    public static com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ActiveProcessAlreadyExists extract(org.omg.CORBA.Any any){
        // A TypeCode mismatch throws BAD_TYPECODE so that a foreign value is never parsed as this
        // exception.
        if(!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static java.lang.String id(){
        return "IDL:iona.com/IT_LocatorAdmin/ActiveProcessRegistry/ActiveProcessAlreadyExists:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ActiveProcessAlreadyExists this_object){
        any.type(type());
        write(any.create_output_stream(), this_object);
    }

    public static com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ActiveProcessAlreadyExists read(org.omg.CORBA.portable.InputStream istream){
        com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ActiveProcessAlreadyExists this_object = new com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ActiveProcessAlreadyExists();
        // Discards the leading id string; only name is stored.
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
            // One string member named name, matching the single field written after the id.
            _type = _orb().create_exception_tc(id(), "ActiveProcessAlreadyExists", _members);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ActiveProcessAlreadyExists this_object){
        ostream.write_string(id());
        ostream.write_string(this_object.name);
    }

}
