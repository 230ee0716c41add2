/*
 * Gives dynamic, typed access to a CORBA fixed-length array value. One child DynAny is held per
 * array slot, each built by the factory from the array TypeCode's element type. A cursor picks the
 * current slot: the typed get and insert calls all forward to the element under it, and seek and
 * next move it. read_from and write_to move the whole array through CORBA streams. For primitive
 * element kinds they use a single bulk array call, and for every other kind they let each element
 * read or write its own part in index order.
 */
package com.gallerel.corba.art.dynany;

import com.gallerel.corba.art.CoreExceptionMessages;

import java.io.Serializable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.DynamicAny.DynAny;
import org.omg.DynamicAny.DynAnyFactoryPackage.InconsistentTypeCode;
import org.omg.DynamicAny.DynAnyPackage.InvalidValue;
import org.omg.DynamicAny.DynAnyPackage.TypeMismatch;
import org.omg.DynamicAny.DynArray;
import org.omg.DynamicAny.DynArrayHelper;

/**
 * Positional calls work only on the element at m_index, so a caller picks a slot with seek or next
 * before calling a typed getter or inserter. The constructors leave the cursor on slot 0.
 */
public class DynArrayImpl extends DynAnyImpl implements DynArray
{
    //
    // Constructor
    //
    DynArrayImpl(Any val, ORB orb, DynAnyFactoryImpl factory)
    {
        // The Any's own TypeCode becomes this object's type. unaliased_tc() below therefore strips
        // any alias from that type, so length() gives the fixed slot count and content_type() the
        // element type. Both calls throw BadKind for a kind that has neither.
        super(val.type(), orb, factory);
	try {
	    // The array size is set once from the TypeCode. For example, a TypeCode for an array of
	    // four longs yields four element DynAnys, each of type long.
	    m_elements = new DynAny[unaliased_tc().length()];
	    for (int i = 0; i < m_elements.length; i++) {
	        m_elements[i] = factory.create_dyn_any_from_type_code(                 
                    unaliased_tc().content_type());
            }
	} catch (InconsistentTypeCode ex) {
            // A factory failure or a BadKind from the TypeCode is reported as BAD_PARAM with
            // COMPLETED_NO. Both cases use the same message and the same minor code.
            throw new BAD_PARAM(CoreExceptionMessages.COULDNT_SET_DELEGATE_MSG,
                1230242080, CompletionStatus.COMPLETED_NO);
	} catch (BadKind ex) {
            throw new BAD_PARAM(CoreExceptionMessages.COULDNT_SET_DELEGATE_MSG,
                1230242080, CompletionStatus.COMPLETED_NO);
        }
        // from_any checks the value's type against this object's type and then reads through
        // read_from. read_from creates a fresh element for every slot before filling it from the
        // Any's stream.
        try {
	    from_any(val);
	} catch (TypeMismatch ex) {
            // The checked failures from loading the value become the same BAD_PARAM as the
            // construction failures above.
            throw new BAD_PARAM(CoreExceptionMessages.COULDNT_SET_DELEGATE_MSG,
                1230242080, CompletionStatus.COMPLETED_NO);
        } catch (InvalidValue ex) {
            throw new BAD_PARAM(CoreExceptionMessages.COULDNT_SET_DELEGATE_MSG,
                1230242080, CompletionStatus.COMPLETED_NO);
        }
        // The cursor starts on the first slot. For a zero-length array there is no slot 0, so
        // current_component still throws TypeMismatch.
        m_index = 0;
    }

    /**
     * Builds the elements with whatever default contents the factory gives them, and reads no
     * value. Failures here are reported with the missing-argument message instead.
     */
    DynArrayImpl(TypeCode type, ORB orb, DynAnyFactoryImpl factory)
    {
        super(type, orb, factory);
	try {
	    m_elements = new DynAny[unaliased_tc().length()];
	    for (int i = 0; i < m_elements.length; i++) {
	        m_elements[i] = factory.create_dyn_any_from_type_code(
		    unaliased_tc().content_type());
	    }
	} catch (InconsistentTypeCode ex) {
            throw new BAD_PARAM(CoreExceptionMessages.MISING_ARG_VAL_MSG,
                1230242080, CompletionStatus.COMPLETED_NO);
	} catch (BadKind ex) {
            throw new BAD_PARAM(CoreExceptionMessages.MISING_ARG_VAL_MSG, 
                1230242080, CompletionStatus.COMPLETED_NO);
        }
        // The cursor starts on slot 0, as in the other constructor.
        m_index = 0;
    }

