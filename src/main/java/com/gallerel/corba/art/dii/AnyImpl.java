/*
 * Holds one CORBA Any value in one of two forms: a primitive packed into a long with a flag that
 * marks it valid, or a Streamable that is either a typed holder or a GenericStreamable buffer.
 * Each insert method first calls check_insert, which sets the type code and clears the old
 * contents, and then stores the new value. Each typed extract method calls check_extract, which
 * unwinds aliases and checks the kind, and then reads the primitive, the holder's field, or a
 * rewound GenericInputStream. write_value and read_value move the value to and from CDR streams,
 * and equal compares two Anys either by their primitives or by their marshalled octets.
 */
package com.gallerel.corba.art.dii;

import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corbax.Any;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.Streamable;

public class AnyImpl extends Any 
{

    /**
     * Type code of the held value, which may be an alias. It stays null after the String
     * constructor, since fromString sets nothing, and then every check_extract call throws
     * BAD_OPERATION.
     */
    private TypeCode m_typecode;
    /**
     * Bit pattern of a primitive value: a float is kept as its int bits, a double as its long bits
     * and a boolean as 1 or 0. It is only meaningful while m_has_primitive is true.
     */
    private long m_primitive;
    private Streamable m_streamable;
    /**
     * Set only by set_primitive, and cleared by check_insert and insert_Streamable. When it is
     * true, m_primitive rather than m_streamable holds the value.
     */
    private boolean m_has_primitive;
    private ORB m_orb;
    /**
     * Cached reader over m_streamable, created lazily by get_input_stream. It is set to null
     * whenever the contents change, so it never reads from a streamable that has been replaced.
     */
    private org.omg.CORBA.portable.InputStream m_input_stream;

    public AnyImpl (String name) 
    {
	fromString (name);
    }

    public AnyImpl (org.omg.CORBA.Any value) 
    {
	copy (value);
    }

