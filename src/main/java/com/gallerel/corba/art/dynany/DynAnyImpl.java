/*
 * Holds the behaviour shared by every DynAny kind: the type code and its unaliased form, the
 * owning factory and ORB, a destroyed flag, and default versions of the DynAny operations. Every
 * public operation except destroy and toString first calls check_destroyed, so use after destroy
 * raises OBJECT_NOT_EXIST. The get_ and insert_ defaults throw TypeMismatch and the navigation
 * defaults describe a value with no components, leaving kind-specific behaviour to subclasses.
 * Values move only through read_from and write_to: from_any checks the type and then streams the
 * Any in, to_any streams this value into a new Any, and copy and assign are built from those two.
 */
package com.gallerel.corba.art.dynany;

import com.gallerel.corba.art.CoreExceptionMessages;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.DynamicAny.DynAny;
import org.omg.DynamicAny.DynAnyFactory;
import org.omg.DynamicAny.DynAnyFactoryPackage.InconsistentTypeCode;
import org.omg.DynamicAny.DynAnyPackage.InvalidValue;
import org.omg.DynamicAny.DynAnyPackage.TypeMismatch;

/**
 * Root of hierarchy of DynAny classes. Defines methods common to all
 * DynAny classes. Also contains unified error checking by means of
 * the check_destroyed() method and field access through read_from()
 * and write_to() methods.
 *
 */

