package com.gallerel.corba.art.streamables;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.art.CoreExceptionMessages;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;

import org.omg.CORBA.Any;
import org.omg.CORBA.AnyHolder;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ByteHolder;
import org.omg.CORBA.CharHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.FloatHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LongHolder;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ObjectHolder;
import org.omg.CORBA.OctetSeqHolder;
import org.omg.CORBA.ShortHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodeHolder;
import org.omg.CORBA.portable.BoxedValueHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * GenericOutputStream records each value written to it as a streamable
 * in a GenericStreamable, in the same layout GenericStreamable uses when
 * it reads a value of a known TypeCode. No CDR bytes are produced;
 * GenericInputStream reads the values back.
 */

public class GenericOutputStream extends OutStream
{
    /**
     * Every write appends to this GenericStreamable, and create_input_stream reads from the same
     * one.
     */
    public GenericOutputStream(GenericStreamable streamable)
    {
        m_streamable = streamable;
    }

    public final GenericStreamable get_streamable()
    {
        return m_streamable;
    }

    public InputStream create_input_stream()
    {
        // The input stream reads from the shared streamable, so it sees the values written so far
        // and any written later.
        return new GenericInputStream(m_streamable);
    }

    public ORB orb()
    {
        return m_streamable.orb();
    }

    public void write_boolean(boolean value)
    {
        m_streamable.put(new BooleanHolder(value));
    }

    public void write_char(char value)
    {
        m_streamable.put(new CharHolder(value));
    }

    /**
     * A wchar is kept in a WcharHolder, not a CharHolder, so that writing it out again calls
     * write_wchar.
     */
    public void write_wchar(char value)
    {
        m_streamable.put(new WcharHolder(value));
    }

    public void write_octet(byte value)
    {
        m_streamable.put(new ByteHolder(value));
    }

    public void write_short(short value)
    {
        m_streamable.put(new ShortHolder(value));
    }

    /**
     * Unsigned values are recorded with the same bits in the signed holder; the reader decides how
     * to read them.
     */
    public void write_ushort(short value)
    {
        m_streamable.put(new ShortHolder(value));
    }

    public void write_long(int value)
    {
        m_streamable.put(new IntHolder(value));
    }

    public void write_ulong(int value)
    {
        m_streamable.put(new IntHolder(value));
    }

    public void write_longlong(long value)
    {
        m_streamable.put(new LongHolder(value));
    }

    public void write_ulonglong(long value)
    {
        m_streamable.put(new LongHolder(value));
    }

    public void write_float(float value)
    {
        m_streamable.put(new FloatHolder(value));
    }

    public void write_double(double value)
    {
        m_streamable.put(new DoubleHolder(value));
    }

    public void write_string(String value)
    {
        m_streamable.put(new StringHolder(value));
    }

    public void write_wstring(String value)
    {
        // A WstringHolder keeps the value apart from a plain string, so writing it out again calls
        // write_wstring.
        m_streamable.put(new WstringHolder(value));
    }

    // The array writers copy the slice, so the recorded array always starts at index 0. An empty
    // slice records nothing, as GenericStreamable reads nothing for it.

    public void write_boolean_array(boolean[] value, int offset, int length)
    {
        if (length == 0) return;
        boolean[] copy = new boolean[length];
        System.arraycopy(value, offset, copy, 0, length);
        m_streamable.put(new BooleanArrayStreamable(copy, 0, length));
    }

    public void write_char_array(char[] value, int offset, int length)
    {
        if (length == 0) return;
        char[] copy = new char[length];
        System.arraycopy(value, offset, copy, 0, length);
        m_streamable.put(new CharArrayStreamable(copy, 0, length));
    }

    public void write_wchar_array(char[] value, int offset, int length)
    {
        if (length == 0) return;
        char[] copy = new char[length];
        System.arraycopy(value, offset, copy, 0, length);
        m_streamable.put(new WcharArrayStreamable(copy, 0, length));
    }

    public void write_octet_array(byte[] value, int offset, int length)
    {
        if (length == 0) return;
        byte[] copy = new byte[length];
        System.arraycopy(value, offset, copy, 0, length);
        m_streamable.put(new ByteArrayStreamable(copy, 0, length));
    }

    public void write_short_array(short[] value, int offset, int length)
    {
        if (length == 0) return;
        short[] copy = new short[length];
        System.arraycopy(value, offset, copy, 0, length);
        m_streamable.put(new ShortArrayStreamable(copy, 0, length));
    }

    /**
     * Unsigned arrays are recorded as the signed arrays with the same bits.
     */
    public void write_ushort_array(short[] value, int offset, int length)
    {
        write_short_array(value, offset, length);
    }

    public void write_long_array(int[] value, int offset, int length)
    {
        if (length == 0) return;
        int[] copy = new int[length];
        System.arraycopy(value, offset, copy, 0, length);
        m_streamable.put(new IntArrayStreamable(copy, 0, length));
    }

    public void write_ulong_array(int[] value, int offset, int length)
    {
        write_long_array(value, offset, length);
    }

