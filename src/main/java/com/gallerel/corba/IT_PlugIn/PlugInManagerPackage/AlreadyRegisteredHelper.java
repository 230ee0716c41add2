/*
 * Converts AlreadyRegistered to and from its stream form. write emits the repository ID and then
 * plugin_name, and read consumes them in that same order, so the two methods must stay in step.
 * type builds a type code with one string member on first use and caches it. insert stamps that
 * type code on an Any, and extract checks it before reading.
 */
package com.gallerel.corba.IT_PlugIn.PlugInManagerPackage;

public class AlreadyRegisteredHelper
{
    public static org.omg.CORBA.ORB _orb() {
        // ORB.init() with no arguments returns the shared singleton ORB, which is used here only
        // to create type codes.
        return org.omg.CORBA.ORB.init () ;
    }
    
    public static void insert (org.omg.CORBA.Any a, AlreadyRegistered s)
    {
        a.type (type ());
        write (a.create_output_stream (), s);
    }
    
    public static AlreadyRegistered extract (org.omg.CORBA.Any a)
    {
        // An Any whose type code differs, such as one holding another exception, is rejected
        // before anything is read from it.
        if ( !a.type ().equal (type ()) )
            throw new org.omg.CORBA.BAD_TYPECODE (
                "Error inserting/extracting value from typecode.");
        return read (a.create_input_stream ());
    }
    
    private static org.omg.CORBA.TypeCode _type;
    public static org.omg.CORBA.TypeCode type ()
    {
        // The type code is built once and the same object is returned on every later call.
        if (_type == null) {
    //      Exception type code.

            int _memberCount = 1;
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember [_memberCount];

            org.omg.CORBA.TypeCode _member;
            _member = _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string);
            _members [0] = new org.omg.CORBA.StructMember ("plugin_name", _member, null);
            _type = _orb().create_exception_tc (id (), "AlreadyRegistered", _members);
        }
        return _type;
    }
    
    public static String id ()
    {
        return "IDL:iona.com/IT_PlugIn/PlugInManager/AlreadyRegistered:1.0";
    }
    
    public static AlreadyRegistered read (org.omg.CORBA.portable.InputStream _in)
    {
        // skip the repository id
        _in.read_string ();
        AlreadyRegistered result = new AlreadyRegistered ();

        result.plugin_name = _in.read_string();

        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream _out, AlreadyRegistered _s)
    {
        _out.write_string (id ());
        _out.write_string (_s.plugin_name);
    }

}
