/*
 * Keeps a CORBA sequence value as an array of child DynAny objects, one per element, plus a cursor
 * index into that array. Values come in through from_any, which checks the type and hands the
 * Any's input stream to read_from, and go out through write_to; both move primitive content kinds
 * as one bulk array and let each child read or write itself for every other kind. Every typed get_
 * and insert_ method forwards to the child at the cursor, so seek, next, read_from or set_length
 * must first leave the cursor on a valid element. set_length, set_elements and
 * set_elements_as_dyn_any resize or replace the array, and check_bounds enforces a bounded
 * sequence's limit whenever a new length is read or set.
 */
package com.gallerel.corba.art.dynany;

import com.gallerel.corba.art.CoreExceptionMessages;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.DynamicAny.DynAny;
import org.omg.DynamicAny.DynAnyFactoryPackage.InconsistentTypeCode;
import org.omg.DynamicAny.DynAnyPackage.InvalidValue;
import org.omg.DynamicAny.DynAnyPackage.TypeMismatch;
import org.omg.DynamicAny.DynSequence;
import org.omg.DynamicAny.DynSequenceHelper;

/**
 * The implementation of the DynamicAny::DynSequence interface.
 **/
public class DynSequenceImpl extends DynAnyImpl implements DynSequence {
    /**
     * One child per sequence element; the array length is the sequence length, because get_length
     * returns it directly. read_from, set_length and set_elements keep the array sized to exactly
     * the element count.
     */
    private DynAny[] m_elements;
    /**
     * Cursor used by the typed accessors; -1 means there is no current component. read_from sets
     * it to 0 for a non-empty sequence, and set_length adjusts it when the length changes.
     */
    private int m_index = -1;

    /**
     * Shared zero-length array for the empty state. It holds no slots, so sharing it between
     * instances cannot leak element values.
     */
    private static final DynAny[] NULL_ELEMS = new DynAny[0];

    /* number of elements read from a stream in one step */
    private static final int READ_CHUNK = 1024;

