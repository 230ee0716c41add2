/*
 * Moves the ORBNotExist exception through CORBA streams and Any values, and builds its TypeCode
 * once. Both insert and extract run through write and read. write emits the repository id and then
 * the name string. read consumes and discards the first string, then takes the second as name. The
 * TypeCode is created on the first type() call through the ORB from _orb(), and every later call
 * returns the same cached object.
 */
package com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage;

/**
 * Generated from IDL definition of exception "ORBNotExist"
 **/


public class ORBNotExistHelper
{


    public static java.lang.String id()
    {
        return "IDL:iona.com/IT_IMRAdmin/ORBRegistry/ORBNotExist:1.0";
    }


    public static void insert (org.omg.CORBA.Any a, com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBNotExist that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }


    public static com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBNotExist extract (org.omg.CORBA.Any a)
    {
        // The check uses equal rather than equivalent, so only an Any carrying exactly this
        // exception TypeCode can be extracted. Any other Any raises BAD_TYPECODE.
        if ( ! a.type ().equal (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    
        return read (a.create_input_stream ());
    }


    private static org.omg.CORBA.TypeCode _type = null;


    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
org.omg.CORBA.ORB _orb = _orb();
org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
org.omg.CORBA.TypeCode _tcOf_members0 = null;
_tcOf_members0 = _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
_members[0] = new org.omg.CORBA.StructMember("name", _tcOf_members0, null);
_type = _orb.create_exception_tc(com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBNotExistHelper.id(), "ORBNotExist", _members);
        }
        return _type;
    }


    public static com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBNotExist read (org.omg.CORBA.portable.InputStream istream)
    {
        com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBNotExist value = new com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBNotExist ();
        // skip exception id.
        istream.read_string();
        // This second string is name. The first string, which read skipped, is the id that write
        // always puts first.
        value.name = istream.read_string( );
        return value;
    }


    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBNotExist value)
    {
        // Write id
        ostream.write_string(id());
        ostream.write_string(value.name );
    }


    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init();
    } 

}
