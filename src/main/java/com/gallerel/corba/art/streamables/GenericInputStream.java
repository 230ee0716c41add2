package com.gallerel.corba.art.streamables;

import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.art.CoreExceptionMessages;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;

import org.omg.CORBA.Any;
import org.omg.CORBA.AnyHolder;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ByteHolder;
import org.omg.CORBA.CharHolder;
import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.FloatHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LongHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ObjectHolder;
import org.omg.CORBA.OctetSeqHolder;
import org.omg.CORBA.ShortHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodeHolder;
import org.omg.CORBA.portable.BoxedValueHelper;
import org.omg.CORBA.portable.Streamable;

/**
 * GenericInputStream reads back, in order, the streamables that a
 * GenericOutputStream or GenericStreamable._read recorded in a
 * GenericStreamable. Each read takes the next element.
 */

public class GenericInputStream extends InStream
{
    public GenericInputStream(GenericStreamable streamable)
    {
        m_streamable = streamable;
    }

    public final GenericStreamable get_streamable()
    {
        return m_streamable;
    }

    public ORB orb()
    {
        return m_streamable.orb();
    }

    public boolean read_boolean()
    {
        return ((BooleanHolder)m_streamable.next()).value;
    }

    public char read_char()
    {
        return ((CharHolder)m_streamable.next()).value;
    }

    public char read_wchar()
    {
        return ((WcharHolder)m_streamable.next()).value;
    }

    public byte read_octet()
    {
        return ((ByteHolder)m_streamable.next()).value;
    }

    public short read_short()
    {
        return ((ShortHolder)m_streamable.next()).value;
    }

    public short read_ushort()
    {
        return ((ShortHolder)m_streamable.next()).value;
    }

    public int read_long()
    {
        return ((IntHolder)m_streamable.next()).value;
    }

    public int read_ulong()
    {
        return ((IntHolder)m_streamable.next()).value;
    }

    public long read_longlong()
    {
        return ((LongHolder)m_streamable.next()).value;
    }

    public long read_ulonglong()
    {
        return ((LongHolder)m_streamable.next()).value;
    }

    public float read_float()
    {
        return ((FloatHolder)m_streamable.next()).value;
    }

    public double read_double()
    {
        return ((DoubleHolder)m_streamable.next()).value;
    }

    public String read_string()
    {
        return ((StringHolder)m_streamable.next()).value;
    }

    public String read_wstring()
    {
        return ((WstringHolder)m_streamable.next()).value;
    }

    // An array element holds the whole slice from index 0. An empty slice was not recorded, so
    // nothing is taken for it.

    public void read_boolean_array(boolean[] value, int offset, int length)
    {
        if (length == 0) return;
        System.arraycopy(((BooleanArrayStreamable)m_streamable.next()).value, 0, value, offset, length);
    }

    public void read_char_array(char[] value, int offset, int length)
    {
        if (length == 0) return;
        System.arraycopy(((CharArrayStreamable)m_streamable.next()).value, 0, value, offset, length);
    }

    public void read_wchar_array(char[] value, int offset, int length)
    {
        if (length == 0) return;
        System.arraycopy(((WcharArrayStreamable)m_streamable.next()).value, 0, value, offset, length);
    }

    public void read_octet_array(byte[] value, int offset, int length)
    {
        if (length == 0) return;
        System.arraycopy(((ByteArrayStreamable)m_streamable.next()).value, 0, value, offset, length);
    }

    public void read_short_array(short[] value, int offset, int length)
    {
        if (length == 0) return;
        System.arraycopy(((ShortArrayStreamable)m_streamable.next()).value, 0, value, offset, length);
    }

    public void read_ushort_array(short[] value, int offset, int length)
    {
        read_short_array(value, offset, length);
    }

    public void read_long_array(int[] value, int offset, int length)
    {
        if (length == 0) return;
        System.arraycopy(((IntArrayStreamable)m_streamable.next()).value, 0, value, offset, length);
    }

