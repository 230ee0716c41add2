/*
 * Marshals observer ids, which are Java ints carried as CORBA unsigned longs under the ObserverId
 * alias. There is no narrowing: read and write are each a single ulong stream call.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * com/gallerel/corba/IT_IMRAdmin/ObserverIdHelper.java
 */
public class ObserverIdHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any a,int val)
    {
        a.type(type());
        write(a.create_output_stream(),val);
    }

    public static int extract(org.omg.CORBA.Any a)
    {
        // equivalent looks through the alias, so an Any holding a bare unsigned long TypeCode also
        // extracts.
        if(!a.type().equivalent(type()))
           throw new org.omg.CORBA.BAD_TYPECODE(
               "Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IMRAdmin/ObserverId:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            // The alias wraps the primitive unsigned long TypeCode under the ObserverId repository
            // id.
            org.omg.CORBA.TypeCode mem = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_ulong);            _type = _orb().create_alias_tc(id(),"ObserverId",mem);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream o,int val)
    {
        o.write_ulong(val);
    }

    public static int read(org.omg.CORBA.portable.InputStream i)
    {
        // The unsigned value lands in a signed int. For example, 4294967295 on the wire reads back
        // as -1, and write sends -1 as 4294967295.
        return i.read_ulong();
    }
}
