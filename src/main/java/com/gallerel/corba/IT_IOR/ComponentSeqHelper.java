/*
 * Handles ComponentSeq, an alias for an unbounded sequence of Component, streamed as a ulong count
 * followed by each element through ComponentHelper. The alias TypeCode is built once around
 * ComponentHelper's TypeCode.
 */
package com.gallerel.corba.IT_IOR;

import org.omg.CORBA.TypeCode;

/**
 * Helper for sequences of Component.
 */
public class ComponentSeqHelper
{
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    private static TypeCode _type = null;
    public static Component[] extract(org.omg.CORBA.Any a)
    {
        // equivalent ignores aliases, so an Any typed with the bare sequence TypeCode also passes.
        if ( !a.type().equivalent(type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return ComponentSeqHelper.read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/ComponentSeq:1.0";
    }

    public static void insert(org.omg.CORBA.Any a, Component[] v)
    {
        a.type(type());
        write(a.create_output_stream(), v);
    }

    public static Component[] read(org.omg.CORBA.portable.InputStream is)
    {
        // read_ulong yields a Java int, so counts of 2^31 or more arrive negative and make the
        // allocation throw. A count of 0 yields an empty array, and any element makes
        // ComponentHelper.read throw MARSHAL.
        int length = is.read_ulong();
        Component[] value = new Component[length];
        for (int i = 0; i < length; i++)
            value[i] =  ComponentHelper.read(is);
        return value;
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            TypeCode _seq = ComponentHelper.type();
            _seq = _orb().create_sequence_tc( 0, _seq );
            _type = _orb().create_alias_tc(ComponentSeqHelper.id(), "ComponentSeq", _seq);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, Component[] val)
    {
        // An empty array writes only the count 0. For a non-empty array, MARSHAL follows the count
        // at the first element, and a null array fails on val.length.
        os.write_ulong(val.length);
        for (int i = 0; i < val.length; i++)
            ComponentHelper.write(os, val[i]);
    }

}
