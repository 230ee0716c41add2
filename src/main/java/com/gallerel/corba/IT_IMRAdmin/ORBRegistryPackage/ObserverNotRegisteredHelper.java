/*
 * Marshals the ObserverNotRegistered exception through CORBA streams and Any values, and keeps a
 * cached TypeCode for it. write puts the repository id first and then hands the int id to
 * ObserverIdHelper. read drops the first string and decodes id with the same ObserverIdHelper.
 * insert and extract wrap write and read around the Any's own streams. The TypeCode is built once,
 * on the first type() call, through the ORB that _orb() returns.
 */
package com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage;

/**
 * Generated from IDL definition of exception "ObserverNotRegistered"
 **/


public class ObserverNotRegisteredHelper
{


    public static java.lang.String id()
    {
        return "IDL:iona.com/IT_IMRAdmin/ORBRegistry/ObserverNotRegistered:1.0";
    }


    public static void insert (org.omg.CORBA.Any a, com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegistered that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }


    public static com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegistered extract (org.omg.CORBA.Any a)
    {
        // equal demands an identical TypeCode, so an Any holding anything else, including an alias
        // of this exception, fails with BAD_TYPECODE.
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
// The member's TypeCode comes from ObserverIdHelper.type() rather than a primitive kind. The id
// member is therefore described exactly as that helper declares it.
_tcOf_members0 = com.gallerel.corba.IT_IMRAdmin.ObserverIdHelper.type();
_members[0] = new org.omg.CORBA.StructMember("id", _tcOf_members0, null);
_type = _orb.create_exception_tc(com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegisteredHelper.id(), "ObserverNotRegistered", _members);
        }
        return _type;
    }


    public static com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegistered read (org.omg.CORBA.portable.InputStream istream)
    {
        com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegistered value = new com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegistered ();
        // skip exception id.
        istream.read_string();
        // The id field is decoded by ObserverIdHelper, the same helper that write uses. The bytes
        // after the skipped id string take whatever form that helper defines.
        value.id = com.gallerel.corba.IT_IMRAdmin.ObserverIdHelper.read(istream);
        return value;
    }


    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegistered value)
    {
        // Write id
        ostream.write_string(id());
        com.gallerel.corba.IT_IMRAdmin.ObserverIdHelper.write(ostream, value.id);
    }


    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init();
    } 

}