    public void read_ulong_array(int[] value, int offset, int length)
    {
        read_long_array(value, offset, length);
    }

    public void read_longlong_array(long[] value, int offset, int length)
    {
        if (length == 0) return;
        System.arraycopy(((LongArrayStreamable)m_streamable.next()).value, 0, value, offset, length);
    }

    public void read_ulonglong_array(long[] value, int offset, int length)
    {
        read_longlong_array(value, offset, length);
    }

    public void read_float_array(float[] value, int offset, int length)
    {
        if (length == 0) return;
        System.arraycopy(((FloatArrayStreamable)m_streamable.next()).value, 0, value, offset, length);
    }

    public void read_double_array(double[] value, int offset, int length)
    {
        if (length == 0) return;
        System.arraycopy(((DoubleArrayStreamable)m_streamable.next()).value, 0, value, offset, length);
    }

    public org.omg.CORBA.Object read_Object()
    {
        return ((ObjectHolder)m_streamable.next()).value;
    }

    public TypeCode read_TypeCode()
    {
        return ((TypeCodeHolder)m_streamable.next()).value;
    }

    public Any read_any()
    {
        return ((AnyHolder)m_streamable.next()).value;
    }

    public BigDecimal read_fixed()
    {
        return ((FixedStreamable)m_streamable.next()).m_value;
    }

    public BigDecimal read_fixed(TypeCode type)
    {
        return read_fixed();
    }

    public Serializable read_value()
    {
        return ((ValueTypeStreamable)m_streamable.next()).m_value;
    }

    public Serializable read_value(Class clz)
    {
        return read_value();
    }

    public Serializable read_value(String repid)
    {
        return read_value();
    }

    public Serializable read_value(Serializable value)
    {
        return read_value();
    }

    public Serializable read_value(BoxedValueHelper helper)
    {
        return ((BoxedValueTypeStreamable)m_streamable.next()).m_value;
    }

    public java.lang.Object read_abstract_interface()
    {
        if (read_boolean())
            return read_Object();
        return read_value();
    }

    public java.lang.Object read_abstract_interface(Class clz)
    {
        return read_abstract_interface();
    }

    public int read() throws IOException
    {
        throw GenericOutputStream.not_used(CoreExceptionMessages.READ_METHOD_NOT_IMPLEMENTED_MSG);
    }

    public int encapsulation_length()
    {
        throw GenericOutputStream.not_used(CoreExceptionMessages.ENCAPSULATION_LENGTH_NOT_USED_MSG);
    }

    public byte peek_octet(int index)
    {
        throw GenericOutputStream.not_used(CoreExceptionMessages.PEEK_OCTET_NOT_USED_MSG);
    }

    public boolean compare_octet_array(byte[] expected)
    {
        throw GenericOutputStream.not_used(CoreExceptionMessages.COMPARE_OCTET_ARRAY_NOT_USED_MSG);
    }

    public int hash_octet_array(int passes)
    {
        throw GenericOutputStream.not_used(CoreExceptionMessages.HASH_OCTET_ARRAY_NOT_USED_MSG);
    }

    public String peek_string()
    {
        return ((StringHolder)m_streamable.peek()).value;
    }

    public boolean empty()
    {
        throw GenericOutputStream.not_used(CoreExceptionMessages.EMPTY_NOT_USED_MSG);
    }

    public String read_string_nc()
    {
        throw GenericOutputStream.not_used(CoreExceptionMessages.READ_STRING_NC_NOT_USED_MSG);
    }

    public void read_octet_seq_nc(OctetSeqHolder holder)
    {
        throw GenericOutputStream.not_used(CoreExceptionMessages.READ_OCTET_SEQ_NC_NOT_USED_MSG);
    }

    public void read_streamable(Streamable s)
    {
        throw GenericOutputStream.not_used(CoreExceptionMessages.READ_STREAMABLE_NOT_USED_MSG);
    }

    public String toString()
    {
        return "GenericInputStream";
    }

    private GenericStreamable m_streamable;
}