    public AnyImpl (ORB orb) 
    {
	// Starts with the tk_null type, so write_value writes nothing until a value is inserted. The
	// type code comes from the ORB.init() singleton, not from the orb that is passed in.
	m_typecode = ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_null));
	m_orb = orb;
    }

    /**
     * Precondition for every typed extract: a type must be set, its kind after unwinding aliases
     * must equal kind, and either a primitive or a streamable must be present. Each failure throws
     * BAD_OPERATION with COMPLETED_NO.
     */
    private void check_extract (int kind) 
    {
	TypeCode tc = m_typecode;
	if (tc == null) 
	    {
		throw new org.omg.CORBA.BAD_OPERATION (CoreExceptionMessages.NO_TYPE_SET_MSG, 
		1230242048, CompletionStatus.COMPLETED_NO);
	    }
	try 
	    {
		// Follows content_type until the kind is not an alias, so an alias of an alias of long is
		// checked as long. content_type is only called on alias codes, and a BadKind from it is
		// ignored.
		while (tc.kind ().value () == org.omg.CORBA.TCKind._tk_alias) 
		    {
			tc = tc.content_type ();
		    };
	}
	catch (BadKind error) 
	    {
	    }
	if (tc.kind ().value () != kind) 
	    {
		throw new org.omg.CORBA.BAD_OPERATION (CoreExceptionMessages.TYPE_MISMATCH_MSG, 
		1230242048, CompletionStatus.COMPLETED_NO);
	    }
	if (!m_has_primitive && m_streamable == null) 
	    {
		throw new org.omg.CORBA.BAD_OPERATION (CoreExceptionMessages.NO_CONTENTS_IN_ANY_MSG, 
		1230242048, CompletionStatus.COMPLETED_NO);
	    }
    }

    /**
     * Must run before new contents are stored, because it discards the streamable, the cached
     * input stream and the primitive flag. Callers then set either a holder or a primitive.
     */
    private void check_insert (TypeCode type) 
    {
	m_typecode = type;
	m_streamable = null;
	m_input_stream = null;
	has_primitive (false);
    }

    /**
     * The clone refers to the same Streamable object as this Any, because copy assigns the
     * reference.
     */
    public java.lang.Object clone () 
    {
	AnyImpl value = new AnyImpl(m_orb);
	value.copy (this);
	return value;
    }

    /**
     * Copies another AnyImpl field by field. Any other Any implementation makes the cast throw
     * ClassCastException, and its value is then unmarshalled through its own input stream.
     */
    public void copy (org.omg.CORBA.Any value) 
    {
	try 
	    {
		AnyImpl valueA = (AnyImpl)value;
		m_typecode = value.type ();
		m_streamable = valueA.get_streamable ();
		m_input_stream = null;
		m_has_primitive = valueA.has_primitive ();
		m_primitive = valueA.get_primitive ();
	}
	catch (ClassCastException error) 
	    {
		// read_value rebuilds the contents only when m_streamable is null. Otherwise it reads into
		// the streamable that already exists.
		read_value (value.create_input_stream (), value.type ());
	    }
    }
    
    /**
     * Marshals the current value into a fresh GenericStreamable, so reading from the returned
     * stream leaves this Any's own buffer and cached stream unchanged.
     */
    public org.omg.CORBA.portable.InputStream create_input_stream () 
    {
	com.gallerel.corba.art.streamables.GenericStreamable streamable = new com.gallerel.corba.art.streamables.GenericStreamable (m_typecode, m_orb);
	write_value (new com.gallerel.corba.art.streamables.GenericOutputStream (streamable));
	return new com.gallerel.corba.art.streamables.GenericInputStream (streamable);
    }

    /**
     * Writes go into m_streamable, which is created from the current type code on first use. The
     * cast requires any m_streamable that already exists to be a GenericStreamable.
     */
    public org.omg.CORBA.portable.OutputStream create_output_stream () 
    {
	if (null == m_streamable) {
	    m_streamable = new com.gallerel.corba.art.streamables.GenericStreamable (m_typecode, m_orb);
	}
	return new com.gallerel.corba.art.streamables.GenericOutputStream ((com.gallerel.corba.art.streamables.GenericStreamable)m_streamable);
    }

    public boolean equal (org.omg.CORBA.Any value) 
    {
	// The instanceof test is always true for a non-null value. A different Any implementation
	// is first copied into an AnyImpl before it is compared.
	if (value == null || !(value instanceof org.omg.CORBA.Any)) 
	    {
		return false;
	    }
	AnyImpl anyImp = (value instanceof AnyImpl) ? (AnyImpl)value : new AnyImpl (m_orb);
	if (anyImp != value) 
	    {
		anyImp.copy (value);
	    }
	// The type codes must match before the values are compared at all.
	if (!anyImp.type ().equal (m_typecode)) 
	    {
		return false;
	    }
	// When both sides hold primitives, their bit patterns are compared. For doubles this makes 0.0
	// and -0.0 unequal, because their long bits differ, while two NaNs that doubleToLongBits maps
	// to the same canonical bits are equal.
	if (m_has_primitive && anyImp.has_primitive ()) 
	    {
		return m_primitive == anyImp.get_primitive ();
	    }
	// In every other case, including one side primitive and the other streamable, both values are
	// written to CDR streams and the resulting octet arrays are compared for equal length and
	// equal bytes.
	com.gallerel.corba.art.cdr.OutStreamImpl thisStream = new com.gallerel.corba.art.cdr.OutStreamImpl (m_orb);
	com.gallerel.corba.art.cdr.OutStreamImpl anyStream = new com.gallerel.corba.art.cdr.OutStreamImpl (m_orb);
	write_value ((org.omg.CORBA.portable.OutputStream)thisStream);
	anyImp.write_value ((org.omg.CORBA.portable.OutputStream)anyStream);
	byte[] thisOctets = thisStream.octets ();
	byte[] anyOctets = anyStream.octets ();
	if (thisOctets.length != anyOctets.length) 
	    {
		return false;
	    }
	for (int i = 0; i < thisOctets.length; i++) 
	    {
		if (thisOctets [i] != anyOctets[i]) 
		    {
			return false;
		    }
	    }
	return true;
    }

    public org.omg.CORBA.Object extract_Object () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_objref);
	// A holder inserted by insert_Object returns its value directly. Any other streamable must be
	// a GenericStreamable, which is read as an object reference.
	if (null != m_streamable) 
	    {
		if (m_streamable instanceof org.omg.CORBA.ObjectHolder) 
		    {
			org.omg.CORBA.ObjectHolder holder = (org.omg.CORBA.ObjectHolder)m_streamable;
			return holder.value;
		    }
		else 
		    {
			return get_input_stream ().read_Object ();
		    }
	    }
	throw new org.omg.CORBA.BAD_PARAM (CoreExceptionMessages.STREAMABLE_IS_NULL_MSG, 
	1230242048, CompletionStatus.COMPLETED_NO);
    }

    public org.omg.CORBA.Principal extract_Principal () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_Principal);
	if (null != m_streamable) 
	    {
		if (m_streamable instanceof org.omg.CORBA.PrincipalHolder) 
		    {
			org.omg.CORBA.PrincipalHolder holder = (org.omg.CORBA.PrincipalHolder)m_streamable;
			return holder.value;
		    }
		else 
		    {
			return get_input_stream ().read_Principal ();
		    }
	    }
	throw new org.omg.CORBA.BAD_PARAM (CoreExceptionMessages.STREAMABLE_IS_NULL_MSG, 
	1230242048, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Performs no type check and returns the stored streamable itself, throwing BAD_INV_ORDER only
     * when none is held.
     */
    public Streamable extract_Streamable ()
	throws org.omg.CORBA.BAD_INV_ORDER 
    {
	if (null != m_streamable) 
	    {
		return m_streamable;
	    }
	throw new org.omg.CORBA.BAD_INV_ORDER 
	(CoreExceptionMessages.STREAMABLE_IS_NULL_MSG, 
	1230242077, CompletionStatus.COMPLETED_NO);
    }

    public org.omg.CORBA.TypeCode extract_TypeCode () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_TypeCode);
	if (null != m_streamable) 
	    {
		if (m_streamable instanceof org.omg.CORBA.TypeCodeHolder) 
		    {
			org.omg.CORBA.TypeCodeHolder holder = (org.omg.CORBA.TypeCodeHolder)m_streamable;
			return holder.value;
		    }
		else 
		    {
			return get_input_stream ().read_TypeCode ();
		    }
	    }
	throw new org.omg.CORBA.BAD_PARAM (CoreExceptionMessages.STREAMABLE_IS_NULL_MSG, 
	1230242048, CompletionStatus.COMPLETED_NO);
    }

    public java.io.Serializable extract_Value ()
	throws org.omg.CORBA.BAD_OPERATION 
    {
	// Performs no kind check. get_input_stream throws BAD_PARAM unless the contents are a
	// GenericStreamable.
	return ((org.omg.CORBA_2_3.portable.InputStream)get_input_stream ()).read_value ();
    }

    public org.omg.CORBA.Any extract_any () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_any);
	if (null != m_streamable) 
	    {
		if (m_streamable instanceof org.omg.CORBA.AnyHolder) 
		    {
			org.omg.CORBA.AnyHolder holder = (org.omg.CORBA.AnyHolder)m_streamable;
			return holder.value;
		    }
		else 
		    {
			return get_input_stream ().read_any ();
		    }
	    }
	throw new org.omg.CORBA.BAD_PARAM (CoreExceptionMessages.STREAMABLE_IS_NULL_MSG, 
	1230242048, CompletionStatus.COMPLETED_NO);
    }

    public boolean extract_boolean () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_boolean);
	if (has_primitive ()) 
	    {
		// Any positive stored value counts as true. insert_boolean and read_value store only 1 or
		// 0.
		if (m_primitive > 0) 
		    {
			return true;
		    }
		else 
		    {
			return false;
		    }
	    }
	return get_input_stream ().read_boolean ();
    }

    public char extract_char () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_char);
	if (has_primitive ()) 
	    {
		return (char)m_primitive;
	    }
	return get_input_stream ().read_char ();
    }

    public double extract_double () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_double);
	if (has_primitive ()) 
	    {
		// Rebuilds the double from the long bits that insert_double stored.
		return Double.longBitsToDouble (m_primitive);
	    }
	return get_input_stream ().read_double ();
    }

    public java.math.BigDecimal extract_fixed () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_fixed);
	if (null != m_streamable) 
	    {
		if (m_streamable instanceof org.omg.CORBA.FixedHolder) 
		    {
			org.omg.CORBA.FixedHolder holder = (org.omg.CORBA.FixedHolder)m_streamable;
			return holder.value;
		    }
		else 
		    {
			// A fixed value needs its type code to know the number of digits and the scale, so the
			// read goes through the corbax stream extension, which accepts a TypeCode.
			com.gallerel.corbax.portable.InputStream in = (com.gallerel.corbax.portable.InputStream)get_input_stream ();
			return in.read_fixed (m_typecode);
		    }
	    }
	throw new org.omg.CORBA.BAD_PARAM (CoreExceptionMessages.STREAMABLE_IS_NULL_MSG, 
	1230242048, CompletionStatus.COMPLETED_NO);
    }

    public float extract_float () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_float);
	if (has_primitive ()) 
	    {
		// Only the low 32 bits are used, since insert_float stores Float.floatToIntBits.
		int floatBits = (int)m_primitive;
		return Float.intBitsToFloat (floatBits);
	    }
	return get_input_stream ().read_float ();
    }

    public int extract_long () 
    {
	//  An enum is accepted as well; its ordinal value is returned.
	try 
	    {
		// If the kind is not long, the enum check runs instead. If that check also fails, its
		// BAD_OPERATION propagates, so a short is rejected here.
		check_extract (org.omg.CORBA.TCKind._tk_long);
	}
	catch (org.omg.CORBA.BAD_OPERATION ex) 
	    {
		check_extract (org.omg.CORBA.TCKind._tk_enum);
	    }
    	if (has_primitive ()) 
	    {
		return (int)m_primitive;
	    }
	return get_input_stream ().read_long ();
    }

    public long extract_longlong () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_longlong);
	if (has_primitive ()) 
	    {
		return m_primitive;
	    }
	return get_input_stream ().read_longlong ();
    }

    public byte extract_octet () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_octet);
	if (has_primitive ()) 
	    {
		return (byte)m_primitive;
	    }
	return get_input_stream ().read_octet ();
    }

    public short extract_short () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_short);
	if (has_primitive ()) 
	    {
		return (short)m_primitive;
	    }
	return get_input_stream ().read_short ();
    }

    public String extract_string () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_string);
	if (null != m_streamable) 
	    {
		if (m_streamable instanceof org.omg.CORBA.StringHolder) 
		    {
			org.omg.CORBA.StringHolder holder = (org.omg.CORBA.StringHolder)m_streamable;
			return holder.value;
		    }
		else 
		    {
			return get_input_stream ().read_string ();
		    }
	    }
	throw new org.omg.CORBA.BAD_PARAM (CoreExceptionMessages.STREAMABLE_IS_NULL_MSG, 
	1230242048, CompletionStatus.COMPLETED_NO);
    }

    public int extract_ulong () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_ulong);
	if (has_primitive ()) 
	    {
		// A ulong is kept as a sign-extended int, so values above 2147483647 come back negative:
		// 4294967295 returns -1.
		return (int)m_primitive;
	    }
	return get_input_stream ().read_ulong ();
    }

    public long extract_ulonglong () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_ulonglong);
	if (has_primitive ()) 
	    {
		return m_primitive;
	    }
	return get_input_stream ().read_ulonglong ();
    }

    public short extract_ushort () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_ushort);
	if (has_primitive ()) 
	    {
		// The unsigned value comes back in a signed short, so 65535 returns -1.
		return (short)m_primitive;
	    }
	return get_input_stream ().read_ushort ();
    }

    public char extract_wchar () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_wchar);
	if (has_primitive ()) 
	    {
		return (char)m_primitive;
	    }
	return get_input_stream ().read_wchar ();
    }

    public String extract_wstring () 
    {
	check_extract (org.omg.CORBA.TCKind._tk_wstring);
	if (null != m_streamable) 
	    {
		if (m_streamable instanceof com.gallerel.corba.art.streamables.WstringHolder) 
		    {
			com.gallerel.corba.art.streamables.WstringHolder holder = (com.gallerel.corba.art.streamables.WstringHolder)m_streamable;
			return holder.value;
		    }
		else 
		    {
			return get_input_stream ().read_wstring ();
		    }
	    }
	throw new org.omg.CORBA.BAD_PARAM (CoreExceptionMessages.STREAMABLE_IS_NULL_MSG, 
	1230242048, CompletionStatus.COMPLETED_NO);
    }

    public void fromString (String str) 
    {
    }

    /**
     * Requires a GenericStreamable and rewinds it on every call, so each extract reads from the
     * start of the buffer. The GenericInputStream is built once and reused until the contents
     * change.
     */
    private org.omg.CORBA.portable.InputStream get_input_stream () 
    {
	if (!(m_streamable instanceof com.gallerel.corba.art.streamables.GenericStreamable)) 
	    {
		throw new org.omg.CORBA.BAD_PARAM (CoreExceptionMessages.STREAMABLE_MUST_BE_GENERICSTREAMBLE_MSG, 
		1230242081, CompletionStatus.COMPLETED_NO);
	    }
	((com.gallerel.corba.art.streamables.GenericStreamable)m_streamable).rewind ();
	if (m_input_stream == null) {
	    m_input_stream = new com.gallerel.corba.art.streamables.GenericInputStream ((com.gallerel.corba.art.streamables.GenericStreamable)m_streamable);
	}
	return m_input_stream;
    }

    public long get_primitive () 
    {
	return m_primitive;
    }

    public Streamable get_streamable () 
    {
	return m_streamable;
    }

    public boolean has_primitive () 
    {
	return m_has_primitive;
    }

    public void has_primitive (boolean value) 
    {
	m_has_primitive = value;
    }

    public void insert_Object (org.omg.CORBA.Object value) 
    {
	// Without an explicit type, the value is typed as the generic CORBA Object interface.
	TypeCode type = ORB.init ().create_interface_tc ("IDL:omg.org/CORBA/Object:1.0", "Object");
	check_insert (type);
	m_streamable = new org.omg.CORBA.ObjectHolder (value);
    }

    public void insert_Object (org.omg.CORBA.Object value, org.omg.CORBA.TypeCode type) 
    {
	check_insert (type);
	m_streamable = new org.omg.CORBA.ObjectHolder (value);
    }

    public void insert_Principal (org.omg.CORBA.Principal value) 
    {
	// A Principal is kept in a holder instead of as a primitive.
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_Principal)));
	m_streamable = new org.omg.CORBA.PrincipalHolder (value);
    }

    public void insert_Streamable (Streamable value) 
    {
	if (null == value) 
	    {
		throw new org.omg.CORBA.BAD_PARAM (CoreExceptionMessages.STREAMABLE_IS_NULL_MSG, 
		1230242048, CompletionStatus.COMPLETED_NO);
	    }
	m_streamable = value;
	m_input_stream = null;
	// The type is taken from the streamable itself, so it matches whatever that streamable writes.
	m_typecode = m_streamable._type ();
	has_primitive (false);
    }

    public void insert_TypeCode (org.omg.CORBA.TypeCode value) 
    {
	TypeCode type = null;
	// A null TypeCode is still stored in the holder, but the Any is typed tk_null, so write_value
	// writes nothing for it.
	if (value == null) 
	    {
		type = ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_null));
	    }
	else 
	    {
		type = ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_TypeCode));
	    }
	check_insert (type);
	m_streamable = new org.omg.CORBA.TypeCodeHolder (value);
    }

    public void insert_Value (java.io.Serializable value)  
    {
	// The value is typed as ValueBase. Because check_insert has just set the streamable to null,
	// create_output_stream builds a fresh GenericStreamable for the write.
	TypeCode type = ORB.init ().create_value_tc ("IDL:omg.org/CORBA/ValueBase:1.0", "ValueBase", (short)0, null, null);
	check_insert (type);
	((org.omg.CORBA_2_3.portable.OutputStream)create_output_stream ()).write_value (value);
    }

    public void insert_Value (java.io.Serializable value, org.omg.CORBA.TypeCode type)
	throws org.omg.CORBA.MARSHAL 
    {
	// This form only replaces the type code and does not call check_insert. An existing
	// GenericStreamable is written into again, and the primitive flag and the cached input stream
	// stay as they were.
	m_typecode = type;
	((org.omg.CORBA_2_3.portable.OutputStream)create_output_stream ()).write_value (value);
    }

    public void insert_any (org.omg.CORBA.Any value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_any)));
	m_streamable = new org.omg.CORBA.AnyHolder (value);
    }

    public void insert_boolean (boolean value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_boolean)));
	if (value) 
	    {
		set_primitive (1);
	    }
	else 
	    {
		set_primitive (0);
	    }
    }

    public void insert_char (char value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_char)));
	set_primitive ((long)value);
    }

    public void insert_double (double value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_double)));
	set_primitive (Double.doubleToLongBits (value));
    }

    public void insert_fixed (java.math.BigDecimal value) 
    {
	// The digit count is the number of digit characters in toString. For 123.45 the scale is 2 and
	// there are 5 digits.
	short scale = (short)value.scale ();
	short digits = 0;
	String str = value.toString ();
	for (int i = 0; i < str.length (); i++) 
	    {
		if (java.lang.Character.isDigit (str.charAt (i))) 
		    {
			digits++;
		    }
	    }
	// A negative scale or more than 31 digits is rejected with DATA_CONVERSION. For example 1.2E+3
	// has a scale of -2.
	if (scale < 0 || digits > 31) 
	    {
		throw new org.omg.CORBA.DATA_CONVERSION (CoreExceptionMessages.TOO_MANY_NUMBERS_MSG, 
		1230242049, CompletionStatus.COMPLETED_NO);
	    }
	// The fixed type code is set before writing, so create_output_stream builds its
	// GenericStreamable with that type.
	check_insert (ORB.init ().create_fixed_tc (digits, scale));
	com.gallerel.corbax.portable.OutputStream out = (com.gallerel.corbax.portable.OutputStream)create_output_stream ();
	out.write_fixed (value, digits, scale);
    }

    public void insert_float (float value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_float)));
	set_primitive (Float.floatToIntBits (value));
    }

    public void insert_long (int value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_long)));
	set_primitive (value);
    }

    public void insert_longlong (long value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_longlong)));
	set_primitive (value);
    }

    public void insert_octet (byte value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_octet)));
	set_primitive (value);
    }

    public void insert_short (short value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_short)));
	set_primitive (value);
    }

    public void insert_string (String value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_string)));
	m_streamable = new org.omg.CORBA.StringHolder (value);
    }

    public void insert_ulong (int value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_ulong)));
	set_primitive (value);
    }

    public void insert_ulonglong (long value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_ulonglong)));
	set_primitive (value);
    }

    public void insert_ushort (short value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_ushort)));
	set_primitive (value);
    }

    public void insert_wchar (char value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_wchar)));
	set_primitive (value);
    }

    public void insert_wstring (String value) 
    {
	check_insert (ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (org.omg.CORBA.TCKind._tk_wstring)));
	m_streamable = new com.gallerel.corba.art.streamables.WstringHolder (value);
    }

    /**
     * Reads into the existing streamable when there is one, and then the type argument is not
     * used. Otherwise the switch picks the storage form from type.kind(). Aliases are not unwound
     * here, so an alias of a primitive goes to the default branch.
     */
    public void read_value (org.omg.CORBA.portable.InputStream input, org.omg.CORBA.TypeCode type) 
    {
	if (m_streamable != null) 
	    {
		m_streamable._read (input);
	    }
	else 
	    {
		check_insert (type);
		switch (type.kind ().value ()) 
		    {
		    case org.omg.CORBA.TCKind._tk_null:
		    case org.omg.CORBA.TCKind._tk_void:
			// Null and void carry no data, so nothing is read.
			break;
		    case org.omg.CORBA.TCKind._tk_short:
			set_primitive (input.read_short ());
			break;
		    case org.omg.CORBA.TCKind._tk_long:
			set_primitive (input.read_long ());
			break;
		    case org.omg.CORBA.TCKind._tk_ushort:
			set_primitive (input.read_ushort ());
			break;
		    case org.omg.CORBA.TCKind._tk_ulong:
			set_primitive (input.read_ulong ());
			break;
		    case org.omg.CORBA.TCKind._tk_float:
			// insert_float stores the bit pattern and also resets the type to the ORB's primitive
			// float type code. insert_double below does the same for doubles.
			insert_float (input.read_float ());
			break;
		    case org.omg.CORBA.TCKind._tk_double:
			insert_double (input.read_double ());
			break;
		    case org.omg.CORBA.TCKind._tk_boolean:
			set_primitive (input.read_boolean () ? 1 : 0);
			break;
		    case org.omg.CORBA.TCKind._tk_char:
			set_primitive (input.read_char ());
			break;
		    case org.omg.CORBA.TCKind._tk_octet:
			set_primitive (input.read_octet ());
			break;
		    case org.omg.CORBA.TCKind._tk_longlong:
			set_primitive (input.read_longlong ());
			break;
		    case org.omg.CORBA.TCKind._tk_ulonglong:
			set_primitive (input.read_ulonglong ());
			break;
		    case org.omg.CORBA.TCKind._tk_wchar:
			set_primitive (input.read_wchar ());
			break;
		    case org.omg.CORBA.TCKind._tk_string:
			// String, wstring, any and Principal values go into holders through their insert
			// methods, which reset the type to the matching primitive type code.
			insert_string (input.read_string ());
			break;
		    case org.omg.CORBA.TCKind._tk_wstring:
			insert_wstring (input.read_wstring ());
			break;
		    case org.omg.CORBA.TCKind._tk_any:
			// insert_any keeps tk_any as this Any's type and holds the inner Any.
			insert_any (input.read_any ());
			break;
		    case org.omg.CORBA.TCKind._tk_Principal:
			insert_Principal (input.read_Principal ());
			break;
		    default:
			// Every other kind, such as struct, sequence, enum, object reference, TypeCode, fixed
			// or alias, is unmarshalled into a GenericStreamable built from the type code just
			// set.
			m_streamable = new com.gallerel.corba.art.streamables.GenericStreamable (m_typecode, m_orb);
			m_streamable._read (input);
			break;
		    }
	    }
    }

    /**
     * Changes neither the type nor the streamable, so callers run check_insert first to set the
     * type and discard the old contents.
     */
    public void set_primitive (long value) 
    {
	has_primitive (true);
	m_primitive = value;
    }

    public String toString () 
    {
	return "AnyImpl";
    }

    public org.omg.CORBA.TypeCode type () 
    {
	return m_typecode;
    }
    
    public void type (TypeCode type) 
    {
	// Replacing the type also discards the current contents.
	check_insert (type);
    }

    /**
     * Writes the primitive in the form given by the kind of m_typecode, undoing the packing done
     * on insert. Kinds that are not listed write nothing.
     */
    private void write_prim_value (org.omg.CORBA.portable.OutputStream output) 
    {
	switch (m_typecode.kind ().value ()) 
	    {
	    case org.omg.CORBA.TCKind._tk_short:
		output.write_short ((short)m_primitive);
		break;
		
	    case org.omg.CORBA.TCKind._tk_long:
		output.write_long ((int)m_primitive);
		break;
		
	    case org.omg.CORBA.TCKind._tk_ushort:
		output.write_ushort ((short)m_primitive);
		break;
		
	    case org.omg.CORBA.TCKind._tk_ulong:
		output.write_ulong ((int)m_primitive);
		break;
		
	    case org.omg.CORBA.TCKind._tk_float:
		output.write_float (Float.intBitsToFloat ((int)m_primitive));
		break;
		
	    case org.omg.CORBA.TCKind._tk_double:
		output.write_double (Double.longBitsToDouble (m_primitive));
		break;
		
	    case org.omg.CORBA.TCKind._tk_boolean:
		output.write_boolean (m_primitive != 0);
		break;
		
	    case org.omg.CORBA.TCKind._tk_char:
		output.write_char ((char)m_primitive);
		break;
		
	    case org.omg.CORBA.TCKind._tk_octet:
		output.write_octet ((byte)m_primitive);
		break;
		
	    case org.omg.CORBA.TCKind._tk_longlong:
		output.write_longlong (m_primitive);
		break;
		
	    case org.omg.CORBA.TCKind._tk_ulonglong:
		output.write_ulonglong (m_primitive);
		break;
		
	    case org.omg.CORBA.TCKind._tk_wchar:
		output.write_wchar ((char)m_primitive);
		break;

	    default:
	    }
    }

    public void write_value (org.omg.CORBA.portable.OutputStream output) 
    {
	int kind = m_typecode.kind ().value ();
	// Null and void write nothing. Otherwise the primitive is written if one is held, else the
	// streamable, and an empty Any throws BAD_PARAM.
	if (kind != org.omg.CORBA.TCKind._tk_null && kind != org.omg.CORBA.TCKind._tk_void) 
	    {
		if (has_primitive ()) 
		    {
			write_prim_value (output);
		    }
		else 
		    {
			if (m_streamable == null) 
			    {
				throw new org.omg.CORBA.BAD_PARAM (CoreExceptionMessages.STREAMABLE_IS_NULL_MSG,
				1230242048, CompletionStatus.COMPLETED_NO);
			    }
			m_streamable._write (output);
		    }
	    }
    }
}
