/*
 * Holds a single CORBA basic value (integer, floating, boolean, char, octet, string, wstring, any,
 * TypeCode, object reference or boxed value) for the DynAny interface, keyed by the kind of its
 * unaliased TypeCode. Numeric, char and boolean values live as raw bits in one long field, and the
 * other kinds live in one Object field. Each typed getter and inserter first checks that the kind
 * matches exactly and otherwise throws TypeMismatch. read_from decodes a marshaled value by kind
 * and stores it through the matching insert method, and write_to emits it through the matching
 * getter, so both directions share the same kind switch and checks.
 */
package com.gallerel.corba.art.dynany;

import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.dii.AnyImpl;
import com.gallerel.corba.art.dii.TypeCodeImpl;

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

public class DynBasicImpl extends DynAnyImpl implements DynAny {
    private long m_long_value;
    /**
     * Storage for the any, TypeCode, objref, string, wstring and value box kinds; it stays null
     * until set, and get_any and get_typecode substitute a fresh empty object for null while the
     * other getters return null.
     */
    private Object m_object_value;


    // Construction

    DynBasicImpl(Any any, ORB orb, DynAnyFactoryImpl factory) {
        // The TypeCode is taken from the Any itself and from_any then decodes its contents, so the
        // kind switch in read_from sees the same type the value was written with.
        super(any.type(), orb, factory);
        from_any(any);
    }

    /**
     * Built from a TypeCode alone, the value keeps the zero and null defaults of the two fields
     * until something is inserted.
     */
    DynBasicImpl(TypeCode tc, ORB orb, DynAnyFactoryImpl factory) {
        super(tc, orb, factory);
    }

    // org.omg.DynamicAny.DynAny

    public DynAny current_component() throws TypeMismatch {
        // A basic value has no components, so there is no current component.
        check_destroyed();
        throw new TypeMismatch();
    }

    public void destroy() {
        super.destroy();
        // The fields are cleared after the superclass teardown, so this object no longer refers to
        // the held Any, TypeCode, object or string.
        m_long_value = 0;
        m_object_value = null;
    }

    public boolean equal(DynAny dyn_any) {
        check_destroyed();
        // super.equal runs first, and only when it returns true are the two values compared by the
        // getter for this kind, which the other DynAny must answer as well.
        if (!super.equal(dyn_any)) {
            return false;
        }
        // A TypeMismatch or InvalidValue from the other DynAny's getter makes the result false
        // rather than an exception.
        try {
            switch(unaliased_tc().kind().value()) {
                case TCKind._tk_short:
                    if (get_short() != dyn_any.get_short()) {
                        return false;
                    }
                    break;
                case TCKind._tk_long:
                    if (get_long() != dyn_any.get_long()) {
                        return false;
                    }
                    break;
                case TCKind._tk_ushort:
                    if (get_ushort() != dyn_any.get_ushort()) {
                        return false;
                    }
                    break;
                case TCKind._tk_ulong:
                    if (get_ulong() != dyn_any.get_ulong()) {
                        return false;
                    }
                    break;
                // Floats and doubles are compared with !=, so NaN never matches itself while 0.0
                // and -0.0 match.
                case TCKind._tk_float:
                    if (get_float() != dyn_any.get_float()) {
                        return false;
                    }
                    break;
                case TCKind._tk_double:
                    if (get_double() != dyn_any.get_double()) {
                        return false;
                    }
                    break;
                case TCKind._tk_boolean:
                    if (get_boolean() != dyn_any.get_boolean()) {
                        return false;
                    }
                    break;
                case TCKind._tk_char:
                    if (get_char() != dyn_any.get_char()) {
                        return false;
                    }
                    break;
                case TCKind._tk_octet:
                    if (get_octet() != dyn_any.get_octet()) {
                        return false;
                    }
                    break;
                case TCKind._tk_any:
                    if (!get_any().equal(dyn_any.get_any())) {
                        return false;
                    }
                    break;
                case TCKind._tk_TypeCode:
                    if (!get_typecode().equal(dyn_any.get_typecode())) {
                        return false;
                    }
                    break;
                case TCKind._tk_objref:
                    // Object references are matched with _is_equivalent, not by identity of the
                    // Java objects.
                    if (!get_reference()._is_equivalent(dyn_any.get_reference())) {
                        return false;
                    }
                    break;
                case TCKind._tk_string:
                    if (!get_string().equals(dyn_any.get_string())) {
                        return false;
                    }
                    break;
                case TCKind._tk_longlong:
                    if (get_longlong() != dyn_any.get_longlong()) {
                        return false;
                    }
                    break;
                case TCKind._tk_ulonglong:
                    if (get_ulonglong() != dyn_any.get_ulonglong()) {
                        return false;
                    }
                    break;
                case TCKind._tk_wchar:
                    if (get_wchar() != dyn_any.get_wchar()) {
                        return false;
                    }
                    break;
                case TCKind._tk_wstring:
                    if (!get_wstring().equals(dyn_any.get_wstring())) {
                        return false;
                    }
                    break;

                case TCKind._tk_value_box:
                    if (!get_val().equals(dyn_any.get_val())) {
                        return false;
                    }
                    break;

                // Any kind not handled above yields false.
                default:
                    return false;
            }
        } catch (TypeMismatch ex) {
            return false;
        } catch (InvalidValue ex) {
            return false;
        }
        return true;
    }

