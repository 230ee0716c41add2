/*
 * Marshals ServiceEndpointManager arrays as length-prefixed sequences and wraps them in Any
 * values. write emits the element count as an unsigned long and then each element through
 * ServiceEndpointManagerHelper.write, and read reverses this by sizing the array from the count.
 * type() builds an unbounded sequence TypeCode over the element TypeCode, names it as an alias
 * under id(), and caches the result.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Helper class for : ServiceEndpointManagerSeq
 */

public class ServiceEndpointManagerSeqHelper
{
    public static ServiceEndpointManager[] extract(org.omg.CORBA.Any any)
    {
        // equivalent ignores alias layers and names, so an Any typed as the bare sequence is also
        // accepted.
        if (!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static void insert(org.omg.CORBA.Any into, ServiceEndpointManager[] value)
    {
        into.type(type());
        write(into.create_output_stream(), value);
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _member = ServiceEndpointManagerHelper.type();
            org.omg.CORBA.TypeCode _tcOf;
            // A bound of 0 makes the sequence unbounded.
            _tcOf = _orb().create_sequence_tc(0, _member);
            _type = _orb().create_alias_tc(id(),"ServiceEndpointManagerSeq",_tcOf);
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/ServiceEndpointManagerSeq:1.0";
    }

    public static ServiceEndpointManager[] read(org.omg.CORBA.portable.InputStream _in)
    {
        // A count of 0 yields an empty array, and a count above Integer.MAX_VALUE arrives as a
        // negative int, which makes the allocation throw.
        int _len0 = _in.read_ulong();
        ServiceEndpointManager[] _seq0 = new ServiceEndpointManager[_len0];
        for (int _o1 = 0;_o1 < _seq0.length; ++_o1)
        {
            _seq0[_o1] = ServiceEndpointManagerHelper.read(_in);
        }
        return _seq0;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, ServiceEndpointManager[] _s)
    {
        // A null array throws NullPointerException here, before any bytes are written.
        _out.write_ulong(_s.length);
        for (int _i0=0;_i0 < _s.length; ++_i0)
        {
            com.gallerel.corba.IT_IOR.ServiceEndpointManagerHelper.write(_out, _s[_i0]);
        }
    }
}