    public int component_count()
    {
        check_destroyed();
        // This guard returns 0 once destroy has cleared the element array.
        if (m_elements == null) {
            return 0;
        }
        return m_elements.length;
    }

    public DynAny current_component()
        throws
            TypeMismatch
    {
        check_destroyed();
        // Only an index from 0 to length minus one names an element. With three slots, an m_index
        // of 0, 1 or 2 returns that element, and anything else throws TypeMismatch, as does every
        // index for a zero-length array.
        if (m_index > -1 && m_index < m_elements.length) {
            return m_elements[m_index];
        }
        throw new TypeMismatch();
    }

    public void destroy()
    {
	// The base teardown runs first, then the element array that every accessor indexes is dropped.
	super.destroy();
	m_elements = null;
    }

    public boolean equal(DynAny dyn_any)
    {
        check_destroyed();
        // The base comparison runs first. The narrow and the per-slot loop are reached only when
        // it passes. DynArrayHelper.narrow raises BAD_PARAM if the argument is not a DynArray.
        if (!super.equal(dyn_any)) {
	    return false;
	}
        DynArray arr = DynArrayHelper.narrow(dyn_any);
	DynAny[] a = arr.get_elements_as_dyn_any();
	// The loop walks this object's slots and asks each element to compare itself with the element
	// in the same slot of the other array.
	for (int i = 0; i < m_elements.length; i++) {
	    if (!m_elements[i].equal(a[i])) {
	    	return false;
	    }
	}
	return true;
    }

    public void from_any(Any value)
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();

