/*
 * Marshals an ActivatorList, a sequence of Activator structs, as a Java array. write sends the
 * element count as a ulong and then each element through ActivatorHelper. read reverses this into
 * a new array of that length. The TypeCode is an alias named ActivatorList wrapping an unbounded
 * sequence of the Activator TypeCode, and it is built once.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessPackage;

/**
 * Generated from IDL definition of sequence "ActivatorList"
 **/


public class ActivatorListHelper
{


    public static java.lang.String id()
    {
        return "IDL:iona.com/IT_IMRAdmin/Process/ActivatorList:1.0";
    }


    public static void insert (org.omg.CORBA.Any a, com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator[] that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }


    public static com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator[] extract (org.omg.CORBA.Any a)
    {
        // This check uses equivalent rather than equal, so alias wrappers are looked through. An
        // Any typed as a bare sequence of Activator is also accepted.
        if ( ! a.type ().equivalent (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    
        return read (a.create_input_stream ());
    }


    private static org.omg.CORBA.TypeCode _type = null;


    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
org.omg.CORBA.ORB _orb = _orb();
org.omg.CORBA.TypeCode _type_ = com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorHelper.type ();
// A bound of 0 makes the sequence unbounded. The alias then gives it the ActivatorList repository
// id and name.
org.omg.CORBA.TypeCode _type__ = _orb.create_sequence_tc(0, _type_);
_type = _orb.create_alias_tc("IDL:iona.com/IT_IMRAdmin/Process/ActivatorList:1.0", "ActivatorList", _type__);
        }
        return _type;
    }


    public static com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator[] read (org.omg.CORBA.portable.InputStream istream)
    {
com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator[] value = null;
// The count comes before the elements. For example, two activators read as the ulong 2 followed by
// two Activator encodings. A count above 2147483647 arrives as a negative int, and the array
// allocation throws NegativeArraySizeException.
int _len0 = istream.read_ulong();
value = new com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator[_len0];
for (int _o1 = 0;_o1 < value.length; ++_o1)
    value[_o1] = com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorHelper.read(istream);
        return value;
    }


    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator[] value)
    {
// A null array throws NullPointerException here. An empty array writes only the count 0.
ostream.write_ulong(value.length);
for (int _i0 = 0;_i0 < value.length; ++_i0)
    com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorHelper.write(ostream, value[_i0]);
    }


    public static org.omg.CORBA.ORB _orb ()
    {
        return org.omg.CORBA.ORB.init();
    } 

}
