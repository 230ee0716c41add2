/*
 * Converts ActiveORBNotExist to and from CORBA streams and Any values, and provides its repository
 * id and TypeCode. The stream layout is the id string followed by name: write produces it, read
 * consumes it, and insert and extract wrap those two around an Any. type() builds a single-member
 * exception TypeCode on first use and caches it in a static field.
 */
package com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage;

public class ActiveORBNotExistHelper{
    /**
     * Stays null until the first call to type(); that call stores the TypeCode it builds here for
     * reuse.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb(){
        return org.omg.CORBA.ORB.init();
    }

    public static com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBNotExist extract(org.omg.CORBA.Any any){
        // Rejects any Any whose TypeCode differs from this exception's by throwing BAD_TYPECODE,
        // before touching its stream.
        if(!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static java.lang.String id(){
        return "IDL:iona.com/IT_LocatorAdmin/ActiveORBRegistry/ActiveORBNotExist:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBNotExist this_object){
        any.type(type());
        write(any.create_output_stream(), this_object);
    }

    public static com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBNotExist read(org.omg.CORBA.portable.InputStream istream){
        com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBNotExist this_object = new com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBNotExist();
        // Discards the id string that write puts first, leaving the stream at name.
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
            // The TypeCode has one string member, named name, so it mirrors exactly what write
            // emits after the id.
            _type = _orb().create_exception_tc(id(), "ActiveORBNotExist", _members);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ActiveORBNotExist this_object){
        ostream.write_string(id());
        ostream.write_string(this_object.name);
    }

}
