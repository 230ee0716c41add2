/*
 * Converts NotRegistered to and from its stream form. write emits the repository ID followed by
 * plugin_name, and read discards that ID and then reads plugin_name, so the sequences must match.
 * type creates the exception type code once, with one string member, and caches it. insert and
 * extract use it to tag and check an Any.
 */
package com.gallerel.corba.IT_PlugIn.PlugInManagerPackage;

public class NotRegisteredHelper
{
    public static org.omg.CORBA.ORB _orb() {
        // ORB.init() with no arguments yields the singleton ORB, used as a type-code factory.
        return org.omg.CORBA.ORB.init () ;
    }
    
    public static void insert (org.omg.CORBA.Any a, NotRegistered s)
    {
        a.type (type ());
        write (a.create_output_stream (), s);
    }
    
    public static NotRegistered extract (org.omg.CORBA.Any a)
    {
        // An Any carrying a different type code fails with BAD_TYPECODE before any read.
        if ( !a.type ().equal (type ()) )
            throw new org.omg.CORBA.BAD_TYPECODE (
                "Error inserting/extracting value from typecode.");
        return read (a.create_input_stream ());
    }
    
    private static org.omg.CORBA.TypeCode _type;
    public static org.omg.CORBA.TypeCode type ()
    {
        // The type code is built lazily on the first call and then cached.
        if (_type == null) {
    //      Exception type code.

            int _memberCount = 1;
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember [_memberCount];

            org.omg.CORBA.TypeCode _member;
            _member = _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string);
            _members [0] = new org.omg.CORBA.StructMember ("plugin_name", _member, null);
            _type = _orb().create_exception_tc (id (), "NotRegistered", _members);
        }
        return _type;
    }
    
    public static String id ()
    {
        return "IDL:iona.com/IT_PlugIn/PlugInManager/NotRegistered:1.0";
    }
    
    public static NotRegistered read (org.omg.CORBA.portable.InputStream _in)
    {
        // skip the repository id
        _in.read_string ();
        NotRegistered result = new NotRegistered ();

        result.plugin_name = _in.read_string();

        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream _out, NotRegistered _s)
    {
        _out.write_string (id ());
        _out.write_string (_s.plugin_name);
    }

}
