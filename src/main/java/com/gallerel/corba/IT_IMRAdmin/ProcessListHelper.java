/*
 * Marshals arrays of Process references as a length-prefixed CORBA sequence aliased as
 * ProcessList. Elements are written and read one by one through ProcessHelper, which narrows each
 * decoded reference. The alias TypeCode is built on first use and then cached.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * com/gallerel/corba/IT_IMRAdmin/ProcessListHelper.java
 */
public class ProcessListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a,com.gallerel.corba.IT_IMRAdmin.Process[] val)
    {
        a.type(type());
        write(a.create_output_stream(),val);
    }

    public static com.gallerel.corba.IT_IMRAdmin.Process[] extract(org.omg.CORBA.Any a)
    {
        // equivalent compares after stripping aliases, so an Any typed as an unaliased sequence of
        // Process is accepted too.
        if(!a.type().equivalent(type()))
           throw new org.omg.CORBA.BAD_TYPECODE(
               "Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IMRAdmin/ProcessList:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            // The element TypeCode comes from ProcessHelper, and a bound of 0 marks the sequence
            // as unbounded.
            org.omg.CORBA.TypeCode mem = com.gallerel.corba.IT_IMRAdmin.ProcessHelper.type();            org.omg.CORBA.TypeCode seq = _orb().create_sequence_tc(0,mem);            _type = _orb().create_alias_tc(id(),"ProcessList",seq);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream o,com.gallerel.corba.IT_IMRAdmin.Process[] val)
    {
        // The count comes first, then the elements. For example, an empty array writes only the
        // count 0.
        o.write_ulong(val.length);
        for(int i3 = 0;i3 < val.length; i3++)
        {
            com.gallerel.corba.IT_IMRAdmin.ProcessHelper.write(o,val[i3]);
        }
    }

    public static com.gallerel.corba.IT_IMRAdmin.Process[] read(org.omg.CORBA.portable.InputStream i)
    {
        com.gallerel.corba.IT_IMRAdmin.Process[] val;
        {
            // A count read as negative makes the allocation throw NegativeArraySizeException. An
            // element that fails narrow aborts the whole read with BAD_PARAM.
            int i3 = i.read_ulong();
            val = new com.gallerel.corba.IT_IMRAdmin.Process[i3];
            for(int i4 = 0;i4 < val.length; i4++)
            {
                val[i4] = com.gallerel.corba.IT_IMRAdmin.ProcessHelper.read(i);
            }
        }
        return val;
    }
}
