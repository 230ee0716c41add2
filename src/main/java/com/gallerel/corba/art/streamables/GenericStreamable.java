/*
 * Reads a value of any IDL type from a CORBA input stream, using a TypeCode, and keeps it as a
 * flat, ordered list of Streamable pieces that can be written back out. _read clears the write
 * position and hands the stored TypeCode to fill_elems. fill_elems recurses through aliases,
 * structs, exceptions, unions, sequences and arrays, and appends one holder or array streamable
 * per leaf value through put. Elements are appended in the order they were read, so _write replays
 * the original wire layout without looking at the TypeCode again. Callers walk the stored pieces
 * with next or peek, and rewind restarts that walk.
 */
package com.gallerel.corba.art.streamables;

import com.gallerel.corba.art.CoreExceptionMessages;

import org.omg.CORBA.Any;
import org.omg.CORBA.AnyHolder;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ByteHolder;
import org.omg.CORBA.CharHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.FloatHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LongHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ObjectHolder;
import org.omg.CORBA.ShortHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodeHolder;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.TypeCodePackage.Bounds;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * GenericStreamable is a utility class used to read values whose
 * structure is known only at runtime via a TypeCode, storing them
 * as a flat list of streamables.
 */

public class GenericStreamable implements Streamable
{

    /**
     * m_type stays null with this constructor; only the two-argument form sets the TypeCode that
     * _read decodes with.
     */
    public GenericStreamable (ORB orb)
    {
        m_orb = orb;
        // Starts from the shared empty array, so real storage is first allocated by
        // ensure_capacity on the first put.
        m_elems = NULL_ELEMS;
    }

    public GenericStreamable (TypeCode type, ORB orb)
    {
        m_type = type;
        m_orb = orb;
        m_elems = NULL_ELEMS;
    }

    public void _read (InputStream is)
    {
        // A null stream is ignored and leaves the stored elements untouched.
        if (is != null)
        {
            // Only the write index is cleared, so a new read overwrites old slots in place instead
            // of appending after them.
            reset();
            fill_elems(_type(), is);
        }
    }

    public final TypeCode _type ()
    {
        return m_type;
    }

    public void _write (OutputStream os)
    {
        if (os != null)
        {
            // Only the first m_write_index slots are live; slots beyond it can still hold elements
            // from an earlier, longer read and are skipped.
            for (int i=0; i < m_write_index; ++i)
                m_elems[i]._write(os);
        }
    }

    private void clear()
    {
        m_write_index = 0;
    }

    /**
     * Makes room for extra elements past m_write_index, doubling the old size or, if that is still
     * too small, growing to exactly what is needed. Example: length 4, index 4, extra 1 gives 8;
     * length 4, index 3, extra 10 gives 13; the empty array with extra 1 gives 1.
     */
    private void ensure_capacity (int extra)
    {
        int old_size = m_elems.length;
        if ((m_write_index + extra) > old_size)
        {
            int new_size;

            // Work out how much bigger the array needs to be.
            new_size = (old_size * 2);
            if ((m_write_index + extra) > new_size)
                new_size = m_write_index + extra;

            // Create the new array.
            Streamable[] new_elems = new Streamable[new_size];

            // Fill in its contents.
            for (int i=0; i < old_size; ++i)
                new_elems[i] = m_elems[i];

            m_elems = new_elems;
        }
    }

    /**
     * Single-value entry point, also used for each struct member, discriminator and union arm so
     * that each one's own kind decides its layout.
     */
    private void fill_elems (TypeCode tc, InputStream is)
    {
        fill_elems(tc, is, 1, false);
    }