    public void from_any(Any any) {
        check_destroyed();
        // The Any is re-read from its own marshaled form rather than through its typed extractors,
        // so the one switch in read_from covers every kind.
        read_from(any.create_input_stream());
    }

    public Any get_any() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_any) {
            throw new TypeMismatch();
        }
        // An any that was never set reads as a new empty Any bound to this ORB instead of null.
        if (m_object_value == null) {
            return new AnyImpl(orb());
        }
        return (Any) m_object_value;
    }

    public boolean get_boolean() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_boolean) {
            throw new TypeMismatch();
        }
        // Only the stored value 1 counts as true; insert_boolean, which read_from also uses,
        // stores only 1 or 0.
        return m_long_value == 1;
    }

    public char get_char() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_char) {
            throw new TypeMismatch();
        }
        return (char)m_long_value;
    }

    public double get_double() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_double) {
            throw new TypeMismatch();
        }
        // The long holds the bits from doubleToLongBits, so longBitsToDouble returns the inserted
        // double, and a zero field reads as 0.0.
        return Double.longBitsToDouble(m_long_value);
    }

    public DynAny get_dyn_any() throws TypeMismatch {
        check_destroyed();
        try {
            // Wraps a fresh DynAny around the held Any through the factory; get_any raises
            // TypeMismatch when this is not an any, and an InconsistentTypeCode from the factory
            // is reported as TypeMismatch too.
            return factory().create_dyn_any(get_any());
        } catch (InconsistentTypeCode ex) {
            throw new TypeMismatch();
        }
    }

    public float get_float() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_float) {
            throw new TypeMismatch();
        }
        // The cast to int recovers the bits from floatToIntBits even after sign extension: -1.0f
        // is 0xBF800000, stored as a negative long, and (int) gives 0xBF800000 back.
        return Float.intBitsToFloat((int)m_long_value);
    }

    public int get_long() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_long) {
            throw new TypeMismatch();
        }
        return (int)m_long_value;
    }

    public long get_longlong() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_longlong) {
            throw new TypeMismatch();
        }
        return (long)m_long_value;
    }

    public byte get_octet() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_octet) {
            throw new TypeMismatch();
        }
        // Octets are stored sign-extended, so an octet of 200 is held as -56 and cast back to the
        // same byte.
        return (byte)m_long_value;
    }

    public org.omg.CORBA.Object get_reference() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_objref) {
            throw new TypeMismatch();
        }
        return (org.omg.CORBA.Object)m_object_value;
    }

    public short get_short() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_short) {
            throw new TypeMismatch();
        }
        return (short)m_long_value;
    }

    public String get_string() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_string) {
            throw new TypeMismatch();
        }
        return (String)m_object_value;
    }

    public TypeCode get_typecode() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_TypeCode) {
            throw new TypeMismatch();
        }
        if (m_object_value == null) {
            // An unset TypeCode reads as a new TypeCodeImpl rather than null.
            return new TypeCodeImpl();
        }
        return (TypeCode) m_object_value;
    }

    public int get_ulong() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_ulong) {
            throw new TypeMismatch();
        }
        // ulong shares the signed int representation: an unsigned 4294967295 travels as -1, is
        // stored as -1L and comes back as the int -1.
        return (int)m_long_value;
    }

    public long get_ulonglong() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_ulonglong) {
            throw new TypeMismatch();
        }
        return (long)m_long_value;
    }

    public short get_ushort() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_ushort) {
            throw new TypeMismatch();
        }
        // ushort is carried in a signed short, so 65535 is held and returned as -1 with the same
        // 16 bits.
        return (short)m_long_value;
    }

    public java.io.Serializable get_val() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_value_box) {
            throw new TypeMismatch();
        }
        return (java.io.Serializable)m_object_value;
    }

    public char get_wchar() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_wchar) {
            throw new TypeMismatch();
        }
        return (char)m_long_value;
    }

    public String get_wstring() throws TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_wstring) {
            throw new TypeMismatch();
        }
        return (String)m_object_value;
    }

    public void insert_any(Any value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_any) {
            throw new TypeMismatch();
        }
        // The Any is stored as given, and get_any later returns that same object.
        m_object_value = value;
    }

    public void insert_boolean(boolean value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_boolean) {
            throw new TypeMismatch();
        }
        m_long_value = value ? 1 : 0;
    }


    public void insert_char(char value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_char) {
            throw new TypeMismatch();
        }
        m_long_value = value;
    }

    public void insert_double(double value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_double) {
            throw new TypeMismatch();
        }
        // Storing the raw bits lets the full 64-bit double fit in the shared long field.
        m_long_value = Double.doubleToLongBits(value);
    }

    public void insert_dyn_any(DynAny value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        // The DynAny is flattened with to_any and handed to insert_any, which performs the kind
        // check, so this succeeds only when the held kind is any.
        insert_any(value.to_any());
    }

    public void insert_float(float value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_float) {
            throw new TypeMismatch();
        }
        // floatToIntBits gives an int that widens with sign extension here, and get_float narrows
        // it back.
        m_long_value = Float.floatToIntBits(value);
    }

    public void insert_long(int value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        // Kinds must match exactly, with no widening: a tk_long value rejects insert_short and
        // insert_ulong alike.
        if (unaliased_tc().kind() != TCKind.tk_long) {
            throw new TypeMismatch();
        }
        m_long_value = value;
    }

    public void insert_longlong(long value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_longlong) {
            throw new TypeMismatch();
        }
        m_long_value = value;
    }

    public void insert_octet(byte value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_octet) {
            throw new TypeMismatch();
        }
        m_long_value = value;
    }

    public void insert_reference(org.omg.CORBA.Object value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_objref) {
            throw new TypeMismatch();
        }
        m_object_value = value;
    }

    public void insert_short(short value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_short) {
            throw new TypeMismatch();
        }
        m_long_value = value;
    }

    public void insert_string(String value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_string) {
            throw new TypeMismatch();
        }
        try {
            // For tk_string, length() gives the bound, with 0 meaning unbounded: with a bound of
            // 5, "abcde" is accepted and "abcdef" raises InvalidValue.
            int l = unaliased_tc().length();
            if( l > 0 && ( l < value.length() ) ) {
                throw new InvalidValue();
            }
        } catch ( BadKind e ) {
            // A BadKind from length() is reported as InvalidValue.
            throw new InvalidValue();
        }
        // Because the field is assigned only after the bound check, a rejected string leaves the
        // previous value in place.
        m_object_value = value;
    }

    public void insert_typecode(TypeCode value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_TypeCode) {
            throw new TypeMismatch();
        }
        m_object_value = value;
    }

    public void insert_ulong(int value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_ulong) {
            throw new TypeMismatch();
        }
        m_long_value = value;
    }

    public void insert_ulonglong(long value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_ulonglong) {
            throw new TypeMismatch();
        }
        m_long_value = value;
    }

    public void insert_ushort(short value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_ushort) {
            throw new TypeMismatch();
        }
        m_long_value = value;
    }

    public void insert_val(java.io.Serializable value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_value_box) {
            throw new TypeMismatch();
        }
        m_object_value = value;
    }

    public void insert_wchar(char value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_wchar) {
            throw new TypeMismatch();
        }
        m_long_value = value;
    }

    public void insert_wstring(String value) throws InvalidValue, TypeMismatch {
        check_destroyed();
        if (unaliased_tc().kind() != TCKind.tk_wstring) {
            throw new TypeMismatch();
        }
        try {
            // Same bound check as insert_string, counted in Java chars.
            int l = unaliased_tc().length();
            if( l > 0 && ( l < value.length() ) ) {
                throw new InvalidValue();
            }
        } catch ( BadKind e ) {
            throw new InvalidValue();
        }
        m_object_value = value;
    }

    protected void read_from(org.omg.CORBA.portable.InputStream stream) {
        // A string over its bound makes insert_string throw InvalidValue, and the catch below
        // drops it, so the earlier value stays stored.
        try {
            // Each kind reads its wire form from the stream and stores it through the matching
            // insert method, so the kind and string bound checks apply to decoded data too.
            switch(unaliased_tc().kind().value()) {
                // null and void carry no data, so nothing is read.
                case TCKind._tk_null:
                case TCKind._tk_void:
                    break;
                case TCKind._tk_short:
                    insert_short(stream.read_ushort());
                    break;
                case TCKind._tk_long:
                    insert_long(stream.read_long());
                    break;
                case TCKind._tk_ushort:
                    insert_ushort(stream.read_ushort());
                    break;
                case TCKind._tk_ulong:
                    insert_ulong(stream.read_ulong());
                    break;
                case TCKind._tk_float:
                    insert_float(stream.read_float());
                    break;
                case TCKind._tk_double:
                    insert_double(stream.read_double());
                    break;
                case TCKind._tk_boolean:
                    insert_boolean(stream.read_boolean());
                    break;
                case TCKind._tk_char:
                    insert_char(stream.read_char());
                    break;
                case TCKind._tk_octet:
                    insert_octet(stream.read_octet());
                    break;
                case TCKind._tk_any:
                    insert_any(stream.read_any());
                    break;
                case TCKind._tk_TypeCode:
                    insert_typecode(stream.read_TypeCode());
                    break;
                case TCKind._tk_objref:
                    insert_reference(stream.read_Object());
                    break;
                case TCKind._tk_string:
                    insert_string(stream.read_string());
                    break;
                case TCKind._tk_longlong:
                    insert_longlong(stream.read_longlong());
                    break;
                case TCKind._tk_ulonglong:
                    insert_ulonglong(stream.read_ulonglong());
                    break;
                case TCKind._tk_wchar:
                    insert_wchar(stream.read_wchar());
                    break;
                case TCKind._tk_wstring:
                    insert_wstring(stream.read_wstring());
                    break;
                case TCKind._tk_value_box:
                    // read_value exists only on the CORBA_2_3 stream subtype, so a boxed value
                    // needs the stream to be one of those.
                    insert_val( ((org.omg.CORBA_2_3.portable.InputStream)stream).read_value() );
                    break;
                default:
                    // A kind without a case here, such as a struct or sequence, ends in BAD_PARAM.
                    throw new BAD_PARAM();
            }
        } catch(InvalidValue | TypeMismatch ex) {
            // rejected values are ignored
        }
    }

    public String toString() {
        return "DynBasicImpl";
    }

    protected void write_to(org.omg.CORBA.portable.OutputStream stream) {
        try {
            // Mirrors read_from: the getter for the current kind supplies the value and the
            // matching stream write emits it.
            switch(unaliased_tc().kind().value()) {
                // tk_null and tk_void write no data.
                case TCKind._tk_null:
                case TCKind._tk_void:
                    break;
                case TCKind._tk_short:
                    stream.write_short(get_short());
                    break;
                case TCKind._tk_long:
                    stream.write_long(get_long());
                    break;
                case TCKind._tk_ushort:
                    stream.write_ushort(get_ushort());
                    break;
                case TCKind._tk_ulong:
                    stream.write_ulong(get_ulong());
                    break;
                case TCKind._tk_float:
                    stream.write_float(get_float());
                    break;
                case TCKind._tk_double:
                    stream.write_double(get_double());
                    break;
                case TCKind._tk_boolean:
                    stream.write_boolean(get_boolean());
                    break;
                case TCKind._tk_char:
                    stream.write_char(get_char());
                    break;
                case TCKind._tk_octet:
                    stream.write_octet(get_octet());
                    break;
                case TCKind._tk_any:
                    stream.write_any(get_any());
                    break;
                case TCKind._tk_TypeCode:
                    stream.write_TypeCode(get_typecode());
                    break;
                case TCKind._tk_objref:
                    stream.write_Object(get_reference());
                    break;
                case TCKind._tk_string:
                    stream.write_string(get_string());
                    break;
                case TCKind._tk_longlong:
                    stream.write_longlong(get_longlong());
                    break;
                case TCKind._tk_ulonglong:
                    stream.write_ulonglong(get_ulonglong());
                    break;
                case TCKind._tk_wchar:
                    stream.write_wchar(get_wchar());
                    break;
                case TCKind._tk_wstring:
                    stream.write_wstring(get_wstring());
                    break;
                // write_value exists only on the CORBA_2_3 output stream, so the cast requires
                // such a stream.
                case TCKind._tk_value_box:
                    ((org.omg.CORBA_2_3.portable.OutputStream)stream).write_value( get_val() );
                    break;
                default:
                    // An unhandled kind raises BAD_PARAM with a fixed minor code and COMPLETED_NO.
                    throw new BAD_PARAM( CoreExceptionMessages.FAILED_WRITE_TO_STREAM_DYNANY_MSG, 1230242080, CompletionStatus.COMPLETED_NO );
            }
        } catch(TypeMismatch ex) {
            // A TypeMismatch from a getter ends the write without output for this value and
            // without an exception.
            return;
        }
    }
}
