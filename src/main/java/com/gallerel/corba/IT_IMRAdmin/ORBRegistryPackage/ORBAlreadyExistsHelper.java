/*
 * Moves the ORBAlreadyExists exception to and from CORBA streams and Any values, and builds its
 * TypeCode on first use. insert and extract go through write and read. On the wire the exception
 * is the repository id string followed by the name string. read throws away that leading string
 * before reading name, so write and read must keep the same field order. type() stores its result
 * in the static _type field, and _orb() supplies the no-argument ORB.init() instance used to build
 * it.
 */
package com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage;

/**
 * Generated from IDL definition of exception "ORBAlreadyExists"
 **/


public class ORBAlreadyExistsHelper
{


    public static java.lang.String id()
    {
        return "IDL:iona.com/IT_IMRAdmin/ORBRegistry/ORBAlreadyExists:1.0";
    }


    public static void insert (org.omg.CORBA.Any a, com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExists that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }


    public static com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExists extract (org.omg.CORBA.Any a)
    {
        // extract compares TypeCodes with equal, not equivalent. An Any whose TypeCode differs in
        // any way, even one that is only an alias of this exception, is rejected with BAD_TYPECODE
        // before any bytes are read.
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
// The exception TypeCode lists one string member called name, which matches the single string that
// write puts after the id.
_type = _orb.create_exception_tc(com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExistsHelper.id(), "ORBAlreadyExists", _members);
        }
        return _type;
    }


    public static com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExists read (org.omg.CORBA.portable.InputStream istream)
    {
        com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExists value = new com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExists ();
        // skip exception id.
        istream.read_string();
        value.name = istream.read_string( );
        return value;
    }


    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExists value)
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
