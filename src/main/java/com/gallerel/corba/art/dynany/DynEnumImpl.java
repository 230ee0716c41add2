/*
 * Represents an IDL enum value as a DynAny by keeping its ordinal in an inner DynAny of TypeCode
 * tk_ulong and translating between ordinals and member names through the enum's unaliased
 * TypeCode. Names become ordinals by a linear search of the member names, and ordinals are
 * range-checked against member_count before they are stored. Marshaling is delegated to the inner
 * DynAny, so an enum travels as a bare ulong. The generic string and ulong accessors are routed to
 * the name and ordinal operations.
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
import org.omg.CORBA.TypeCodePackage.Bounds;
import org.omg.DynamicAny.DynAny;
import org.omg.DynamicAny.DynAnyFactoryPackage.InconsistentTypeCode;
import org.omg.DynamicAny.DynAnyPackage.InvalidValue;
import org.omg.DynamicAny.DynAnyPackage.TypeMismatch;
import org.omg.DynamicAny.DynEnum;

public class DynEnumImpl extends DynAnyImpl implements DynEnum {
    /**
     * The inner ulong DynAny holding the ordinal; read_from, write_to and the accessors go through
     * it, so both constructors create it before anything else.
     */
    private DynAny m_value;


    public DynEnumImpl(Any any, ORB orb, DynAnyFactoryImpl factory) {
        super(any.type(), orb, factory);
        try {
            m_value = factory.create_dyn_any_from_type_code(orb.get_primitive_tc(TCKind.tk_ulong));
        } catch (InconsistentTypeCode ex) {
            // Will not occur
            throw new BAD_PARAM( CoreExceptionMessages.FAILED_TO_CREATE_DYNENUMIMPL_INV_TC_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
        }
        try {
            // The TypeCode kind is checked only after the value has been read, and a non-enum
            // TypeCode still ends in BAD_PARAM below.
            from_any(any);
        } catch (TypeMismatch ex) {
            throw new BAD_PARAM( CoreExceptionMessages.FAILED_TO_CREATE_DYNENUMIMPL_INV_TC_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
        } catch (InvalidValue ex) {
            throw new BAD_PARAM( CoreExceptionMessages.FAILED_TO_CREATE_DYNENUMIMPL_INV_TC_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
        }
        if (unaliased_tc().kind() != TCKind.tk_enum ) {
            throw new BAD_PARAM( CoreExceptionMessages.FAILED_TO_CREATE_DYNENUMIMPL_INV_TC_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
        }
    }

    DynEnumImpl(TypeCode tc, ORB orb, DynAnyFactoryImpl factory) {
        super(tc, orb, factory);
        try {
            m_value = factory.create_dyn_any_from_type_code(orb.get_primitive_tc(TCKind.tk_ulong));
            // A new enum starts at its first member; a TypeCode with no members fails
            // member_name(0) with Bounds, reported as BAD_PARAM.
            set_as_string( (DynAnyImpl.unalias_tc(tc)).member_name(0) );
        } catch (Bounds ex) {
            throw new BAD_PARAM( CoreExceptionMessages.FAILED_CREATE_DYNANYENUM_INV_TC_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
        } catch (InvalidValue invalidvalue) {
            throw new BAD_PARAM( CoreExceptionMessages.FAILED_CREATE_DYNANYENUM_INV_TC_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
        } catch (InconsistentTypeCode inconsistenttypecode) {
            throw new BAD_PARAM( CoreExceptionMessages.FAILED_CREATE_DYNANYENUM_INV_TC_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
        } catch (BadKind badkind) {
            throw new BAD_PARAM( CoreExceptionMessages.FAILED_CREATE_DYNANYENUM_INV_TC_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
        }
    }

    // org.omg.DynamicAny.DynAnyOperations
    public int component_count() {
        check_destroyed();
        // An enum exposes one component, the ordinal.
        return 1;
    }

    public DynAny current_component() {
        check_destroyed();
        // Returns the inner DynAny itself rather than a copy, so inserts on it change this enum's
        // ordinal.
        return m_value;
    }

    public void destroy() {
        super.destroy();
        m_value = null;
    }

    public boolean equal(DynAny dyn_any) {
        check_destroyed();
        if (!super.equal(dyn_any)) {
            return false;
        }
        try {
            // After super.equal, the ordinals are compared through the inner DynAnys.
            if (!current_component().equal(dyn_any.current_component())) {
                return false;
            }
        } catch (TypeMismatch ex) {
            return false;
        }
        return true;
    }

    // DynEnumOperations
    public String get_as_string() {
        check_destroyed();
        try {
            int v = get_as_ulong();
            // An ordinal outside the member range (such as one read from a stream) yields null
            // rather than an exception.
            if (v < unaliased_tc().member_count() ) {
                return unaliased_tc().member_name(v);
            }
        } catch (Bounds ex) {
            throw new BAD_PARAM( CoreExceptionMessages.FAILED_GET_MEMBERNAME_FOR_DYNENUMIMPL_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
        } catch (BadKind ex){
            throw new BAD_PARAM( CoreExceptionMessages.FAILED_GET_MEMBERNAME_FOR_DYNENUMIMPL_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
		}

        return null;
    }

    public int get_as_ulong() {
        check_destroyed();
        try {
            return m_value.get_ulong();
        } catch (TypeMismatch ex) {
            // Will not occur
            throw new BAD_PARAM( CoreExceptionMessages.FAILED_GET_ENUMVALU_FROM_DYNENUMIMPL_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
        } catch (InvalidValue ex) {
            // Will not occur
            throw new BAD_PARAM( CoreExceptionMessages.FAILED_GET_ENUMVALU_FROM_DYNENUMIMPL_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
        }
    }

    public String get_string() throws TypeMismatch {
        check_destroyed();
        // On an enum, get_string gives the member name and get_ulong gives the ordinal.
        return get_as_string();
    }

    public int get_ulong() throws TypeMismatch {
        check_destroyed();
        return get_as_ulong();
    }

    public void insert_string(String value) throws InvalidValue {
        check_destroyed();
        set_as_string(value);
    }

    public void insert_ulong(int value) throws InvalidValue {
        check_destroyed();
        set_as_ulong(value);
    }

    /**
     * The ordinal is read straight into the inner DynAny, bypassing the range check in
     * set_as_ulong.
     */
    protected void read_from(org.omg.CORBA.portable.InputStream stream) {
        ((DynAnyImpl)m_value).read_from(stream);
    }

    public void set_as_string(String value) throws InvalidValue {
        check_destroyed();
        try {
            int members = unaliased_tc().member_count();
            for(int i = 0; i < members; i++) {
                // Matching is case-sensitive and by position: for members RED, GREEN, BLUE the
                // name "GREEN" stores ordinal 1.
                if (value.equals(unaliased_tc().member_name(i).toString())) {
                    m_value.insert_ulong(i);
                    return;
                }
            }
        } catch (BadKind ex){
            throw new InvalidValue();
        } catch (Bounds b){
            throw new InvalidValue();
        } catch (TypeMismatch t){ 
			//insert_ulong may throw TypeMismatch
            throw new InvalidValue();
        }
        // Reached only when no member name matched.
        throw new InvalidValue();
    }

    public void set_as_ulong(int value) throws InvalidValue {
        check_destroyed();
        try {
            // The value is checked against member_count, so out-of-range ordinals are rejected.
            if (value < 0 || value >= unaliased_tc().member_count()) {
                throw new InvalidValue();
            }
            // With three members the accepted ordinals are 0, 1 and 2; 3 and -1 raise InvalidValue
            // above.
            m_value.insert_ulong(value);
        } catch (TypeMismatch ex) {
            // Will not occur
            throw new BAD_PARAM( CoreExceptionMessages.ENUM_VALUE_FOR_DYNEMUNIMPL_OUT_OF_RANGE_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
        } catch (BadKind ex) {
            throw new InvalidValue();
        }
    }

    public String toString() {
        return "DynEnumImpl";
    }

    /**
     * Writes only the ordinal, as a ulong.
     */
    protected void write_to(org.omg.CORBA.portable.OutputStream stream) {
        ((DynAnyImpl)m_value).write_to(stream);
    }
}