abstract class DynAnyImpl
    extends LocalObject
    implements DynAny
{
    /**
     * Set only by destroy and never cleared again; check_destroyed reads it.
     */
    private boolean	 m_destroyed = false; 
    /**
     * The type as given, which may be an alias; type(), to_any and copy all use this form.
     */
    private TypeCode 	 m_typecode;
    /**
     * The same type with alias layers removed, computed once in the constructor so subclasses can
     * work from the real kind through unaliased_tc().
     */
    private TypeCode 	 m_unaliased_tc;
    private DynAnyFactory m_factory;
    /**
     * Used by to_any to create the result Any; destroy leaves this reference in place.
     */
    private ORB	  	 m_orb;
    
    /**
     * type must be non-null, because unalias_tc calls kind() on it straight away.
     */
    DynAnyImpl( TypeCode 	  type, 
    	    	org.omg.CORBA.ORB orb, 
		DynAnyFactoryImpl factory )
    {
	m_typecode = type;
        m_factory = factory;
        m_orb = orb;
	m_unaliased_tc = unalias_tc (m_typecode);
    };
     
    /**
     * Returns null after destroy, which clears this reference, and does not check the destroyed
     * flag.
     */
    DynAnyFactory factory() 
    {
	return m_factory;
    }

    /**
     * @see org.omg.DynamicAny.DynAny#assign
     */

    public void assign(DynAny dyn_any)
	throws TypeMismatch
    {
	check_destroyed ();
	// The check happens before any data moves, so on a mismatch this DynAny is left unchanged.
	if (!type ().equal (dyn_any.type ()))
	    throw new TypeMismatch ();
	try 
	{
	    // The value is transferred by serialising the source to an Any and reading that Any back
	    // in, so the source itself is only read.
	    from_any (dyn_any.to_any ());
	}
	catch (InvalidValue iv)
	{
	    // from_any can report InvalidValue, but assign may only throw TypeMismatch, so the error
	    // is converted.
	    throw new TypeMismatch ();
	}
    }
    
    void check_destroyed ()
    {
        // The three arguments are the message, the minor code and the completion status.
        if (m_destroyed)
        throw new OBJECT_NOT_EXIST
            (
                CoreExceptionMessages.CONTENTS_OF_DYNANY_DESTROYED_MSG, 
                1230242048, 
                CompletionStatus.COMPLETED_NO
            );
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#component_count
     */
     
    public int component_count()
    {
	check_destroyed ();
	// A value without members has no components, so the base count is zero.
	return 0;
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#copy
     */
    public DynAny copy()
    {
	check_destroyed ();

	DynAny copy_dyn = null;

	try
        {
	    // The duplicate is made through the factory from the same, still aliased, type so it gets
	    // the matching subclass, and is then filled from this value's Any.
	    copy_dyn = m_factory.create_dyn_any_from_type_code (m_typecode);

	    copy_dyn.from_any (to_any ());
        }
        catch(TypeMismatch e)
        {
	    // copy declares no checked exceptions, so each of the three failures becomes BAD_PARAM
	    // with the same minor code and differs only in its message.
	    throw new BAD_PARAM 
		(       
		    CoreExceptionMessages.FAILED_TO_COPY_DYNANY_MSG,
		    1230242080,
		    CompletionStatus.COMPLETED_NO
		);
        }
        catch(InvalidValue e)
        {
	    throw new BAD_PARAM
            	(
            	    CoreExceptionMessages.DYNANY_CONTAINS_NO_LEGAL_VALUE_MSG,
	            1230242080,
	    	    CompletionStatus.COMPLETED_NO
		);
        }
        catch(InconsistentTypeCode e)
        {
	    throw new BAD_PARAM 
		(       
		    CoreExceptionMessages.FAILED_TO_COPY_DYNANY_INV_TYPE_MSG,
		    1230242080,
		    CompletionStatus.COMPLETED_NO
		);
        }
	return copy_dyn;
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#current_component
     */
     
    public DynAny current_component()
	throws TypeMismatch
    {
	check_destroyed ();
	// With no components there is no current component, so the default refuses.
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#destroy
     */
     
    public void destroy()
    {
	// A second destroy finds the flag set and does nothing. After destroy, type() and the other
	// checked methods throw, so the nulled fields are not read through them.
	if (!m_destroyed)
	{
	    m_destroyed = true;

	    /*
	     * This is to assist the GC:
	     */
	    m_typecode = null;
	    m_unaliased_tc = null;
	    m_factory = null;
	};
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#equal
     */
     
    public boolean equal(DynAny dyn_any)
    {
	check_destroyed ();

	// A null argument gives false instead of an exception.
	if (dyn_any == null || !type ().equal (dyn_any.type ()))
	    return false;

	// Only the types are compared at this level, so two DynAny values of equal type count as equal
	// whatever they hold.
	return true;
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#from_any
     */
    
    public void from_any(org.omg.CORBA.Any value)
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	// The type check happens here because read_from assumes the stream holds a value of exactly
	// this type.
	if (!type ().equal (value.type ()))
	    throw new TypeMismatch ();
	read_from (value.create_input_stream ());
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_any
     */
     
    public org.omg.CORBA.Any get_any()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	// Each get_ default behaves the same way: after the destroyed check it reports TypeMismatch,
	// since no typed value is stored at this level.
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_boolean
     */
     
    public boolean get_boolean()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_char
     */
     
    public char get_char()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_double
     */
     
    public double get_double()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_dyn_any
     */
     
    public DynAny get_dyn_any()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_float
     */
     
    public float get_float()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_long
     */
     
    public int get_long()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_longlong
     */
     
    public long get_longlong()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_octet
     */
     
    public byte get_octet()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_reference
     */
     
    public org.omg.CORBA.Object get_reference()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_short
     */
     
    public short get_short()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_string
     */
     
    public String get_string()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_typecode
     */
     
    public org.omg.CORBA.TypeCode get_typecode()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_ulong
     */
     
    public int get_ulong()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_ulonglong
     */
     
    public long get_ulonglong()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_ushort
     */
     
    public short get_ushort()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_val
     */
     
    public java.io.Serializable get_val()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_wchar
     */
     
    public char get_wchar()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#get_wstring
     */
     
    public String get_wstring()
	throws TypeMismatch, InvalidValue
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_any
     */
     
    public void insert_any(org.omg.CORBA.Any value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	// Every insert_ method here throws TypeMismatch after the destroyed check. A subclass
	// overrides only the inserts for its own kind.
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_boolean
     */
     
    public void insert_boolean(boolean value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_char
     */
     
    public void insert_char(char value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_double
     */
     
    public void insert_double(double value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_dyn_any
     */
     
    public void insert_dyn_any(DynAny dyn_any)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_float
     */
     
    public void insert_float(float value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_long
     */
     
    public void insert_long(int value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_longlong
     */
     
    public void insert_longlong(long value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_octet
     */
     
    public void insert_octet(byte value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_reference
     */
     
    public void insert_reference(org.omg.CORBA.Object value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_short
     */
     
    public void insert_short(short value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_string
     */
     
    public void insert_string(String value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_typecode
     */
     
    public void insert_typecode(org.omg.CORBA.TypeCode value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_ulong
     */
     
    public void insert_ulong(int value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_ulonglong
     */
     
    public void insert_ulonglong(long value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_ushort
     */
     
    public void insert_ushort(short value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_val
     */
     
    public void insert_val(java.io.Serializable value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_wchar
     */
     
    public void insert_wchar(char value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#insert_wstring
     */
     
    public void insert_wstring(String value)
	throws InvalidValue, TypeMismatch
    {
	check_destroyed ();
	throw new TypeMismatch ();
    }
    
    /**
     * Just checks precondition and returns false. Subclasses with
     * components override this.
     *
     * @see org.omg.DynamicAny.DynAny#next
     */
     
    public boolean next()
    {
	check_destroyed ();
	// With no components there is nothing to advance to.
	return false;
    }
    
    /**
     * Retrieve orb for this DynAny.
     */
    
    ORB orb()
    {
	return m_orb;
    }
    
    /**
     * Reads the content of this DynAny from the InputStream. The
     * method does not check the DynAny's state, or ensure that it is
     * of the correct type. These checks must be made before it is
     * called. It is an implementation detail.
     */
     
    protected abstract void read_from(org.omg.CORBA.portable.InputStream is);
    
    
    /**
     * Uses seek(0).
     *
     * @see org.omg.DynamicAny.DynAny#rewind
     */
     
    public void rewind()
    {
    	check_destroyed ();
    	// Because rewind is defined as seek(0), a subclass that overrides seek gets a matching
    	// rewind.
    	seek (0);
    }
    
    /**
     * Just checks applicability of method.
     *
     * @see org.omg.DynamicAny.DynAny#seek
     */
    
    public boolean seek(int index)
    {
	check_destroyed ();
	// Index 0 is accepted even with no components; any other index, negatives included, gives
	// false.
	if (index == 0)
	    return true;
	return false;
    }

    public String toString() {
	return "DynAnyImpl";
    }
        
    /**
     * @see org.omg.DynamicAny.DynAny#to_any
     */
     
    public org.omg.CORBA.Any to_any()
    {
	check_destroyed ();
	// The Any receives the original, possibly aliased, type code before the value is written, so
	// it reports the same type as type().
	org.omg.CORBA.Any any = m_orb.create_any ();
	any.type (m_typecode);
	write_to (any.create_output_stream ());
	return any;
    }
    
    /**
     * @see org.omg.DynamicAny.DynAny#type
     */
     
    public org.omg.CORBA.TypeCode type()
    {
	check_destroyed ();
	return m_typecode;
    }
    
    /**
     * Return base type if given type is aliased.
     */
    
    protected static TypeCode unalias_tc (TypeCode typecode)
    {
        // A code that is not an alias is returned as it is, without entering the loop.
        if (typecode.kind () != org.omg.CORBA.TCKind.tk_alias)
            return typecode;

        TypeCode tc = typecode;

	try
	{
	    // Each pass follows content_type() down one alias layer; for typedef A of typedef B of
	    // long, A leads to B, then B to long, and the long code is returned at the first non-alias
	    // kind.
	    while (tc.kind () == org.omg.CORBA.TCKind.tk_alias)
	    {
        	tc = tc.content_type ();
		if (tc.kind () != org.omg.CORBA.TCKind.tk_alias)
        	    return tc;
	    }
	}
	catch (org.omg.CORBA.TypeCodePackage.BadKind bk)
	{
            // content_type() throws BadKind for a kind without content; it becomes BAD_PARAM
            // because callers do not declare BadKind.
            throw new BAD_PARAM
                (       
                    CoreExceptionMessages.CANT_FIND_TRUE_TYPE_FOR_ALIAS_TC_MSG,
                    1230242080,
                    CompletionStatus.COMPLETED_NO
    		);
	}
        return typecode;
    }
    
    /**
     * Lets subclasses read the real kind and members; unlike type() it does not check the
     * destroyed flag, and it returns null after destroy.
     */
    TypeCode unaliased_tc()
    {
    	return m_unaliased_tc;
    }
    
    /**
     * Writes the content of this DynAny to the OutputStream. The
     * method does not check the DynAny's state. This check must be
     * made before it is called. It is an implementation detail.
     */
     
    protected abstract void write_to(org.omg.CORBA.portable.OutputStream os);
    
};