	// TypeCode.equivalent ignores alias wrappers, so an Any whose type is an alias of the same
	// array type is accepted. On a mismatch the elements are left untouched.
	if (!value.type().equivalent(type())) {
	    throw new TypeMismatch();
	}
	// The stream yields the marshalled array body. read_from then consumes exactly as many items
	// as this type has slots.
	InputStream input = (InputStream)value.create_input_stream();
	read_from(input);
    }

    public Any get_any()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        // Each typed getter forwards to the element under the cursor. That element does the type
        // check and raises TypeMismatch or InvalidValue itself. Unlike current_component, these
        // getters do no bounds check of their own.
        return m_elements[m_index].get_any();
    }

    public boolean get_boolean()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_boolean();
    }

    public char get_char()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_char();
    }

    public double get_double()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_double();
    }

    public DynAny get_dyn_any()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        // The same forwarding applies here: the element at the cursor decides what DynAny it hands
        // back.
        return m_elements[m_index].get_dyn_any();
    }

    public Any[] get_elements()
    {
        check_destroyed();
        // A new Any array is built on each call by asking every element for its to_any form, in
        // slot order.
        Any[] ret = new Any[m_elements.length];
	for (int i = 0; i < m_elements.length; i++) {
            ret[i] = m_elements[i].to_any();
	}
	return ret;
    }

    public DynAny[] get_elements_as_dyn_any()
    {
        check_destroyed();
	// The internal array itself is returned, not a copy, so storing into it replaces this object's
	// elements directly. equal depends on this call on the other array.
	return m_elements;
    }

    public float get_float()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_float();
    }

    public int get_long()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_long();
    }

    public long get_longlong()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_longlong();
    }

    public byte get_octet()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_octet();
    }

    public org.omg.CORBA.Object get_reference()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_reference();
    }

    public short get_short()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_short();
    }

    public String get_string()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_string();
    }

    public TypeCode get_typecode()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_typecode();
    }

    public int get_ulong()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_ulong();
    }

    public long get_ulonglong()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_ulonglong();
    }

    public short get_ushort()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_ushort();
    }

    public Serializable get_val()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_val();
    }

    public char get_wchar()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_wchar();
    }

    public String get_wstring()
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
        return m_elements[m_index].get_wstring();
    }

    public void insert_any(Any value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        // Each inserter changes only the element under the cursor and leaves the cursor where it
        // is. The type check and any TypeMismatch or InvalidValue come from that element.
        m_elements[m_index].insert_any(value);
    }

    public void insert_boolean(boolean value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_boolean(value);
    }

    public void insert_char(char value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_char(value);
    }

    public void insert_double(double value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_double(value);
    }

    public void insert_dyn_any(DynAny value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        // The DynAny argument goes straight to the element at the cursor, which decides how it is
        // taken in.
        m_elements[m_index].insert_dyn_any(value);
    }

    public void insert_float(float value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_float(value);
    }

    public void insert_long(int value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_long(value);
    }

    public void insert_longlong(long value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_longlong(value);
    }

    public void insert_octet(byte value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_octet(value);
    }

    public void insert_reference(org.omg.CORBA.Object value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_reference(value);
    }

    public void insert_short(short value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_short(value);
    }

    public void insert_string(String value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_string(value);
    }

    public void insert_typecode(TypeCode value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_typecode(value);
    }

    public void insert_ulong(int value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_ulong(value);
    }

    public void insert_ulonglong(long value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_ulonglong(value);
    }

    public void insert_ushort(short value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_ushort(value);
    }

    public void insert_val(Serializable value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_val(value);
    }

    public void insert_wchar(char value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_wchar(value);
    }

    public void insert_wstring(String value)
        throws
            InvalidValue,
            TypeMismatch
    {
        check_destroyed();
        m_elements[m_index].insert_wstring(value);
    }

    public boolean next()
    {
	check_destroyed();
	// The cursor moves forward only while another slot exists. With three slots, index 1 becomes 2
	// and the call returns true. At index 2 the call returns false and the index stays 2. A
	// zero-length array always returns false.
	if (m_index + 1 < m_elements.length) {
	    m_index++;
	    return true;
	}
	return false;
    }

    protected void read_from(InputStream input)
    {
	try {
	    // The slot count comes from the existing array, whose length the constructor took from the
	    // TypeCode. No count is read from the stream, because the array length is fixed by the
	    // type.
	    int size = m_elements.length;                                          
	    for (int i = 0; i < size; i++) {                                       
	        // A fresh element replaces each slot before reading, so nothing from an earlier value
	        // carries into the new one.
	        m_elements[i] = factory().create_dyn_any_from_type_code(       
		    unaliased_tc().content_type());                            
	    }                                                                      
	    // The switch uses the kind of the element type taken from the unaliased array TypeCode. If
	    // the element type is itself an alias, its kind is tk_alias, and it falls through to the
	    // per-element default.
	    switch(unaliased_tc().content_type().kind().value())                   
	    {
	    case TCKind._tk_boolean: {                                             
		// For a primitive kind the whole body is read in one bulk call, then pushed into the
		// elements in order. For an array of three longs, read_long_array fills three ints, and
		// slots 0, 1 and 2 each get insert_long with their value.
		boolean[] r = new boolean[size];                               
		input.read_boolean_array(r, 0, size);                          
		for (int i = 0; i < size; i++) {                               
		    m_elements[i].insert_boolean(r[i]);                        
		}                                                              
		break;                                                         
	    }                                                                      
	    case TCKind._tk_char: {                                                
		char[] r = new char[size];                                     
		input.read_char_array(r, 0, size);                             
		for (int i = 0; i < size; i++) {                               
		    m_elements[i].insert_char(r[i]);                           
		}                                                              
		break;                                                         
	    }                                                                      
	    case TCKind._tk_wchar: {                                               
		char[] r = new char[size];                                     
		input.read_wchar_array(r, 0, size);                            
		for (int i = 0; i < size; i++) {                               
		    m_elements[i].insert_wchar(r[i]);                          
		}                                                              
		break;                                                         
	    }                                                                      
	    case TCKind._tk_octet: {                                               
		byte[] r = new byte[size];                                     
		input.read_octet_array(r, 0, size);                            
		for (int i = 0; i < size; i++) {                               
		    m_elements[i].insert_octet(r[i]);                          
		}                                                              
		break;                                                         
	    }                                                                      
	    case TCKind._tk_short: {                                               
		short[] r = new short[size];                                   
		input.read_short_array(r, 0, size);                            
		for (int i = 0; i < size; i++) {                               
		    m_elements[i].insert_short(r[i]);                          
		}                                                              
		break;                                                         
	    }                                                                      
	    case TCKind._tk_ushort: {                                              
		short[] r = new short[size];                                   
		// Unsigned kinds travel in the Java type of the same width, such as a short for ushort and
		// an int for ulong, and are handed over bit for bit.
		input.read_ushort_array(r, 0, size);                           
		for (int i = 0; i < size; i++) {                               
		    m_elements[i].insert_ushort(r[i]);                         
		}                                                              
		break;                                                         
	    }                                                                      
	    case TCKind._tk_long: {                                                
		int[] r = new int[size];                                       
		input.read_long_array(r, 0, size);                             
		for (int i = 0; i < size; i++) {                               
		    m_elements[i].insert_long(r[i]);                           
		}                                                              
		break;                                                         
	    }                                                                      
	    case TCKind._tk_ulong: {                                               
		int[] r = new int[size];                                       
		input.read_ulong_array(r, 0, size);                            
		for (int i = 0; i < size; i++) {                               
		    m_elements[i].insert_ulong(r[i]);                          
		}                                                              
		break;                                                         
	    }                                                                      
	    case TCKind._tk_longlong: {                                            
		long[] r = new long[size];                                     
		input.read_longlong_array(r, 0, size);                         
		for (int i = 0; i < size; i++) {                               
		    m_elements[i].insert_longlong(r[i]);     	               
		}                                                              
		break;                                                         
	    }                                                                      
	    case TCKind._tk_ulonglong: {                                           
		long[] r = new long[size];                                     
		input.read_ulonglong_array(r, 0, size);                        
		for (int i = 0; i < size; i++) {                               
		    m_elements[i].insert_ulonglong(r[i]);                      
		}                                                              
		break;                                                         
	    }                                                                      
	    case TCKind._tk_float: {                                               
		float[] r = new float[size];                                   
		input.read_float_array(r, 0, size);                            
		for (int i = 0; i < size; i++) {                               
		    m_elements[i].insert_float(r[i]);                          
		}                                                              
		break;                                                         
	    }                                                                      
	    case TCKind._tk_double: {                                              
		double[] r = new double[size];                                 
		input.read_double_array(r, 0, size);                           
		for (int i = 0; i < size; i++) {                               
		    m_elements[i].insert_double(r[i]);                         
		}                                                              
		break;                                                         
	    }                                                                      
	    default: {                                                             
		// Any other element kind reads its own part of the stream, element by element in index
		// order. The cast needs every element the factory creates to be a DynAnyImpl.
		for (int i = 0; i < size; i++) {                               
		    ((DynAnyImpl)m_elements[i]).read_from(input);        
		}                                                              
		break;                                                         
	    }                                                                      
            }
	} catch (InconsistentTypeCode ex) {                            
	    // Each checked failure during reading becomes BAD_PARAM with the read-failure message and
	    // COMPLETED_NO.
	    throw new BAD_PARAM(
                CoreExceptionMessages.FAILED_READ_DYNANY_FROM_STREAM_MSG, 1230242080,
                CompletionStatus.COMPLETED_NO);
	} catch (InvalidValue ex) {     
	    throw new BAD_PARAM(
                CoreExceptionMessages.FAILED_READ_DYNANY_FROM_STREAM_MSG, 1230242080,
                CompletionStatus.COMPLETED_NO);
        } catch (TypeMismatch ex) {
            throw new BAD_PARAM(
                CoreExceptionMessages.FAILED_READ_DYNANY_FROM_STREAM_MSG, 1230242080,
                CompletionStatus.COMPLETED_NO);
        } catch (BadKind ex) {
            throw new BAD_PARAM(
                CoreExceptionMessages.FAILED_READ_DYNANY_FROM_STREAM_MSG, 1230242080,
                CompletionStatus.COMPLETED_NO);
        }
    }

    public boolean seek(int index)
    {
        check_destroyed();
        // Only 0 to length minus one is accepted. With three slots, seek(2) returns true, while
        // seek(3) or seek(-1) returns false and leaves the cursor unchanged.
        if (index > -1 && index < m_elements.length) {
	    m_index = index;
	    return true;
        }
        return false;
    }

    public void set_elements(Any[] value)
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
	// The length must match exactly. A mismatch throws InvalidValue before any element is touched.
	if (value.length != m_elements.length) {
	    throw new InvalidValue();
	}
	// A validation pass runs before any write, using the strict TypeCode.equal against the element
	// type. A BadKind from content_type() is reported as TypeMismatch.
	for (int i = 0; i < value.length; i++) {
	    try {
		if (!value[i].type().equal(type().content_type())) {
	    	    throw new TypeMismatch();
		}
            } catch (BadKind ex) {
                throw new TypeMismatch();
            }
	}
	// The second pass loads each Any into its slot. If an element's from_any throws partway
	// through, the earlier slots keep their new values.
	for (int i = 0; i < value.length; i++) {
	    m_elements[i].from_any(value[i]);
	}
    }

    public void set_elements_as_dyn_any(DynAny[] value)
        throws
            TypeMismatch,
            InvalidValue
    {
        check_destroyed();
	// Applies the same length and type checks as set_elements, and likewise completes them before
	// anything is replaced.
	if (value.length != m_elements.length) {
            throw new InvalidValue();
        }
	for (int i = 0; i < value.length; i++) {
	    try{
		if (!value[i].type().equal(type().content_type())) {
		    throw new TypeMismatch();
		}
	    } catch (BadKind ex) {
		throw new TypeMismatch();
	    }
	}
	// The caller's array itself becomes the element array, so later stores into it by the caller
	// show up here. The cursor is not moved.
	m_elements = value;
    }

    public String toString()
    {
        // Returns fixed text only; no element values are included.
        return "DynArrayImpl";
    }

    protected void write_to(OutputStream output)
    {
	try {
	    // Mirrors read_from with the same kind dispatch, so what is written for each kind is what
	    // read_from later reads back.
	    switch(unaliased_tc().content_type().kind().value()) 
	    {
	    case TCKind._tk_boolean: {                                             
		// For a primitive kind each element's value is collected, then written in one bulk call.
		// For an array of two doubles, get_double on slots 0 and 1 fills r, and write_double_array
		// writes both.
		boolean[] r = new boolean[m_elements.length];                  
		for (int i = 0; i < m_elements.length; i++) {                  
		    r[i] = m_elements[i].get_boolean();                        
		}                                                              
		output.write_boolean_array(r, 0, m_elements.length);           
		break;                                                         
	    }                                                                      
	    case TCKind._tk_char: {                                                
		char[] r = new char[m_elements.length];                        
		for (int i = 0; i < m_elements.length; i++) {                  
		    r[i] = m_elements[i].get_char();                           
		}                                                              
		output.write_char_array(r, 0, m_elements.length);              
		break;                                                         
	    }                                                                      
	    case TCKind._tk_wchar: {                                               
		char[] r = new char[m_elements.length];                        
		for (int i = 0; i < m_elements.length; i++) {                  
		    r[i] = m_elements[i].get_wchar();                          
		}                                                              
		output.write_wchar_array(r, 0, m_elements.length);             
		break;                                                         
	    }                                                                      
	    case TCKind._tk_octet: {                                               
		byte[] r = new byte[m_elements.length];                        
		for (int i = 0; i < m_elements.length; i++) {                  
		    r[i] = m_elements[i].get_octet();                          
		}                                                              
		output.write_octet_array(r, 0, m_elements.length);             
		break;                                                         
	    }                                                                      
	    case TCKind._tk_short: {                                               
		short[] r = new short[m_elements.length];                      
		for (int i = 0; i < m_elements.length; i++) {                  
		    r[i] = m_elements[i].get_short();                          
		}                                                              
		output.write_short_array(r, 0, m_elements.length);             
		break;                                                         
	    }                                                                      
	    case TCKind._tk_ushort: {                                              
		short[] r = new short[m_elements.length];                      
		for (int i = 0; i < m_elements.length; i++) {                  
		    r[i] = m_elements[i].get_ushort();                         
		}                                                              
		output.write_ushort_array(r, 0, m_elements.length);            
		break;                                                         
	    }                                                                      
	    case TCKind._tk_long: {                                                
		int[] r = new int[m_elements.length];                          
		for (int i = 0; i < m_elements.length; i++) {                  
		    r[i] = m_elements[i].get_long();                           
		}                                                              
		output.write_long_array(r, 0, m_elements.length);              
		break;                                                         
	    }                                                                      
	    case TCKind._tk_ulong: {                                               
		int[] r = new int[m_elements.length];                          
		for (int i = 0; i < m_elements.length; i++) {                  
		    r[i] = m_elements[i].get_ulong();                          
		}                                                              
		output.write_ulong_array(r, 0, m_elements.length);             
		break;                                                         
	    }                                                                      
	    case TCKind._tk_longlong: {                                            
		long[] r = new long[m_elements.length];                        
		for (int i = 0; i < m_elements.length; i++) {                  
		    r[i] = m_elements[i].get_longlong();                       
		}                                                              
		output.write_longlong_array(r, 0, m_elements.length);          
		break;                                                         
	    }                                                                      
	    case TCKind._tk_ulonglong: {                                           
		long[] r = new long[m_elements.length];                        
		for (int i = 0; i < m_elements.length; i++) {                  
		    r[i] = m_elements[i].get_ulonglong();                      
		}                                                              
		output.write_ulonglong_array(r, 0, m_elements.length);         
		break;                                                         
	    }                                                                      
	    case TCKind._tk_float: {                                               
		float[] r = new float[m_elements.length];                      
		for (int i = 0; i < m_elements.length; i++) {                  
		    r[i] = m_elements[i].get_float();                          
		}                                                              
		output.write_float_array(r, 0, m_elements.length);             
		break;                                                         
	    }                                                                      
	    case TCKind._tk_double: {                                              
		double[] r = new double[m_elements.length];                    
		for (int i = 0; i < m_elements.length; i++) {                  
		    r[i] = m_elements[i].get_double();                         
		}                                                              
		output.write_double_array(r, 0, m_elements.length);            
		break;                                                         
	    }                                                                      
	    default: {                                                             
		// Any other kind writes each element's own encoding in index order, which matches the
		// default branch of read_from.
		for (int i = 0; i < m_elements.length; i++) {                  
		    ((DynAnyImpl)m_elements[i]).write_to(output);        
		}                                                              
		break;                                                         
	    }                                                                      
            }
	} catch (TypeMismatch ex) {
            // Each checked failure during writing becomes BAD_PARAM with the write-failure message
            // and COMPLETED_NO.
            throw new BAD_PARAM( CoreExceptionMessages.FAILED_WRITE_DYNARRAY_IMPL_TO_STREAM_MSG,
	        1230242080, CompletionStatus.COMPLETED_NO);
	} catch (InvalidValue ex) {
	    throw new BAD_PARAM(
                CoreExceptionMessages.FAILED_WRITE_DYNARRAY_IMPL_TO_STREAM_MSG,
                1230242080, CompletionStatus.COMPLETED_NO);
	} catch (BadKind ex) {
	    throw new BAD_PARAM(
                CoreExceptionMessages.FAILED_WRITE_DYNARRAY_IMPL_TO_STREAM_MSG,
                1230242080, CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * Holds one DynAny per array slot, with its length fixed by the TypeCode. It is set to null by
     * destroy.
     */
    private DynAny[] m_elements;

    /**
     * The current slot for the positional calls. It starts at -1 here, and both constructors set
     * it to 0.
     */
    private int m_index = -1;
}
