/*
 * Builds DynAny objects for a CORBA Any or a bare TypeCode, choosing the concrete DynAny class by
 * the kind of the type after any alias layers are removed. Both creation methods share one
 * dispatch table and give each new object the ORB and this factory, so the object can later create
 * further DynAny values through the same factory, as copy does. Long double kinds raise MARSHAL
 * with COMPLETED_NO, and any kind outside the table raises InconsistentTypeCode.
 */
package com.gallerel.corba.art.dynany;

import com.gallerel.corba.art.CoreExceptionMessages;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TypeCode;
import org.omg.DynamicAny.DynAny;
import org.omg.DynamicAny.DynAnyFactory;
import org.omg.DynamicAny.DynAnyFactoryPackage.InconsistentTypeCode;

public class DynAnyFactoryImpl
    extends LocalObject
    implements DynAnyFactory
{
    
    /**
     * ORB handed to every DynAny built here; DynAnyImpl.to_any uses it to create the Any it
     * returns.
     */
    private org.omg.CORBA.ORB    m_orb;
    
    public DynAnyFactoryImpl( org.omg.CORBA.ORB orb ) {
	m_orb = orb;
    }
    
    /**
     * @see org.omg.DynamicAny.DynAnyFactory#create_dyn_any
     */
     
    public DynAny create_dyn_any(org.omg.CORBA.Any value)
	throws InconsistentTypeCode
    {
	// Aliases are stripped only to pick the class, so a typedef of a struct goes to DynStructImpl;
	// the Any passed on still carries its original, possibly aliased, type.
	TypeCode	tc = DynAnyImpl.unalias_tc (value.type ());
    	    	
    	switch (tc.kind ().value ())
    	{    	
	    // The switch uses the int value of TCKind because only constants can be case labels.
	    case org.omg.CORBA.TCKind._tk_fixed:
		return new DynFixedImpl (value, m_orb, this);
	    case org.omg.CORBA.TCKind._tk_value:
		return new DynValueImpl (value, m_orb, this);
	    // Exceptions are handled by the same class as structs.
	    case org.omg.CORBA.TCKind._tk_struct:
	    case org.omg.CORBA.TCKind._tk_except:
		return new DynStructImpl (value, m_orb, this);
	    case org.omg.CORBA.TCKind._tk_union:
		return new DynUnionImpl (value, m_orb, this);
	    case org.omg.CORBA.TCKind._tk_enum:
		return new DynEnumImpl (value, m_orb, this);
	    case org.omg.CORBA.TCKind._tk_sequence:
		return new DynSequenceImpl (value, m_orb, this);
	    case org.omg.CORBA.TCKind._tk_array:
		return new DynArrayImpl (value, m_orb, this);
	    // All scalar, string, object reference, nested any, TypeCode and value box kinds share
	    // DynBasicImpl. tk_void has no case here, so an Any of void type falls to default and
	    // throws InconsistentTypeCode, while create_dyn_any_from_type_code accepts it.
	    case org.omg.CORBA.TCKind._tk_octet:
	    case org.omg.CORBA.TCKind._tk_char:
	    case org.omg.CORBA.TCKind._tk_wchar:
	    case org.omg.CORBA.TCKind._tk_boolean:
	    case org.omg.CORBA.TCKind._tk_short:
	    case org.omg.CORBA.TCKind._tk_long:
	    case org.omg.CORBA.TCKind._tk_ushort:
	    case org.omg.CORBA.TCKind._tk_ulong:
	    case org.omg.CORBA.TCKind._tk_float:
	    case org.omg.CORBA.TCKind._tk_double:
    	    case org.omg.CORBA.TCKind._tk_longlong:
    	    case org.omg.CORBA.TCKind._tk_ulonglong:
	    case org.omg.CORBA.TCKind._tk_string:
	    case org.omg.CORBA.TCKind._tk_wstring:
	    case org.omg.CORBA.TCKind._tk_objref:
	    case org.omg.CORBA.TCKind._tk_any:
	    case org.omg.CORBA.TCKind._tk_TypeCode:
	    case org.omg.CORBA.TCKind._tk_value_box:
		return new DynBasicImpl (value, m_orb, this);
	    // Long double has no Java mapping, so it is rejected with a MARSHAL system exception
	    // rather than InconsistentTypeCode; the second argument is the minor code.
	    case org.omg.CORBA.TCKind._tk_longdouble:
		throw new MARSHAL
		    (
			CoreExceptionMessages.LONG_DOUBLE_NOT_IN_JAVA_MAPPING,
			1230242053,
			CompletionStatus.COMPLETED_NO
		    );
	    // tk_null and every other kind without a case end here; tk_alias cannot reach this switch
	    // because unalias_tc has already removed it.
	    default:
		throw new InconsistentTypeCode ();
    	}
    }
    
    /**
     * @see org.omg.DynamicAny.DynAnyFactory#create_dyn_any_from_type_code
     */
    public DynAny create_dyn_any_from_type_code(org.omg.CORBA.TypeCode type)
	throws InconsistentTypeCode
    {
        // Same dispatch as create_dyn_any, but each object is built from the type alone instead of
        // being read from an Any. Here tk_void is listed and goes to DynBasicImpl.
        switch (DynAnyImpl.unalias_tc (type).kind ().value ())
        {
	    case org.omg.CORBA.TCKind._tk_fixed:
		return new DynFixedImpl (type, m_orb, this);
	    case org.omg.CORBA.TCKind._tk_value:
		return new DynValueImpl (type, m_orb, this);
	    case org.omg.CORBA.TCKind._tk_struct:
	    case org.omg.CORBA.TCKind._tk_except:
		return new DynStructImpl (type, m_orb, this);
	    case org.omg.CORBA.TCKind._tk_union:
		return new DynUnionImpl (type, m_orb, this);
	    case org.omg.CORBA.TCKind._tk_enum:
		return new DynEnumImpl (type, m_orb, this);
	    case org.omg.CORBA.TCKind._tk_sequence:
		return new DynSequenceImpl (type, m_orb, this);
	    case org.omg.CORBA.TCKind._tk_array:
		return new DynArrayImpl (type, m_orb, this);
	    case org.omg.CORBA.TCKind._tk_octet:
	    case org.omg.CORBA.TCKind._tk_char:
	    case org.omg.CORBA.TCKind._tk_wchar:
	    case org.omg.CORBA.TCKind._tk_boolean:
	    case org.omg.CORBA.TCKind._tk_short:
	    case org.omg.CORBA.TCKind._tk_long:
	    case org.omg.CORBA.TCKind._tk_ushort:
	    case org.omg.CORBA.TCKind._tk_ulong:
	    case org.omg.CORBA.TCKind._tk_float:
	    case org.omg.CORBA.TCKind._tk_double:
	    case org.omg.CORBA.TCKind._tk_void:
	    case org.omg.CORBA.TCKind._tk_longlong:
    	    case org.omg.CORBA.TCKind._tk_ulonglong:
	    case org.omg.CORBA.TCKind._tk_string:
	    case org.omg.CORBA.TCKind._tk_wstring:
	    case org.omg.CORBA.TCKind._tk_objref:
	    case org.omg.CORBA.TCKind._tk_any:
	    case org.omg.CORBA.TCKind._tk_TypeCode:
	    case org.omg.CORBA.TCKind._tk_value_box:
		return new DynBasicImpl (type, m_orb, this);
	    case org.omg.CORBA.TCKind._tk_longdouble:
		throw new MARSHAL
		    (
			CoreExceptionMessages.LONG_DOUBLE_NOT_IN_JAVA_MAPPING,
			1230242053,
			CompletionStatus.COMPLETED_NO
		    );
	    default:
		throw new InconsistentTypeCode ();
        }
    }

    public String toString() {
	return "DynAnyFactoryImpl";
    }
    
}