    /**
     * Reads len consecutive values of type tc. array is true only for the elements of a sequence
     * or array: primitive kinds then become one array streamable holding all len values, while
     * other kinds are read one value at a time. For primitive kinds the switch only chooses code;
     * the read and put happen after the switch.
     */
    private void fill_elems (TypeCode tc, InputStream is, int len, boolean array)
    {
        // An empty sequence stops here, so nothing is appended for its elements; its length holder
        // has already been put by the sequence case.
        if (len == 0) return;

        Streamable code = null;
        switch(tc.kind().value())
        {
        // Null and void carry no data on the wire, so nothing is read or stored.
        case TCKind._tk_null:
        case TCKind._tk_void:
            break;

        case TCKind._tk_boolean:
            if (array)
            { code = new BooleanArrayStreamable(len); array = true; }
            else
                code = new BooleanHolder();
            break;
        case TCKind._tk_char:
            if (array)
            {
                code = new CharArrayStreamable(len);
                array = true;
            } else
                code = new CharHolder();
            break;
        case TCKind._tk_wchar:
            if (array)
            {
                code = new WcharArrayStreamable(len);
                array = true;
            }
            else
                code = new WcharHolder();
            break;
        case TCKind._tk_octet:
            if (array)
            {
                code = new ByteArrayStreamable(len);
                array = true;
            }
            else
                code = new ByteHolder();
            break;
        // Signed and unsigned kinds share one holder because Java has no unsigned types; the bits
        // are kept unchanged.
        case TCKind._tk_short:
        case TCKind._tk_ushort:
            if (array)
            {
                code = new ShortArrayStreamable(len);
                array = true;
            }
            else
                code = new ShortHolder();
            break;
        case TCKind._tk_long:
        case TCKind._tk_ulong:
            if (array)
            {
                code = new IntArrayStreamable(len);
                array = true;
            }
            else
                code = new IntHolder();
            break;
        // Enum values are read one by one into IntHolders, even inside arrays; the union code
        // below compares enum discriminators against such an IntHolder.
        case TCKind._tk_enum:
            ensure_capacity(len);
            for (int i=0; i<len; i++)
            {
                IntHolder tmp = new IntHolder();
                tmp._read(is);
                put(tmp);
            }
            break;
        case TCKind._tk_longlong:
        case TCKind._tk_ulonglong:
            if (array)
            {
                code = new LongArrayStreamable(len);
                array = true;
            }
            else
                code = new LongHolder();
            break;

        // There is no Java type for IDL long double, so meeting one fails with NO_IMPLEMENT.
        case TCKind._tk_longdouble:
            throw new NO_IMPLEMENT(CoreExceptionMessages.NO_LONG_DOUBLE_IN_JAVA_MSG,
                                   0x49540111,
                                   CompletionStatus.COMPLETED_NO);

        case TCKind._tk_float:
            if (array)
            {
                code = new FloatArrayStreamable(len);
                array = true;
            }
            else
                code = new FloatHolder();
            break;
        case TCKind._tk_double:
            if (array)
            {
                code = new DoubleArrayStreamable(len);
                array = true;
            }
            else
                code = new DoubleHolder();
            break;

        // This kind and the string, wstring, objref, fixed and value kinds below get one holder
        // per value, whatever the array flag.
        case TCKind._tk_any:
            ensure_capacity(len);
            for (int i=0; i<len; i++)
            {
                put(new AnyHolder(is.read_any()));
            }
            break;
        case TCKind._tk_TypeCode:
            ensure_capacity(len);
            for (int i=0; i<len; i++)
            {
                put(new TypeCodeHolder(is.read_TypeCode()));
            }
            break;
        case TCKind._tk_string:
            ensure_capacity(len);
            for (int i=0; i<len; i++)
            {
                StringHolder tmp = new StringHolder();
                tmp._read(is);
                put(tmp);
            }
            break;
        case TCKind._tk_wstring:
            ensure_capacity(len);
            for (int i=0; i<len; i++)
                {
                WstringHolder tmp = new WstringHolder();
                tmp._read(is);
                put(tmp);
            }
            break;
        case TCKind._tk_Principal:
            throw new org.omg.CORBA.NO_IMPLEMENT (
            CoreExceptionMessages.PRINCIPAL_TYPE_HAS_NOT_BEEN_IMPLEMENTED_MSG,
            0x4954010C, CompletionStatus.COMPLETED_NO);
        case TCKind._tk_objref:
            ensure_capacity(len);
            for (int i=0; i<len; i++)
            {
                put(new ObjectHolder(is.read_Object()));
            }
            break;
        // An alias is read as its content type, with the same count and array flag; a BadKind is
        // swallowed and nothing is appended.
        case TCKind._tk_alias:
        {
            try
            {
                fill_elems(tc.content_type(), is, len, array);
            }
            catch(BadKind ex) {}
            break;
        }
        case TCKind._tk_fixed:
            ensure_capacity(len);
            for (int i=0; i<len; i++)
            {
                FixedStreamable fs = new FixedStreamable(tc);
                fs._read(is);
                put(fs);
            }
            break;
        case TCKind._tk_except:
            {
                // The repository id comes first; the members are then read as for a struct.
                StringHolder tmp = new StringHolder();
                tmp._read(is);
                put(tmp);
            }
            // fall through
        case TCKind._tk_struct:
        {
            try
            {
                // Each of the len structs is read member by member in declaration order, one value
                // per member.
                for (int i=0; i<len; i++)
                {
                    int mems = tc.member_count();
                    for (int j=0; j<mems; j++)
                        fill_elems(tc.member_type(j), is);
                }
            }
            catch (BadKind ex) {}
            catch (Bounds ex)  {}
            break;
        }
        case TCKind._tk_union:
        {
            try
            {

                for (int i=0; i<len; i++)
                {
                    // First read discriminator

                    TypeCode dtc = tc.discriminator_type();
                    fill_elems(dtc, is);

                    // Map the discriminator read earlier to a union member
                    Streamable lastitem = m_elems[m_write_index-1];
                    boolean found = false;

                    // The default member is skipped while matching labels, so it is chosen only
                    // when no explicit label matches; -1 means the union has none.
                    int  deindex = tc.default_index();
                    int  mems    = tc.member_count();

                    // Attempt to find matching union member
                    for (int j=0; j<mems; j++)
                    {
                        if(j != deindex)
                        {
                            Any  un = tc.member_label(j);
                            switch (un.type().kind().value())
                            {
                                case TCKind._tk_short:
                                {
                                    short sh = un.extract_short();
                                    if (((ShortHolder)lastitem).value == sh)
                                        found = true;
                                    break;
                                }
                                case TCKind._tk_long:
                                {
                                    int ln = un.extract_long();
                                    if (((IntHolder)lastitem).value == ln)
                                        found = true;
                                    break;
                                }
                                case TCKind._tk_ushort:
                                {
                                    short sh = un.extract_ushort();
                                    if (((ShortHolder)lastitem).value == sh)
                                        found = true;
                                    break;
                                }
                                case TCKind._tk_ulong:
                                {
                                    int ln = un.extract_ulong();
                                    if (((IntHolder)lastitem).value == ln)
                                        found = true;
                                    break;
                                }
                                case TCKind._tk_boolean:
                                {
                                    boolean ln = un.extract_boolean();
                                    if (((BooleanHolder)lastitem).value == ln)
                                        found = true;
                                    break;
                                }
                                case TCKind._tk_char:
                                {
                                    char ch = un.extract_char();
                                    if (((CharHolder)lastitem).value == ch)
                                        found = true;
                                    break;
                                }
                                case TCKind._tk_enum:
                                {
                                    int ln = un.extract_long();
                                    if (((IntHolder)lastitem).value == ln)
                                        found = true;
                                    break;
                                }
                                case TCKind._tk_longlong:
                                {
                                    long ln = un.extract_longlong();
                                    if (((LongHolder)lastitem).value == ln)
                                        found = true;
                                    break;
                                }
                                case TCKind._tk_ulonglong:
                                {
                                    long ln = un.extract_ulonglong();
                                    if (((LongHolder)lastitem).value == ln)
                                        found = true;
                                    break;
                                }
                                // Any label kind not listed above is rejected with BAD_PARAM.
                                default:
                                    throw new BAD_PARAM(CoreExceptionMessages.BAD_TYPECODE_WHEN_READING_DESCRIM_MSG,
                                                  0x49540120,
                                                  CompletionStatus.COMPLETED_NO);
                            }
                            // The first matching label wins: that member is read and the search
                            // stops. Example: long discriminator 2, with label 1 on member 0 and
                            // label 2 on member 1, reads member_type(1).
                            if (found)
                            {
                                // Matching label was found - attempt to read union contents
                                fill_elems(tc.member_type(j), is);
                                break;
                            }
                        }
                    }
                    // With no match, the default member is read if there is one; otherwise only
                    // the discriminator is stored.
                    if (! found && (deindex != -1))
                        fill_elems(tc.member_type(deindex), is);
                }
            }
            catch (BadKind  ex) {}
            catch (Bounds ex) {}
            break;
        }
        // Each sequence is a length read as an IntHolder, followed by that many elements. The
        // length must be non-negative and, when length() is above 0, no greater than that bound:
        // bound 5 with length 7 raises MARSHAL. A count above Integer.MAX_VALUE reads as negative
        // and is rejected. The length holder is put first, so _write emits it before the elements.
        case TCKind._tk_sequence:
        {
            try
            {
                for (int i=0; i<len; i++)
                {
                    IntHolder ih = new IntHolder();
                    ih._read(is);
                    int bound = tc.length();
                    if (ih.value < 0 || (bound > 0 && ih.value > bound))
                        throw new MARSHAL("Invalid sequence length: " + ih.value,
                                          0,
                                          CompletionStatus.COMPLETED_NO);
                    put(ih);
                    fill_elems(tc.content_type(), is, ih.value, true);
                }
            }
            catch(BadKind ex) {}
            break;
        }
        // An array carries no length on the wire; each of the len arrays reads tc.length()
        // elements taken from the TypeCode.
        case TCKind._tk_array:
        {
            try
            {
                for (int i=0; i<len; i++)
                    fill_elems(tc.content_type(), is, tc.length(), true);
            }
            catch(BadKind ex) {}
            break;
        }
        // Each value is unmarshalled by ValueTypeStreamable against the repository id of tc.
        case TCKind._tk_value:
        {
            try
            {
                ensure_capacity(len);
                for (int i=0; i< len; ++i)
                {
                    ValueTypeStreamable vts = new ValueTypeStreamable(null,tc.id());
                    vts._read(is);
                    put(vts);
                }

            }
            catch(BadKind ex){}
            break;
        }
        case TCKind._tk_value_box:
        {
            try
            {
                for (int i=0; i<len; i++)
                {
                    BoxedValueTypeStreamable  bvs = new BoxedValueTypeStreamable(tc.id());
                    bvs._read(is);
                    put(bvs);
                }
            }
            catch(BadKind b){}
            break;
        }

        // The boolean flag is kept as its own element ahead of the payload, so _write reproduces
        // it: true is followed by an object reference, false by a value type.
        case TCKind._tk_abstract_interface:
        {
            try
            {
                // read parameter (boolean) from stream to determine if objvar populated.
                ensure_capacity(len);
                for (int i=0; i< len; ++i)
                {
                    boolean objref = is.read_boolean();
                    put(new BooleanHolder(objref));

                    if (objref) // have an objref not a vt var
                    {
                        put(new ObjectHolder(is.read_Object()));
                    }
                    else
                    {
                        ValueTypeStreamable vts = new ValueTypeStreamable(null,tc.id());
                        vts._read(is);
                        put(vts);
                    }
                }
            }
            catch(BadKind ex){}
            break;
        }
        // Native types cannot be carried this way, so they fail with MARSHAL.
        case TCKind._tk_native:
            throw new MARSHAL(CoreExceptionMessages.CANT_USE_NATIVE_TYPE_WITH_GENSTEAMABLE_MSG,
                                         0x49540121,
                                         CompletionStatus.COMPLETED_NO);
        }
        // Only primitive kinds set code; it is read here, after the switch, and appended as a
        // single element.
        if (code != null)
        {
            code._read(is);
            put(code);
        }
    }


