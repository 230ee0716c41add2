/*
 * Marshals the Activator struct to and from CORBA streams and Any values, and builds its struct
 * TypeCode once. write sends name, host, the two counters as ulongs, and then startup_info through
 * StartUpInformationHelper. read takes them back in that same order into a new Activator. Unlike
 * the exception helpers, no id string is written or skipped, because a struct carries none on the
 * wire. The TypeCode is created on the first type() call and cached in _type.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessPackage;

/**
 * Generated from IDL definition of struct "Activator"
 **/


public class ActivatorHelper
{


    public static java.lang.String id()
    {
        return "IDL:iona.com/IT_IMRAdmin/Process/Activator:1.0";
    }


    public static void insert (org.omg.CORBA.Any a, com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }


    public static com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator extract (org.omg.CORBA.Any a)
    {
        // An Any is accepted only if its TypeCode is equal to this struct's TypeCode. Otherwise
        // extract raises BAD_TYPECODE.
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
org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[5];
org.omg.CORBA.TypeCode _tcOf_members0 = null;
_tcOf_members0 = _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
_members[0] = new org.omg.CORBA.StructMember("name", _tcOf_members0, null);
org.omg.CORBA.TypeCode _tcOf_members1 = null;
_tcOf_members1 = _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
_members[1] = new org.omg.CORBA.StructMember("host", _tcOf_members1, null);
org.omg.CORBA.TypeCode _tcOf_members2 = null;
// A CORBA unsigned long maps to a Java int. A retry count or interval above 2147483647 therefore
// shows up as a negative value in the Activator fields.
_tcOf_members2 = _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong);
_members[2] = new org.omg.CORBA.StructMember("max_nbr_of_retries", _tcOf_members2, null);
org.omg.CORBA.TypeCode _tcOf_members3 = null;
_tcOf_members3 = _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong);
_members[3] = new org.omg.CORBA.StructMember("retry_interval", _tcOf_members3, null);
org.omg.CORBA.TypeCode _tcOf_members4 = null;
// The fifth member's TypeCode is taken from StartUpInformationHelper.type(), so this TypeCode
// nests whatever that helper builds.
_tcOf_members4 = com.gallerel.corba.IT_LocationCommon.StartUpInformationHelper.type();
_members[4] = new org.omg.CORBA.StructMember("startup_info", _tcOf_members4, null);
// create_struct_tc is used here rather than create_exception_tc, because Activator is a plain
// struct with five members in declaration order.
_type = _orb.create_struct_tc(com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorHelper.id(), "Activator", _members);
        }
        return _type;
    }


    public static com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator read (org.omg.CORBA.portable.InputStream istream)
    {
        com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator value = new com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator ();
        // The fields are read in exactly the order write sends them: name, host,
        // max_nbr_of_retries, retry_interval, then startup_info. Changing the order on one side
        // only would make every later field decode wrongly.
        value.name = istream.read_string( );
        value.host = istream.read_string( );
        value.max_nbr_of_retries = istream.read_ulong( );
        value.retry_interval = istream.read_ulong( );
        value.startup_info = com.gallerel.corba.IT_LocationCommon.StartUpInformationHelper.read(istream);
        return value;
    }


    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator value)
    {
        ostream.write_string( value.name );
        ostream.write_string( value.host );
        ostream.write_ulong( value.max_nbr_of_retries );
        ostream.write_ulong( value.retry_interval );
        // The nested struct is delegated to StartUpInformationHelper, so a null value or a null
        // startup_info is handled, or fails, according to that helper and the stream.
        com.gallerel.corba.IT_LocationCommon.StartUpInformationHelper.write(ostream, value.startup_info);
    }


    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init();
    } 

}
