/*
 * Marshals an unbounded sequence of EventChannelInfo records to and from CORBA streams and Any
 * values, passing each element to EventChannelInfoHelper. type() builds an alias TypeCode over the
 * sequence on first use and caches it. extract and insert use that TypeCode to check or label an
 * Any before calling read or write.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.TypeCode;

/**
 * Helper class : Helper for IT_NotifyChannelAdmin::EventChannelInfoList
 *
 */
public class EventChannelInfoListHelper
{
    /**
     * Cached alias TypeCode; null until type() first runs, then reused by every later call.
     */
    private static TypeCode _type = null;

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static EventChannelInfo[] extract(org.omg.CORBA.Any any)
    {
        // equivalent() looks through aliases, so an Any typed as the bare sequence also passes;
        // any other type throws BAD_TYPECODE.
        if (!any.type().equivalent(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_NotifyChannelAdmin/EventChannelInfoList:1.0";
    }

    public static void insert(org.omg.CORBA.Any any, EventChannelInfo[] that)
    {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static EventChannelInfo[] read(org.omg.CORBA.portable.InputStream istream)
    {
        // Wire format is an unsigned element count followed by that many encoded elements: a count
        // of 3 makes three EventChannelInfoHelper.read calls in order, and a count of 0 yields an
        // empty array.
        int _len0 = istream.read_ulong();
        EventChannelInfo _seq0[] = new EventChannelInfo[_len0];
        for (int _o1 = 0;_o1 < _seq0.length; ++_o1)
            _seq0[_o1] = EventChannelInfoHelper.read(istream);
        return _seq0;
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.TypeCode _tmp = EventChannelInfoHelper.type();
            // A bound of 0 makes the sequence unbounded.
            org.omg.CORBA.TypeCode _seq = _orb().create_sequence_tc(0,_tmp);
            _type = 
                _orb().create_alias_tc("IDL:iona.com/IT_NotifyChannelAdmin/EventChannelInfoList:1.0","EventChannelInfoList",_seq);
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, EventChannelInfo[] value)
    {
        // value must be non-null; its length goes first so read can size the array before decoding
        // elements.
        ostream.write_ulong(value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            EventChannelInfoHelper.write(ostream,value[_i0]);
    }

}
