/*
 * Keeps a CORBA fixed-point value as a decimal string checked against the unaliased typecode's
 * digits and scale. An instance starts either from an Any, whose fixed value is extracted, or from
 * a typecode alone, which sets a zero value through set_value. The stream methods convert between
 * that string and the typecode's fixed encoding, and equal compares typecodes through the
 * superclass before comparing the strings.
 */
package com.gallerel.corba.art.dynany;

import com.gallerel.corba.art.CoreExceptionMessages;

import java.math.BigDecimal;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.DynamicAny.DynAny;
import org.omg.DynamicAny.DynAnyPackage.InvalidValue;
import org.omg.DynamicAny.DynAnyPackage.TypeMismatch;
import org.omg.DynamicAny.DynFixed;
import org.omg.DynamicAny.DynFixedHelper;

public class DynFixedImpl extends DynAnyImpl implements DynFixed {
    
    /**
     * Decimal string form of the current value; destroy resets it to null.
     */
    private String m_fixed;

    DynFixedImpl(Any any, ORB orb, DynAnyFactoryImpl dynAnyFactory) {
        super(any.type(), orb, dynAnyFactory);
        from_any(any);
    }
    
    DynFixedImpl(TypeCode type, ORB orb, DynAnyFactoryImpl dynAnyFactory) {
        super(type, orb, dynAnyFactory);
        try {
            // Either exception means this typecode cannot hold a zero value, so construction fails
            // with BAD_PARAM.
            set_value("0.0");
        } catch (InvalidValue iv) {
            throw new BAD_PARAM(CoreExceptionMessages.FAILED_TO_CREATE_DYNFIXED_INV_TC_MSG,
                                1230242080, CompletionStatus.COMPLETED_NO);
        } catch (TypeMismatch tm) {
            throw new BAD_PARAM(CoreExceptionMessages.FAILED_TO_CREATE_DYNFIXED_INV_TC_MSG,
                                1230242080, CompletionStatus.COMPLETED_NO);
        } 
    }

    public DynAny current_component() throws TypeMismatch {
        check_destroyed();
        // A fixed value has no components, so there is no current component.
        throw new TypeMismatch();
    }

    public void destroy() {
        super.destroy();
        m_fixed = null;
    }

    public boolean equal(DynAny rhs) {
        check_destroyed();

        // have to do typecode equivalence check
        if (!super.equal(rhs)) {
            return false;
        }
        
        // Narrowing is reached only once the superclass has accepted rhs as equal.
        DynFixed dyn_fixed = DynFixedHelper.narrow(rhs);
        
        // have to do value checking (in string format)
        if (!get_value().equals(dyn_fixed.get_value())) {
            return false;
        }
        return true;
    }

    public void from_any(Any any) {
        check_destroyed();
        m_fixed = any.extract_fixed().toString();
    }

    public String get_value() {
        check_destroyed();
        return m_fixed;
    }

    protected void read_from(InputStream is) {
        // The cast to the extended stream type lets the read use the typecode's digits and scale.
        m_fixed = ((com.gallerel.corbax.portable.InputStream)is).read_fixed(unaliased_tc())
            .toString();
    }

    public boolean set_value(String value)
        throws TypeMismatch, InvalidValue {
        check_destroyed();
        boolean result = true;
        
        fixed_dec value_fixed = new fixed_dec(value);

        try {
            // A longer fraction is cut to the typecode's scale and the method returns false: with
            // scale 2, "1.2345" has scale 4, so two digits are truncated.
            if (value_fixed.scale() > unaliased_tc().fixed_scale()) {
                result = false;
                value_fixed.truncate(value_fixed.scale() 
                                     - unaliased_tc().fixed_scale());
                if (value_fixed.total_digits() > unaliased_tc().fixed_digits()) {
                    // too many digits even after truncating
                    throw new InvalidValue();
                }
            }
            
            // check for too many digits
            if (value_fixed.integer_digits() > unaliased_tc().fixed_digits() 
                - unaliased_tc().fixed_scale()) {
                throw new InvalidValue();
            }
        } catch (BadKind e) {
            throw new TypeMismatch();
        }
        m_fixed = value_fixed.get_fixed_string();
        return result;
    }

    public String toString() {
        return "DynFixedImpl";
    }

    protected void write_to(OutputStream os) {
        try {
            ((com.gallerel.corbax.portable.OutputStream)os).write_fixed(new BigDecimal(m_fixed),
                                                                    unaliased_tc().fixed_digits(),
                                                                    unaliased_tc().fixed_scale());
        } catch (BadKind e) {
        }
    }

}