    /**
     * Builds the value from an existing Any: the type code is taken from the Any, then from_any
     * decodes its contents into child elements.
     */
    DynSequenceImpl(Any any, ORB orb, DynAnyFactoryImpl factory)
    {
        super(any.type(), orb, factory);
        
        try
        {
            from_any(any);
        }
        catch (TypeMismatch ex)
        {
            // from_any's checked TypeMismatch is reported to the constructor's caller as a
            // BAD_PARAM system exception with COMPLETED_NO.
            throw new BAD_PARAM(CoreExceptionMessages
                                .FAILED_TO_CREATE_DYNSEQ_INV_TC_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
        catch (InvalidValue ex)
        {
            // InvalidValue, which is raised for example by a length above the sequence bound, is
            // converted the same way.
            throw new BAD_PARAM(CoreExceptionMessages
                                .FAILED_TO_CREATE_DYNSEQ_INV_TC_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
    }
    
    /**
     * Builds an empty sequence of the given type: no elements, and the cursor stays at its initial
     * -1.
     */
    DynSequenceImpl(TypeCode tc, ORB orb, DynAnyFactoryImpl factory)
    {
        super(tc, orb, factory);
        
        m_elements = NULL_ELEMS;
    }
    
    /**
     * Throws InvalidValue when the requested length exceeds a positive bound of a tk_sequence type
     * code. A bound of 0 means unbounded, so it never rejects. Example: bound 10 accepts lengths 0
     * through 10 and rejects 11. Other kinds are not checked at all.
     */
    protected void check_bounds(int length) throws InvalidValue
    {
        try
        {
            if (unaliased_tc().kind() == TCKind.tk_sequence)
            {
                // TypeCode.length is only asked of a tk_sequence here, which is a kind that has a
                // length, so the BadKind below is not expected on this path.
                int bound = unaliased_tc().length();
                if (bound > 0 && bound < length)
                {
                    throw new InvalidValue();
                }
            }
        }
        catch (BadKind ex)
        {
            // A BadKind is reported as BAD_PARAM with COMPLETED_NO instead of being declared by
            // this method.
            throw new BAD_PARAM(CoreExceptionMessages.FAILED_TO_CHECK_SIZE_MSG,
                                 1230242080,
                                 CompletionStatus.COMPLETED_NO);
        }
    }
    
    //
    // IDL:omg.org/DynamicAny/DynSequence/component_count:1.0
    //
    public int component_count()
    {
        check_destroyed();
        
        if (m_elements == null)
        {
            return 0;
        }
        return get_length();
    }
    
    //
    // IDL:omg.org/DynamicAny/DynSequence/current_component:1.0
    //
    public DynAny current_component() throws TypeMismatch
    {
        check_destroyed();
        
        // A cursor inside 0..length-1 yields that child. -1 yields null, meaning no current
        // component. Any other cursor value throws TypeMismatch.
        if ((m_index > -1) && (m_index < get_length()))
        {
            return m_elements[m_index];
        }
        else if (m_index == -1)     /* both illegal index = -1, high bound=0 */
        {
            return null;
        }
        else
        {
            throw new TypeMismatch();
        }
    }
    
    //
    // IDL:omg.org/DynamicAny/DynSequence/destroy:1.0
    //
    public void destroy()
    {
        // The superclass teardown runs first, then the child references are dropped by swapping in
        // the shared empty array. m_index is left as it was.
        super.destroy();
        m_elements = NULL_ELEMS;
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/equal:1.0
    //
    public boolean equal(DynAny dyn_any)
    {
        check_destroyed();
        
        // Two values are equal only if the other DynAny narrows to a DynSequence and has the same
        // length. A narrow result of null or a length difference returns false.
        DynSequence dyn_seq = DynSequenceHelper.narrow(dyn_any);
        if (dyn_seq != null && get_length() == dyn_seq.get_length())
        {
            DynAny[] they = dyn_seq.get_elements_as_dyn_any();
            // Children are compared pairwise by position with their own equal, stopping at the
            // first mismatch. Example: for two 3-element sequences that differ at index 1, false
            // is returned after two comparisons.
            for (int count = 0; count < get_length(); count++)
            {
                if (!m_elements[count].equal(they[count]))
                {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/from_any:1.0
    //
    public void from_any(Any a) throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        // The type codes are compared with equivalent, which ignores alias and name differences.
        // On a mismatch TypeMismatch is thrown before anything is read, so the current contents
        // stay unchanged.
        if (!a.type().equivalent(type()))
        {
            throw new TypeMismatch();
        }
        
        // The Any's encoded value is read back as a length followed by the elements; read_from
        // replaces the whole array and resets the cursor.
        org.omg.CORBA.portable.InputStream stream = a.create_input_stream();
        read_from(stream);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_any:1.0
    //
    public Any get_any() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        // As with every get_ and insert_ forwarder below, the cursor must point at an element, set
        // by read_from, seek, next or set_length. The child's own get_any performs the type check.
        return m_elements[m_index].get_any();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_boolean:1.0
    //
    public boolean get_boolean() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_boolean();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_char:1.0
    //
    public char get_char() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_char();

    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_double:1.0
    //
    public double get_double() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_double();

    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_dyn_any:1.0
    //
    public DynAny get_dyn_any() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_dyn_any();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_elements:1.0
    //
    public Any[] get_elements()
    {
        check_destroyed();
        
        // Builds a new Any array of the current length. Each slot holds the child's to_any result,
        // so it reflects the element values at the time of the call.
        Any[] anys = new Any[get_length()];
        for (int count = 0; count < get_length(); count++)
        {
            anys[count] = m_elements[count].to_any();
        }
        return anys;
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_elements_as_dyn_any:1.0
    //
    public DynAny[] get_elements_as_dyn_any()
    {
        check_destroyed();
        
        // Returns the internal array itself, not a copy. Writing into the returned array changes
        // this sequence's elements.
        return m_elements;
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_float:1.0
    //
    public float get_float() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_float();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_length:1.0
    //
    public int get_length()
    {
        check_destroyed();
        
        // The length is the array length, so after destroy it reads as 0.
        return m_elements.length;
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_long:1.0
    //
    public int get_long() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_long();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_longlong:1.0
    //
    public long get_longlong() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_longlong();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_octet:1.0
    //
    public byte get_octet() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_octet();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_reference:1.0
    //
    public org.omg.CORBA.Object get_reference() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_reference();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_short:1.0
    //
    public short get_short() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_short();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_string:1.0
    //
    public String get_string() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_string();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_typecode:1.0
    //
    public org.omg.CORBA.TypeCode get_typecode() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_typecode();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_ulong:1.0
    //
    public int get_ulong() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_ulong();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_ulonglong:1.0
    //
    public long get_ulonglong() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_ulonglong();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_ushort:1.0
    //
    public short get_ushort() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_ushort();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_val:1.0
    //
    public java.io.Serializable get_val() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_val();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_wchar:1.0
    //
    public char get_wchar() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_wchar();
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/get_wstring:1.0
    //
    public java.lang.String get_wstring() throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        return m_elements[m_index].get_wstring();
    }
    
    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_any:1.0
    //
    public void insert_any(org.omg.CORBA.Any value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_any(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_boolean:1.0
    //
    public void insert_boolean(boolean value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_boolean(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_char:1.0
    //
    public void insert_char(char value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_char(value);
    }
    
    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_double:1.0
    //
    public void insert_double(double value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_double(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_dyn_any:1.0
    //
    public void insert_dyn_any(DynAny value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_dyn_any(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_float:1.0
    //
    public void insert_float(float value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_float(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_long:1.0
    //
    public void insert_long(int value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_long(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_longlong:1.0
    //
    public void insert_longlong(long value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_longlong(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_octet:1.0
    //
    public void insert_octet(byte value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_octet(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_reference:1.0
    //
    public void insert_reference(org.omg.CORBA.Object value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_reference(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_short:1.0
    //
    public void insert_short(short value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_short(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_string:1.0
    //
    public void insert_string(java.lang.String value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_string(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_typecode:1.0
    //
    public void insert_typecode(org.omg.CORBA.TypeCode value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_typecode(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_ulong:1.0
    //
    public void insert_ulong(int value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_ulong(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_ulonglong:1.0
    //
    public void insert_ulonglong(long value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_ulonglong(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_ushort:1.0
    //
    public void insert_ushort(short value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_ushort(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_val:1.0
    //
    public void insert_val(java.io.Serializable value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_val(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_wchar:1.0
    //
    public void insert_wchar(char value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_wchar(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/insert_wstring:1.0
    //
    public void insert_wstring(java.lang.String value) throws InvalidValue, TypeMismatch
    {
        check_destroyed();
        
        m_elements[m_index].insert_wstring(value);
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/next:1.0
    //
    public boolean next()
    {
        check_destroyed();
        
        // Advances only if another element exists. From -1 on a non-empty sequence it moves to 0.
        // Example: with length 3 and cursor 2, next returns false and leaves the cursor at 2.
        if (m_index + 1 < get_length())
        {
            m_index++;
            return true;
        }
        else
        {
            return false;
        }
    }

    //
    // Overridden method of DynAnyImpl
    //
    protected void read_from(org.omg.CORBA.portable.InputStream stream)
    {
        // The CDR encoding of a sequence starts with its element count as a long. It is read
        // before any validation, so it is consumed even when it is then rejected.
        int length = stream.read_long();
		
        try
        {
            // A negative count is rejected here; the InvalidValue catch below turns it into
            // BAD_PARAM.
            if (length < 0)
            {
                throw new InvalidValue();
            }
            // For a bounded sequence, a count above the bound is rejected before any child is
            // created.
            check_bounds(length);
            
            /*
             * as I want to store the arrays of simple types I have to know the
             * content type of the sequence
             */
            
            org.omg.CORBA.TypeCode contentType = unaliased_tc().content_type();
            // The content type is unaliased again, so a sequence of an alias of a primitive still
            // takes the bulk-array path below.
            int kind = DynAnyImpl.unalias_tc(contentType).kind().value();
            
            /* create new array, grown while the elements are read */
            DynAny[] elements = new DynAny[Math.min(length, READ_CHUNK)];
            // offset counts the elements that have been created and filled so far; it is also the
            // next free slot in elements.
            int offset = 0;
            
            // Elements are created and decoded in passes of at most READ_CHUNK. The initial
            // allocation is at most READ_CHUNK slots, so a large count read from the stream does
            // not reserve a huge array before any element data has been read.
            while (offset < length)
            {
                int chunk = Math.min(length - offset, READ_CHUNK);
                
                // The array grows when the next chunk does not fit. The new size is the larger of
                // double the current size and the size needed, capped at length. Example with
                // length 3000: start at 1024; at offset 1024 it grows to 2048; at offset 2048 the
                // 952-element chunk needs 3000, so max(4096, 3000) = 4096 is capped to 3000. The
                // final array therefore has exactly length slots.
                if (offset + chunk > elements.length)
                {
                    // The size is computed in long so that doubling an array near
                    // Integer.MAX_VALUE cannot wrap to a negative value before the cap to length.
                    long grown = Math.max(2L * elements.length,
                                          (long) offset + chunk);
                    DynAny[] larger = new DynAny[(int) Math.min(grown, (long) length)];
                    // Only the filled prefix 0..offset-1 is copied; the slots after it are filled
                    // by this pass.
                    System.arraycopy(elements, 0, larger, 0, offset);
                    elements = larger;
                }
                
                for (int count = offset; count < offset + chunk; count++)
                {
                    // Each slot gets a fresh child of the content type, so the primitive cases
                    // below can insert into it and the default case can call read_from on it.
                    elements[count] = factory().create_dyn_any_from_type_code(contentType);
                }
                
                /**
                 * To speed up performance by reading simple data types as arrays
                 * and only copy the data to dynamic any. For all other tc kinds
                 * we call DynAnyImpl.read_from for each component.
                 */
                
                switch (kind)
                {
                // wchar elements are read in one call into a buffer, then copied into the children
                // one by one.
                case TCKind._tk_wchar:
                {
                    char[] wbuff = new char[chunk];
                    stream.read_wchar_array(wbuff, 0, chunk);
                    for (int cnt = 0; cnt < chunk; cnt++)
                    {
                        elements[offset + cnt].insert_wchar(wbuff[cnt]);
                    }
                    break;
                }
                
                // The remaining primitive kinds follow the same pattern: one read_*_array call for
                // chunk values, then one insert per child at offset + cnt.
                case TCKind._tk_short:
                {
                    short[] shortbuff = new short[chunk];
                    stream.read_short_array(shortbuff, 0, chunk);
                    for (int cnt = 0; cnt < chunk; cnt++)
                    {
                        elements[offset + cnt].insert_short(shortbuff[cnt]);
                    }
                    break;
                }
                
                // Unsigned ushort values arrive in a signed Java short, and insert_ushort receives
                // the same bit pattern.
                case TCKind._tk_ushort:
                {
                    short[] ushortbuff = new short[chunk];
                    stream.read_ushort_array(ushortbuff, 0, chunk);
                    for (int cnt = 0; cnt < chunk; cnt++)
                    {
                        elements[offset + cnt].insert_ushort(ushortbuff[cnt]);
                    }
                    break;
                }
                
                case TCKind._tk_long:
                {
                    int[] longbuff = new int[chunk];
                    stream.read_long_array(longbuff, 0, chunk);
                    for (int cnt = 0; cnt < chunk; cnt++)
                    {
                        elements[offset + cnt].insert_long(longbuff[cnt]);
                    }
                    
                    break;
                }
                
                // Unsigned ulong values are carried in Java int, and ulonglong values below are
                // carried in Java long.
                case TCKind._tk_ulong:
                {
                    int[] ulongbuff = new int[chunk];
                    stream.read_ulong_array(ulongbuff, 0, chunk);
                    for (int cnt = 0; cnt < chunk; cnt++)
                    {
                        elements[offset + cnt].insert_ulong(ulongbuff[cnt]);
                    }
                    break;
                }
                
                case TCKind._tk_longlong:
                {
                    long[] longlongbuff = new long[chunk];
                    stream.read_longlong_array(longlongbuff, 0, chunk);
                    for (int cnt = 0; cnt < chunk; cnt++)
                    {
                        elements[offset + cnt].insert_longlong(longlongbuff[cnt]);
                    }
                    break;
                }
                
                case TCKind._tk_ulonglong:
                {
                    long[] ulonglongbuff = new long[chunk];
                    stream.read_ulonglong_array(ulonglongbuff, 0, chunk);
                    for (int cnt = 0; cnt < chunk; cnt++)
                    {
                        elements[offset + cnt].insert_ulonglong(ulonglongbuff[cnt]);
                    }
                    break;
                }
                
                case TCKind._tk_float:
                {
                    float[] floatbuff = new float[chunk];
                    stream.read_float_array(floatbuff, 0, chunk);
                    for (int cnt = 0; cnt < chunk; cnt++)
                    {
                        elements[offset + cnt].insert_float(floatbuff[cnt]);
                    }
                    break;
                }
                
                case TCKind._tk_double:
                {
                    double[] doublebuff = new double[chunk];
                    stream.read_double_array(doublebuff, 0, chunk);
                    for (int cnt = 0; cnt < chunk; cnt++)
                    {
                        elements[offset + cnt].insert_double(doublebuff[cnt]);
                    }
                    break;
                }
                
                // Octets are read as one byte block and then copied into the children one by one.
                case TCKind._tk_octet:
                {
                    byte[] octetbuff = new byte[chunk];
                    stream.read_octet_array(octetbuff, 0, chunk);
                    for (int cnt = 0; cnt < chunk; cnt++)
                    {
                        elements[offset + cnt].insert_octet(octetbuff[cnt]);
                    }
                    
                    break;
                }
                
                case TCKind._tk_boolean:
                {
                    boolean[] booleanbuff = new boolean[chunk];
                    stream.read_boolean_array(booleanbuff, 0, chunk);
                    for (int cnt = 0; cnt < chunk; cnt++)
                    {
                        elements[offset + cnt].insert_boolean(booleanbuff[cnt]);
                    }
                    
                    break;
                }
                
                case TCKind._tk_char:
                {
                    char[] charbuff = new char[chunk];
                    stream.read_char_array(charbuff, 0, chunk);
                    for (int cnt = 0; cnt < chunk; cnt++)
                    {
                        elements[offset + cnt].insert_char(charbuff[cnt]);
                    }
                    
                    break;
                }
                
                // For every other content kind each child decodes its own encoding from the shared
                // stream. Order matters because the stream is read sequentially, so child offset
                // is read before offset + 1.
                default:
                {
                    // set contents
                    for (int count = offset; count < offset + chunk; count++)
                    {
                        ((DynAnyImpl)elements[count]).read_from(stream);
                    }
                }
                }
                
                // offset ends at exactly length, which ends the loop. For length 0 the loop body
                // never runs and elements stays a zero-length array.
                offset += chunk;
            }
            
            // The field is replaced only after every chunk has been read. An exception thrown
            // during reading leaves the previous elements and cursor as they were.
            m_elements = elements;
            // Any previous cursor is discarded: it is 0 for a non-empty sequence and -1 for an
            // empty one.
            m_index = (length > 0) ? 0 : -1;
        }
        catch (InconsistentTypeCode ex)
        {
            // Every checked failure while reading, whether from child creation, a length check, an
            // insert or the type code query, is reported as BAD_PARAM with COMPLETED_NO.
            throw new BAD_PARAM(CoreExceptionMessages
                                .FAILED_READ_DYNSEQIMPL_FROM_STREAM_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
        catch (InvalidValue ex)
        {
            throw new BAD_PARAM(CoreExceptionMessages
                                .FAILED_READ_DYNSEQIMPL_FROM_STREAM_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
        catch (TypeMismatch ex)
        {
            throw new BAD_PARAM(CoreExceptionMessages
                                .FAILED_READ_DYNSEQIMPL_FROM_STREAM_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
        catch (BadKind ex)
        {
            throw new BAD_PARAM(CoreExceptionMessages
                                .FAILED_READ_DYNSEQIMPL_FROM_STREAM_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/seek:1.0
    //
    public boolean seek(int index)
    {
        check_destroyed();
        
        // Valid positions are 0 through length-1. Out of range, false is returned and the cursor
        // keeps its previous value, so -1 is never accepted.
        if (index > -1 && index < get_length())
        {
            this.m_index = index;
            return true;
        }
        return false; // not successful, index unchanged
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/set_elements:1.0
    //
    public void set_elements(Any[] anys) throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        // retrive content type
        org.omg.CORBA.TypeCode contentType;
        try
        {
            // The content type comes from the unaliased type code; it is used both to check the
            // inputs and to create any missing children.
            contentType = unaliased_tc().content_type();
        }
        catch (BadKind ex)
        {
            throw new BAD_PARAM(); // this shall not occure
        }
        
        // check type
        for (int count = 0; count < anys.length; count++)
        {
            // Every input is checked with equal against the content type before anything is
            // changed. A single mismatch throws TypeMismatch and leaves the sequence untouched.
            if (!anys[count].type().equal(contentType))
            {
                throw new TypeMismatch();
            }
        }
        
        // adjust sequence length
        if (anys.length != get_length())
        {
            m_elements = new DynAny[anys.length];
            m_index = (anys.length > 0) ? 0 : -1;
        }
        
        try
        {
            // insert data
            for (int count = 0; count < anys.length; count++)
            {
                // create member
                if (m_elements[count] == null)
                {
                    // Slots are empty only in a freshly allocated array; existing children are
                    // reused.
                    m_elements[count] = factory().create_dyn_any_from_type_code(contentType);
                }
                
                // insert data
                m_elements[count].from_any(anys[count]);
            }
        }
        catch (InconsistentTypeCode ex)
        {
            // The checked InconsistentTypeCode from child creation is reported as BAD_PARAM.
            throw new BAD_PARAM(); // this shall not occure
        }
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/set_elements_as_dyn_any:1.0
    //
    public void set_elements_as_dyn_any(DynAny[] values) throws TypeMismatch, InvalidValue
    {
        check_destroyed();
        
        // retrieve content type
        org.omg.CORBA.TypeCode contentType;
        try
        {
            contentType = unaliased_tc().content_type();
        }
        catch (BadKind ex)
        {
            // A type code with no content type is reported as TypeMismatch.
            throw new TypeMismatch();
        }
        
        // This setter cannot change the length: the caller's array must match the current element
        // count or InvalidValue is thrown.
        if (values.length != get_length())
        {
            throw new InvalidValue();
        }
        
        // check type
        for (int count = 0; count < values.length; count++)
        {
            // Each value must have a type equal to the content type. Once all pass, the caller's
            // array is adopted as the element array, so later changes to it show in this sequence.
            if (!values[count].type().equal(contentType))
            {
                throw new TypeMismatch();
            }
        }
        
        // insert data
        m_elements = values;
    }

    //
    // IDL:omg.org/DynamicAny/DynSequence/set_length:1.0
    //
    public void set_length(int length) throws InvalidValue
    {
        check_destroyed();
        
        int oldLength = get_length();
        
        // Setting the current length changes nothing, including the cursor.
        if (oldLength == length)
        {
            return; // nothing to do
        }
        
        try
        {
            // The bound is checked before any allocation; InvalidValue propagates directly to the
            // caller.
            check_bounds(length);
            
            DynAny[] new_elements = new DynAny[length];
            
            // retrieve content type
            org.omg.CORBA.TypeCode contentType = unaliased_tc().content_type();
            
            // copy old and create new elements
            int count;
            // Existing children are reused for positions below min(old length, new length), so
            // their values survive the resize.
            for (count = 0;
                 count < get_length() && count < new_elements.length;
                 count++)
            {
                new_elements[count] = m_elements[count];
            }
            // Positions beyond the old length get new children created from the content type.
            for (; count < new_elements.length; count++)
            {
                new_elements[count] = factory().create_dyn_any_from_type_code(contentType);
            }
            
            m_elements = new_elements;
            
            // update current position
            if (oldLength < length)
            {
                // When growing, a cursor of -1 moves to the first new element. Example: length 0
                // with cursor -1 set to 2 gives cursor 0. A valid cursor, such as 1 when growing
                // from 2 to 5, is kept.
                if (m_index == -1)
                {
                    m_index = oldLength;
                }
            }
            else
            {
                // When shrinking, an empty result or a cursor past the new end gives -1. Example:
                // length 5 with cursor 4 set to 3 gives -1, while cursor 1 stays 1.
                if (length == 0)
                {
                    m_index = -1; // 0 is legal position but nothing there
                }
                else
                {
                    if (m_index >= length) m_index = -1;
                }
            }
        }
        catch (InconsistentTypeCode ex)
        {
            // Checked failures from child creation or the type code query are reported as
            // InvalidValue, the exception this method declares.
            throw new InvalidValue(); // this shall never occure
        }
        catch (BadKind ex)
        {
            throw new InvalidValue(); // this shall never occure
        }
    }
    
    public String toString()
    {
        // Returns a fixed label and does not include the element values.
        return "DynSequenceImpl";
    }
    
    /**
     * Implementation of DynAnyImpl method.
     */
    protected void write_to(org.omg.CORBA.portable.OutputStream stream)
    {
        // The element count is written first, matching what read_from expects to read back.
        stream.write_long(get_length());
        
        try
        {
            // The switch uses the same unaliased content kinds as read_from, so a bulk-written
            // array is decoded by the matching read_*_array call there.
            switch (DynAnyImpl.unalias_tc(unaliased_tc().content_type()).kind().value())
            {
            case TCKind._tk_wchar:
            {
                // Each primitive case collects the child values into one buffer through the typed
                // getter, then writes the buffer with a single array call.
                char[] wbuff = new char[get_length()];
                for (int cnt = 0; cnt < get_length(); cnt++)
                {
                    wbuff[cnt] = m_elements[cnt].get_wchar();
                }
                stream.write_wchar_array(wbuff, 0, get_length());
                break;
            }
            
            case TCKind._tk_short:
            {
                short[] shortbuff = new short[get_length()];
                for (int cnt = 0; cnt < get_length(); cnt++)
                {
                    shortbuff[cnt] = m_elements[cnt].get_short();
                }
                stream.write_short_array(shortbuff, 0, get_length());
                break;
            }
            
            case TCKind._tk_ushort:
            {
                short[] ushortbuff = new short[get_length()];
                for (int cnt = 0; cnt < get_length(); cnt++)
                {
                    ushortbuff[cnt] = m_elements[cnt].get_ushort();
                }
                stream.write_ushort_array(ushortbuff, 0, get_length());
                break;
            }
            
            case TCKind._tk_long:
            {
                int[] longbuff = new int[get_length()];
                for (int cnt = 0; cnt < get_length(); cnt++)
                {
                    longbuff[cnt] = m_elements[cnt].get_long();
                }
                stream.write_long_array(longbuff, 0, get_length());
                
                break;
            }
            
            case TCKind._tk_ulong:
            {
                int[] ulongbuff = new int[get_length()];
                for (int cnt = 0; cnt < get_length(); cnt++)
                {
                    ulongbuff[cnt] = m_elements[cnt].get_ulong();
                }
                stream.write_ulong_array(ulongbuff, 0, get_length());
                break;
            }
            
            case TCKind._tk_longlong:
            {
                long[] longlongbuff = new long[get_length()];
                for (int cnt = 0; cnt < get_length(); cnt++)
                {
                    longlongbuff[cnt] = m_elements[cnt].get_longlong();
                }
                stream.write_longlong_array(longlongbuff, 0, get_length());
                break;
            }
            
            case TCKind._tk_ulonglong:
            {
                long[] ulonglongbuff = new long[get_length()];
                for (int cnt = 0; cnt < get_length(); cnt++)
                {
                    ulonglongbuff[cnt] = m_elements[cnt].get_ulonglong();
                }
                stream.write_ulonglong_array(ulonglongbuff, 0, get_length());
                break;
            }
            
            case TCKind._tk_float:
            {
                float[] floatbuff = new float[get_length()];
                for (int cnt = 0; cnt < get_length(); cnt++)
                {
                    floatbuff[cnt] = m_elements[cnt].get_float();
                }
                stream.write_float_array(floatbuff, 0, get_length());
                break;
            }
            
            case TCKind._tk_double:
            {
                double[] doublebuff = new double[get_length()];
                for (int cnt = 0; cnt < get_length(); cnt++)
                {
                    doublebuff[cnt] = m_elements[cnt].get_double();
                }
                stream.write_double_array(doublebuff, 0, get_length());
                break;
            }
            
            case TCKind._tk_octet:
            {
                byte[] octetbuff = new byte[get_length()];
                for (int cnt = 0; cnt < get_length(); cnt++)
                {
                    octetbuff[cnt] = m_elements[cnt].get_octet();
                }
                stream.write_octet_array(octetbuff, 0, get_length());
                break;
            }
            
            case TCKind._tk_boolean:
            {
                boolean[] booleanbuff = new boolean[get_length()];
                for (int cnt = 0; cnt < get_length(); cnt++)
                {
                    booleanbuff[cnt] = m_elements[cnt].get_boolean();
                }
                stream.write_boolean_array(booleanbuff, 0, get_length());
                break;
            }
            
            case TCKind._tk_char:
            {
                char[] charbuff = new char[get_length()];
                for (int cnt = 0; cnt < get_length(); cnt++)
                {
                    charbuff[cnt] = m_elements[cnt].get_char();
                }
                stream.write_char_array(charbuff, 0, get_length());
                break;
            }
            
            // For every other kind each child writes its own encoding in element order, which the
            // default case of read_from reads back in the same order.
            default:
            {
                for (int count = 0; count < get_length(); count++)
                {
                    ((DynAnyImpl)m_elements[count]).write_to(stream);
                }
            }
            }
        }
        catch (TypeMismatch ex)
        {
            // Checked failures from the typed getters or the type code query are reported as
            // BAD_PARAM with COMPLETED_NO.
            throw new BAD_PARAM(CoreExceptionMessages
                                .FAILED_WRITE_DYNSEQIMPL_TO_STREAM_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
        catch (InvalidValue ex)
        {
            throw new BAD_PARAM(CoreExceptionMessages
                                .FAILED_WRITE_DYNSEQIMPL_TO_STREAM_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
        catch (BadKind ex)
        {
            throw new BAD_PARAM(CoreExceptionMessages
                                .FAILED_WRITE_DYNSEQIMPL_TO_STREAM_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
    }
}