    public void write_longlong_array(long[] value, int offset, int length)
    {
        if (length == 0) return;
        long[] copy = new long[length];
        System.arraycopy(value, offset, copy, 0, length);
        m_streamable.put(new LongArrayStreamable(copy, 0, length));
    }

    public void write_ulonglong_array(long[] value, int offset, int length)
    {
        write_longlong_array(value, offset, length);
    }

    public void write_float_array(float[] value, int offset, int length)
    {
        if (length == 0) return;
        float[] copy = new float[length];
        System.arraycopy(value, offset, copy, 0, length);
        m_streamable.put(new FloatArrayStreamable(copy, 0, length));
    }

    public void write_double_array(double[] value, int offset, int length)
    {
        if (length == 0) return;
        double[] copy = new double[length];
        System.arraycopy(value, offset, copy, 0, length);
        m_streamable.put(new DoubleArrayStreamable(copy, 0, length));
    }

    public void write_Object(org.omg.CORBA.Object value)
    {
        m_streamable.put(new ObjectHolder(value));
    }

    public void write_TypeCode(TypeCode value)
    {
        m_streamable.put(new TypeCodeHolder(value));
    }

    public void write_any(Any value)
    {
        m_streamable.put(new AnyHolder(value));
    }

    public void write_fixed(BigDecimal value)
    {
        // A negative scale is raised to 0, which never rounds: 1.2E+3 (scale -3) becomes 1200,
        // giving digits 4 and scale 0.
        BigDecimal v = value.scale() < 0 ? value.setScale(0) : value;
        // The digit count is at least the scale: 0.05 has precision 1 and scale 2, so it is
        // recorded as digits 2, scale 2.
        m_streamable.put(new FixedStreamable(v, (short)Math.max(v.precision(), v.scale()), (short)v.scale()));
    }

    public void write_fixed(BigDecimal value, short digits, short scale)
    {
        m_streamable.put(new FixedStreamable(value, digits, scale));
    }

    public void write_value(Serializable value)
    {
        m_streamable.put(new ValueTypeStreamable(value));
    }

    /**
     * The class is not recorded; this records the same thing as write_value(value).
     */
    public void write_value(Serializable value, Class clz)
    {
        m_streamable.put(new ValueTypeStreamable(value));
    }

    public void write_value(Serializable value, String repid)
    {
        m_streamable.put(new ValueTypeStreamable(value, repid));
    }

    public void write_value(Serializable value, BoxedValueHelper helper)
    {
        m_streamable.put(new BoxedValueTypeStreamable(value, helper));
    }

    /**
     * Records the flag and then the object reference or the value, as GenericStreamable reads an
     * abstract interface.
     */
    public void write_abstract_interface(java.lang.Object value)
    {
        // A null value counts as an object reference, so it is recorded as true followed by a null
        // object.
        boolean objref = (value == null || value instanceof org.omg.CORBA.Object);
        write_boolean(objref);
        if (objref)
            write_Object((org.omg.CORBA.Object)value);
        else
            write_value((Serializable)value);
    }

    public void write_streamable(Streamable s)
    {
        if (s == null)
        {
            // A null streamable records nothing and raises BAD_PARAM.
            throw new org.omg.CORBA.BAD_PARAM(CoreExceptionMessages.VALUE_OF_STREAMABLE_IS_NULL_MSG,
                                              0x49540100,
                                              CompletionStatus.COMPLETED_NO);
        }
        // The streamable writes its parts through this stream, so each part is recorded as its own
        // entry.
        s._write(this);
    }

    public void write(int b) throws IOException
    {
        // No bytes are produced, so byte-level writes and block or octet-sequence handling are not
        // supported.
        throw not_used(CoreExceptionMessages.WRITE_METHOD_NOT_IMPLEMENTED_MSG);
    }

    public void flush()
    {
        throw not_used(CoreExceptionMessages.FLUSH_NOT_USED_MSG);
    }

    public void start_block()
    {
        throw not_used(CoreExceptionMessages.START_BLOCK_NOT_IMPLEMENTED_MSG);
    }

    public void end_block()
    {
        throw not_used(CoreExceptionMessages.END_BLOCK_NOT_USED_MSG);
    }

    public void start_octet_seq(int maxSize, OctetSeqHolder data, IntHolder offset,
                                IntHolder allocatedSize)
    {
        throw not_used(CoreExceptionMessages.START_OCTET_SEQ_NOT_USED_MSG);
    }

    public void commit_octet_seq(int size)
    {
        throw not_used(CoreExceptionMessages.COMMIT_OCTET_NOT_USED_MSG);
    }

    public int current_indirection()
    {
        throw not_used(CoreExceptionMessages.CURRENT_INDIRECTION_NOT_USED_MSG);
    }

    /**
     * Every unsupported operation raises NO_IMPLEMENT with the same minor code and COMPLETED_NO.
     */
    static NO_IMPLEMENT not_used(String message)
    {
        return new NO_IMPLEMENT(message, 0x4954010F, CompletionStatus.COMPLETED_NO);
    }

    public String toString()
    {
        return "GenericOutputStream";
    }

    private GenericStreamable m_streamable;
}