    /**
     * Returns the element at the read cursor and advances it; the cursor is checked against
     * neither bound, so callers must stay within the number of elements put.
     */
    private final Object get()
    {
        return m_elems[m_read_index++];
    }

    public final Object next()
    {
        return get();
    }

    public final ORB orb()
    {
        return m_orb;
    }

    /**
     * Gives the element next would return without moving the cursor.
     */
    public final Object peek()
    {
        return m_elems[m_read_index];
    }

    /**
     * Appends one element, growing the buffer if needed; obj must be a Streamable or the cast
     * throws ClassCastException.
     */
    public final void put(Object obj)
    {
        ensure_capacity(1);
        m_elems[m_write_index++] = (Streamable) obj;
    }

    /**
     * Clears only the write position; rewind is the separate call that returns the read cursor to
     * the start.
     */
    public final void reset()
    {
        clear();
    }

    public final void rewind()
    {
        m_read_index = 0;
    }

    public String toString()
    {
        return "GenericStreamable";
    }

    /**
     * Growable buffer whose length is the capacity, while m_write_index counts the live elements.
     */
    private Streamable[] m_elems;
    /**
     * Next free slot, which is also the number of stored elements.
     */
    private int         m_write_index;
    /**
     * Cursor for next and peek, kept separately from m_write_index.
     */
    private int         m_read_index;
    private TypeCode    m_type;
    private ORB         m_orb;
    /**
     * Shared zero-length array, so new instances allocate nothing until the first put.
     */
    private static Streamable[] NULL_ELEMS = new Streamable[0];

}
