/*
 * Converts ActivatorAlreadyExists to and from CORBA streams and Any values, and builds its
 * TypeCode on demand. write emits the repository id string and then activator_name. read discards
 * the first string and keeps the second, so the order in the two methods must match. insert and
 * extract wrap write and read around the Any's streams. type() creates the TypeCode on its first
 * call, using the ORB from _orb(), and then reuses the stored result.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessPackage;

/**
 * Generated from IDL definition of exception "ActivatorAlreadyExists"
 **/


public class ActivatorAlreadyExistsHelper
{


    public static java.lang.String id()
    {
        return "IDL:iona.com/IT_IMRAdmin/Process/ActivatorAlreadyExists:1.0";
    }


    public static void insert (org.omg.CORBA.Any a, com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExists that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }


    public static com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExists extract (org.omg.CORBA.Any a)
    {
        // Only an Any whose TypeCode is equal to this exception's TypeCode is accepted. Anything
        // else raises BAD_TYPECODE without reading the stream.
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
// The single member is a string named activator_name, matching the one string that write sends
// after the id.
_members[0] = new org.omg.CORBA.StructMember("activator_name", _tcOf_members0, null);
_type = _orb.create_exception_tc(com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExistsHelper.id(), "ActivatorAlreadyExists", _members);
        }
        return _type;
    }


    public static com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExists read (org.omg.CORBA.portable.InputStream istream)
    {
        com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExists value = new com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExists ();
        // skip exception id.
        istream.read_string();
        value.activator_name = istream.read_string( );
        return value;
    }


    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExists value)
    {
        // Write id
        ostream.write_string(id());
        ostream.write_string(value.activator_name );
    }


    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init();
    } 

}
