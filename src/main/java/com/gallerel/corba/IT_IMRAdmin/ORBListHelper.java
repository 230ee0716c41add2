/*
 * Marshals arrays of ORB references as a CORBA sequence aliased as ORBList. Each element goes
 * through ORBHelper, so element encoding, narrowing and TypeCode all come from there. The alias
 * TypeCode is cached after first use.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * com/gallerel/corba/IT_IMRAdmin/ORBListHelper.java
 */
public class ORBListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a,com.gallerel.corba.IT_IMRAdmin.ORB[] val)
    {
        a.type(type());
        write(a.create_output_stream(),val);
    }

    public static com.gallerel.corba.IT_IMRAdmin.ORB[] extract(org.omg.CORBA.Any a)
    {
        // equivalent looks through aliases, so an Any typed as a plain, unaliased sequence of ORB
        // also extracts.
        if(!a.type().equivalent(type()))
           throw new org.omg.CORBA.BAD_TYPECODE(
               "Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IMRAdmin/ORBList:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            // A bound of 0 makes the sequence unbounded. The alias wraps it under the ORBList
            // repository id.
            org.omg.CORBA.TypeCode mem = com.gallerel.corba.IT_IMRAdmin.ORBHelper.type();            org.omg.CORBA.TypeCode seq = _orb().create_sequence_tc(0,mem);            _type = _orb().create_alias_tc(id(),"ORBList",seq);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream o,com.gallerel.corba.IT_IMRAdmin.ORB[] val)
    {
        // The length prefix comes first, then the elements. For example, a two-element array
        // writes the count 2 and then two references. A null array throws NullPointerException
        // here.
        o.write_ulong(val.length);
        for(int i3 = 0;i3 < val.length; i3++)
        {
            com.gallerel.corba.IT_IMRAdmin.ORBHelper.write(o,val[i3]);
        }
    }

    public static com.gallerel.corba.IT_IMRAdmin.ORB[] read(org.omg.CORBA.portable.InputStream i)
    {
        com.gallerel.corba.IT_IMRAdmin.ORB[] val;
        {
            // A count above Integer.MAX_VALUE arrives as a negative int, so the array allocation
            // throws NegativeArraySizeException.
            int i3 = i.read_ulong();
            val = new com.gallerel.corba.IT_IMRAdmin.ORB[i3];
            for(int i4 = 0;i4 < val.length; i4++)
            {
                val[i4] = com.gallerel.corba.IT_IMRAdmin.ORBHelper.read(i);
            }
        }
        return val;
    }
}
