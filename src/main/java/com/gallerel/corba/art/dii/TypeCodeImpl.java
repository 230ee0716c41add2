/*
 * Implements the CORBA TypeCode pseudo-object as one mutable class whose fields are read
 * differently by kind: m_members holds struct, union or value members or enum label strings,
 * m_index holds a bound, default index or value modifier, and m_contents_type holds an element,
 * aliased, boxed, base or discriminator type. The full constructor runs check_recursion, which
 * replaces recursive placeholders found in member sequences or value members by the enclosing type
 * itself, closing the cycle. equal and equivalent both run compare, and get_compact_typecode runs
 * get_compact; both keep a list of recursive types already visited so cycles end. Accessors throw
 * BadKind when asked for a property the kind lacks.
 */
package com.gallerel.corba.art.dii;

import com.gallerel.corba.art.CoreExceptionMessages;

import java.util.ArrayList;

import org.omg.CORBA.Any;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.TypeCodePackage.Bounds;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.ValueMember;

/**
 * Every kind of type code uses the same fields, and the kind decides which of them are valid;
 * m_index starts at -2, which default_index reads as "not yet computed", while -1 means a union
 * has no default member. After construction, check_recursion changes the recursive flag, contents
 * type and member types through the it_set_ methods, and default_index caches its result in
 * m_index.
 */
public class TypeCodeImpl extends org.omg.CORBA.TypeCode {

    // The type code id
    private String m_id;

    // This type code's kind
    private TCKind m_kind = TCKind.tk_null;

    // The type code name
    private String m_name;

    // An array of StructMembers, UnionMembers, ValueMembers or strings (for
    // enums).
    private java.lang.Object[] m_members;

    // This index value can store: 1) default index of a union; 2) length of
    // string, sequence, or array; or 3) value type modifier.
    private int m_index = -2;

    // The type of an alias, array, sequence, valuebox, valuetype or union
    // discriminator.
    private TypeCodeImpl m_contents_type;

    // Fixed type attributes.
    private short m_digits;

    /**
     * Together with m_digits, the scale is set by the fixed-point constructor, copied by
     * get_compact and read by fixed_digits and fixed_scale; other kinds leave both at zero.
     */
    private short m_scale;

    // This field permits [overcomplex] recursion checking.
    private boolean m_recursive = false;

    /**
     * Builds an empty type code of kind tk_null; get_compact uses it to fill in a compacted copy
     * field by field.
     */
    public TypeCodeImpl() {

    }

    /**
     * Creates a recursion placeholder that holds only a repository id and the recursive flag; its
     * kind stays tk_null, so check_recursion matches it inside a sequence by reading m_id
     * directly.
     */
    public TypeCodeImpl(String id, boolean recursive) {

        m_id = id;

        m_recursive = true;
    }

    public TypeCodeImpl(final TCKind kind) {

        m_kind = kind;

        // Object references default to the base Object interface's repository id and name, so id()
        // and name() return non-null values without the full constructor.
        if (m_kind.value() == TCKind._tk_objref) {
            m_id = "IDL:omg.org/CORBA/Object:1.0";
            m_name = "Object";
        }

        // strings and wide strings:
        if ((m_kind.value() == TCKind._tk_string) || (m_kind.value() == TCKind._tk_wstring)) {

            // default to unbounded string
            m_index = 0;
        }

    }

    /**
     * Builds a complete type code; content_type must be null or a TypeCodeImpl because of the
     * cast, and index is used directly as bound, default index or modifier depending on kind.
     */
    public TypeCodeImpl(final TCKind kind, final String id, final String name,
            final java.lang.Object[] members, final int index,
            final TypeCode content_type) {

        m_kind = kind;

        m_id = id;

        m_name = name;

        // The caller's array itself is kept, not copied, so later edits made through
        // it_set_member_type change the member objects that array refers to.
        m_members = members;

        m_index = index;

        m_contents_type = (TypeCodeImpl) content_type;

        // This must run after m_id and m_members are set, because the check compares member
        // placeholders against this type's id and reads the member types.
        check_recursion(this, this);

    }

    /**
     * Builds a fixed-point type code; only fixed_digits and fixed_scale read these values, and
     * m_index keeps its -2 default.
     */
    public TypeCodeImpl(final TCKind kind, final short digits, final short scale) {

        m_kind = kind;

        m_digits = digits;

        m_scale = scale;

    }

    // Helper function used to check for recursion.
    private static synchronized void check_recursion(final TypeCode examine,
            final TypeCode check) {

        // examine is the outer type being built and stays the same through every nested call,
        // while check is the type whose members are scanned at this depth; the class-wide lock
        // lets one thread at a time rewire member links.
        TypeCodeImpl type_code1 = (TypeCodeImpl) examine;
        TypeCodeImpl type_code2 = (TypeCodeImpl) check;

        TypeCodeImpl tc = null;
        TypeCodeImpl tc2 = null;

        // BadKind and Bounds are swallowed, so a failure stops the scan and keeps whatever links
        // were already made.
        try {
            // Only struct, union and value types have members to scan; for any other kind of check
            // the method returns without change.
            switch (type_code2.kind().value()) {
            case TCKind._tk_struct:
            case TCKind._tk_union:
            case TCKind._tk_value: {
                if (type_code2.member_count() == 0) {
                    // do nothing
                    break;
                }

                for (int m = 0; m < type_code2.member_count(); m++) {
                    // Nested structs and unions are searched with the same outer type, so a
                    // placeholder several levels down still links back to it.
                    tc = (TypeCodeImpl) type_code2.member_type(m);
                    switch (tc.kind().value()) {
                    case TCKind._tk_struct:
                    case TCKind._tk_union:
                        check_recursion(type_code1, tc);
                        break;

                    case TCKind._tk_sequence: {
                        tc2 = (TypeCodeImpl) tc.content_type();
                        // Example: a struct Node whose member is a sequence of a placeholder
                        // carrying Node's id ends with Node flagged recursive and the sequence's
                        // element type set to Node itself. m_id is read directly because id()
                        // throws BadKind on a tk_null placeholder.
                        if ((tc2.it_get_recursive())
                                && (type_code1.id().equals(tc2.m_id))) {
                            type_code1.it_set_recursive(true);
                            // point the sequence's content type back at type_code1
                            tc.it_set_contents_type(type_code1);
                        }
                        break;
                    }

                    case TCKind._tk_value:
                        // A value member that is itself flagged recursive and has the outer type's
                        // id is replaced in this member array by the outer type; any other value
                        // member is searched further, since values can hold members of their own.
                        if ((tc.it_get_recursive())
                                && (type_code1.id().equals(tc.id()))) {
                            type_code1.it_set_recursive(true);
                            type_code2.it_set_member_type(type_code1, m);
                        } else
                            check_recursion(type_code1, tc);
                        break;

                    default:
                        break;
                    }
                }
                break;
            }
            default:
                break;
            }
        } catch (BadKind bk) {
        } catch (Bounds bnds) {
        }
    }

    // Structural comparisons
    private static boolean compare(TypeCode one, TypeCode two,
            ArrayList recursives_seen, final boolean identical) {

        // identical picks equal() rules (names, ids and aliases must match) or equivalent() rules
        // (aliases stripped, repository ids decide when both are present); recursives_seen holds
        // pairs of recursive types already under comparison.
        if (one == two) {
            return true;
        }

        // Only one side null is a mismatch; both null was already caught by the reference check.
        if ((one == null) || (two == null)) {
            return false;
        }

        int kindv = one.kind().value();
        if ((kindv == TCKind._tk_struct) || (kindv == TCKind._tk_union)
                || (kindv == TCKind._tk_value)) {
            TypeCodeImpl tc1 = (TypeCodeImpl) one;
            TypeCodeImpl tc2 = (TypeCodeImpl) two;
            // A recursive type can only match another recursive type, so differing flags return
            // false before any member is read.
            if (tc1.it_get_recursive() || tc2.it_get_recursive()) {
                if (tc2.it_get_recursive() && tc1.it_get_recursive()) {
                    if (recursives_seen != null) {
                        // Look both up in the list of recursive typecodes seen so far
                        int x = recursives_seen.indexOf(one);
                        int y = recursives_seen.indexOf(two);
                        if ((x >= 0) || (y >= 0)) {
                            // Check whether they are compared at
                            // the same level
                            if ((y == x) || ((y == x + 1) && (x >= 0))) {
                                return true;
                            }

                            return false;
                        }
                    } else
                        recursives_seen = new ArrayList();

                    // The pair is stored side by side, one then two, which the index test above
                    // relies on; a list created here is handed to the nested compare calls below.
                    recursives_seen.add(one);
                    recursives_seen.add(two);
                } else
                    // One is recursive, the other is not.
                    return false;
            }
        }

        try {
            if (!identical) {
                // For equivalence, aliases on both sides are unwrapped to the type they name, and
                // kindv is refreshed for one so the switches below use the real kind; two's kind
                // is checked against it just after.
                while (one.kind() == TCKind.tk_alias) {
                    TypeCode t = one.content_type();
                    one = t;
                    kindv = one.kind().value();
                }

                while (two.kind() == TCKind.tk_alias) {
                    TypeCode t = two.content_type();
                    two = t;
                }
            }

            // Unwrapping can reach the same object from both sides, for example two aliases of one
            // struct.
            if (one == two)
                return true;

            // Typecodes of different kinds never match
            if (one.kind() != two.kind()) {
                return false;
            }

            if (!identical) {
                switch (kindv) {
                case TCKind._tk_objref:
                case TCKind._tk_struct:
                case TCKind._tk_union:
                case TCKind._tk_enum:
                case TCKind._tk_except:
                case TCKind._tk_value:
                case TCKind._tk_value_box:
                case TCKind._tk_abstract_interface:
                    // For named kinds, equivalence is decided by repository ids alone when both
                    // are non-empty; if either id is empty the structure is compared instead.
                    if (!one.id().equals("") && !two.id().equals(""))
                        return one.id().equals(two.id());
                    break;
                }
            }

            // Cases that break go on to the id and name check after the switch, while several
            // cases fall through into the next one.
            switch (kindv) {
            // Object references and exceptions have no structure compared here; only the id and
            // name check after the switch applies to them.
            case TCKind._tk_objref:
            case TCKind._tk_except:
                break;

            case TCKind._tk_union:
                // Unions must agree on the default member index, computed and cached by
                // default_index, and on the discriminator type before labels are compared.
                if (one.default_index() != two.default_index()) {
                    return false;
                }

                if (!compare(one.discriminator_type(), two.discriminator_type(),
                        recursives_seen, identical))
                    return false;

                // Labels are compared position by position over one's members; if two has fewer,
                // member_label throws Bounds, which the final catch turns into false.
                for (int i = 0; i < one.member_count(); i++) {
                    Any label1 = one.member_label(i);
                    Any label2 = two.member_label(i);

                    if (!label1.equal(label2))
                        return false;
                }

                // Unions then compare their members like structs
            case TCKind._tk_struct:
            case TCKind._tk_value: {
                // equal() requires matching member names as well as member types, while
                // equivalent() checks only member types. Control then falls through to the enum
                // case, whose member count check catches two having extra members.
                if (identical) {
                    for (int i = 0; i < one.member_count(); i++) {
                        if (!one.member_name(i).equals(two.member_name(i)))
                            return false;
                        if (!compare(one.member_type(i), two.member_type(i),
                                recursives_seen, identical))
                            return false;
                    }
                } else {
                    for (int i = 0; i < one.member_count(); i++) {
                        if (!compare(one.member_type(i), two.member_type(i),
                                recursives_seen, identical))
                            return false;
                    }
                }
            }
            case TCKind._tk_enum: {
                // Enums are compared by member count only, since their label strings are not read
                // here; struct, union and value types also reach this check.
                if (one.member_count() != two.member_count()) {
                    return false;
                }

                break;
            }

            case TCKind._tk_sequence:
            case TCKind._tk_array:
                // After the element types match, sequences and arrays fall through to the length
                // comparison shared with strings, where 0 on a string means unbounded.
                if (!compare(one.content_type(), two.content_type(),
                        recursives_seen, identical))
                    return false;

            case TCKind._tk_string:
            case TCKind._tk_wstring: {
                if (one.length() != two.length())
                    return false;
                return true;
            }

            case TCKind._tk_alias:
            case TCKind._tk_value_box: {
                // For equal(), aliases and boxed values must also match in id and name; then the
                // aliased or boxed types are compared and that result is returned directly.
                if (identical) {
                    if (!one.id().equals(two.id()))
                        return false;
                    if (!one.name().equals(two.name()))
                        return false;
                }

                if (!compare(one.content_type(), two.content_type(),
                        recursives_seen, identical)) {
                    return false;
                }

                return true;
            }

            case TCKind._tk_fixed: {
                // Fixed types match only when both digits and scale are equal.
                if (one.fixed_digits() != two.fixed_digits()) {
                    return false;
                }

                if (one.fixed_scale() != two.fixed_scale()) {
                    return false;
                }

                return true;
            }

            default:
                // The remaining kinds carry no parameters, so matching kinds are enough.
                return true;
            }

            // Reached from objref, except, struct, union, value and enum, the cases that break out
            // of the switch; for equal() their id and name must match too.
            if (identical) {
                if (!one.id().equals(two.id()))
                    return false;
                if (!one.name().equals(two.name()))
                    return false;
            }

            return true;
        } catch (Exception ex) {
            // Any exception during comparison, such as BadKind, Bounds or a failed cast, makes the
            // result false instead of propagating.
            return false;
        }
    }

    // The following methods implement the CORBA typecode pseudo object API.

    public TypeCode concrete_base_type() throws BadKind {

        // For a value type, m_contents_type holds the concrete base type.
        if (m_kind != TCKind.tk_value) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_VALUE_MUST_BE_VALUETYPE_MSG);
        }

        return m_contents_type;

    }

    public TypeCode content_type() throws BadKind {

        // Alias, array, sequence and value box keep their element or underlying type in
        // m_contents_type; a union's discriminator sits in the same field but is read through
        // discriminator_type.
        if ((m_kind != TCKind.tk_alias) && (m_kind != TCKind.tk_array)
                && (m_kind != TCKind.tk_sequence)
                && (m_kind != TCKind.tk_value_box)) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_MUST_BE_ALIAS_SEQ_OR_BIXED_VALUETYPE_MSG);
        }

        return m_contents_type;

    }

    public int default_index() throws BadKind {

        if (m_kind != TCKind.tk_union) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_MUST_BE_UNION_MSG);
        }

        // A union without a member array raises BAD_PARAM instead of reporting -1.
        if (m_members == null) {
            throw new org.omg.CORBA.BAD_PARAM(
                    CoreExceptionMessages.NO_MEMBERS_IN_TYPECODE, 1230242048,
                    CompletionStatus.COMPLETED_NO);
        }

        // The first union member whose label is an octet of value 0 becomes the default, and its
        // position is cached in m_index; with none, -1 is cached. Example: labels long 1, octet 0,
        // long 2 give 1. A value of -1 or more passed to the full constructor is returned
        // unchanged.
        if (m_index < -1) {
            for (int i = 0; i < m_members.length; i++) {
                UnionMember member = (UnionMember) m_members[i];

                if ((member.label != null)
                        && ((member.label.type().kind() == TCKind.tk_octet) && (member.label.extract_octet() == 0))) {
                    m_index = i;
                    break;
                }
            }

            // No default member found
            if (m_index < -1) {
                m_index = -1;
            }
        }

        return m_index;

    }

    public TypeCode discriminator_type() throws BadKind {

        if (m_kind != TCKind.tk_union) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_MUST_BE_UNION_MSG);
        }

        return m_contents_type;

    }

    public boolean equal(final TypeCode tc) {

        // Starts with no recursion history and requires names, ids and aliases to match as well as
        // structure.
        return compare(this, tc, null, true);

    }

    public boolean equivalent(final TypeCode tc) {

        // Strips aliases and lets non-empty repository ids decide for named kinds.
        return compare(this, tc, null, false);

    }

    public short fixed_digits() throws BadKind {

        if (m_kind != TCKind.tk_fixed) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_MUST_BE_FIXED_TYPE_MSG);
        }

        return m_digits;

    }

    public short fixed_scale() throws BadKind {

        if (m_kind != TCKind.tk_fixed) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_MUST_BE_FIXED_TYPE_MSG);
        }

        return m_scale;

    }

    // Creates a compact typecode from a non-compact version
    // In the case of a recursive typecode, the recursive member will be
    // returned rather than its content type.
    private static TypeCode get_compact(final TypeCodeImpl tc,
            ArrayList recursives_seen) {

        // Recursive struct, union and value types are recorded on first visit; meeting one again
        // returns the original object, so a cycle ends there and the copy points back into the
        // uncompacted type.
        int kindv = tc.m_kind.value();
        if ((kindv == TCKind._tk_struct) || (kindv == TCKind._tk_union)
                || (kindv == TCKind._tk_value)) {
            if (tc.it_get_recursive()) {
                if (recursives_seen != null) {
                    if (recursives_seen.indexOf(tc) >= 0)
                        return tc;
                } else
                    recursives_seen = new ArrayList();

                recursives_seen.add(tc);
            }
        }

        // A type code with no name, no content type and no members has nothing to strip and is
        // returned itself.
        if (((tc.m_name == null) || (tc.m_name.length() == 0))
                && (tc.m_contents_type == null) && (tc.m_members == null)) {
            // Compact enough already
            return tc;
        }

        // Otherwise a new object receives every scalar field, while names become empty strings and
        // nested types are compacted with the same recursion list.
        TypeCodeImpl ctc = new TypeCodeImpl();

        ctc.m_id = tc.m_id;
        ctc.m_kind = tc.m_kind;
        ctc.m_index = tc.m_index;
        ctc.m_digits = tc.m_digits;
        ctc.m_scale = tc.m_scale;
        ctc.m_recursive = tc.m_recursive;

        ctc.m_name = "";

        if (tc.m_contents_type != null)
            ctc.m_contents_type = (TypeCodeImpl) get_compact(tc.m_contents_type,
                    recursives_seen);

        // A fresh member array is built, so the original members are left untouched.
        if (tc.m_members != null) {
            ctc.m_members = new java.lang.Object[tc.m_members.length];
            for (int i = 0; i < tc.m_members.length; i++) {
                switch (kindv) {
                case TCKind._tk_struct:
                case TCKind._tk_except: {
                    StructMember mem = (StructMember) tc.m_members[i];
                    TypeCode smemptc = get_compact((TypeCodeImpl) mem.type,
                            recursives_seen);
                    // Struct and exception members keep their type_def but lose their names.
                    ctc.m_members[i] = new StructMember("", smemptc, mem.type_def);
                    break;
                }

                case TCKind._tk_union: {
                    UnionMember mem = (UnionMember) tc.m_members[i];
                    TypeCode umemptc = get_compact((TypeCodeImpl) mem.type,
                            recursives_seen);
                    // Union members keep their labels and type_def, so branch selection still
                    // works on the compact form.
                    ctc.m_members[i] = new UnionMember("", mem.label, umemptc,
                            mem.type_def);
                    break;
                }

                case TCKind._tk_value: {
                    ValueMember mem = (ValueMember) tc.m_members[i];
                    TypeCode vmemptc = get_compact((TypeCodeImpl) mem.type,
                            recursives_seen);
                    // Value members keep id, defined_in, version, type_def and access; only the
                    // name is cleared.
                    ctc.m_members[i] = new ValueMember("", mem.id, mem.defined_in,
                            mem.version, vmemptc, mem.type_def, mem.access);
                    break;
                }

                case TCKind._tk_enum: {
                    // Enum label strings are copied unchanged, so enum labels survive compaction.
                    ctc.m_members[i] = tc.m_members[i];
                    break;
                }

                // Only struct, except, union, valuetype and enum may carry a member array; any
                // other kind with members raises BAD_PARAM.
                default: {
                    throw new org.omg.CORBA.BAD_PARAM(
                            CoreExceptionMessages.THIS_TYPECODE_SHOULDNT_HAVE_MEMBERS_MSG,
                            1230242080, CompletionStatus.COMPLETED_NO);
                }
                }
            }
        }

        return ctc;

    }

    /**
     * The result may be this object itself when there is nothing to strip.
     */
    public TypeCode get_compact_typecode() {

        return get_compact(this, null);

    }

    public String id() throws BadKind {

        // Only kinds that carry a repository id return m_id; others, including tk_null
        // placeholders, throw BadKind.
        switch (kind().value()) {
        case TCKind._tk_objref:
        case TCKind._tk_struct:
        case TCKind._tk_union:
        case TCKind._tk_enum:
        case TCKind._tk_alias:
        case TCKind._tk_except:
        case TCKind._tk_value:
        case TCKind._tk_value_box:
        case TCKind._tk_native:
        case TCKind._tk_abstract_interface:
            return m_id;
        default:
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_HAS_NO_VALID_REP_ID_MSG);
        }

    }

    public boolean it_get_recursive() {

        return m_recursive;

    }

    /**
     * check_recursion uses this to point a sequence's element type at the enclosing type; the
     * argument must be a TypeCodeImpl or null because of the cast.
     */
    public void it_set_contents_type(final TypeCode content_type) {

        m_contents_type = (TypeCodeImpl) content_type;

    }

    public void it_set_member_type(TypeCode member_type, int index)
            throws Bounds, BadKind {

        if (m_members == null) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_DOES_NOT_CONTAIN_MEMBERS_MSG);
        }

        if (m_members.length <= index) {
            throw new org.omg.CORBA.TypeCodePackage.Bounds(
                    CoreExceptionMessages.INDEX_VALUE_IS_INVALID_MSG);
        }

        // check if the member is nil
        if (m_members[index] == null) {
            throw new org.omg.CORBA.BAD_PARAM(
                    CoreExceptionMessages.SELECTED_MEMBER_IS_NULL_MSG, 1230242048,
                    CompletionStatus.COMPLETED_NO);
        }

        // The member object is changed in place, so the change shows through the array passed to
        // the full constructor.
        switch (kind().value()) {
        case TCKind._tk_struct:
        case TCKind._tk_except: {
            ((StructMember) m_members[index]).type = member_type;
            break;
        }
        case TCKind._tk_union:
            ((UnionMember) m_members[index]).type = member_type;
            break;
        case TCKind._tk_value:
            ((ValueMember) m_members[index]).type = member_type;
            break;
        default:
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_MUST_BE_STRUCT_UNION_EXCEP_OR_VALTYPE_MSG);
        }

    }

    public void it_set_recursive(final boolean recursive) {

        m_recursive = recursive;

    }

    public org.omg.CORBA.TCKind kind() {

        return m_kind;

    }

    public int length() throws BadKind {

        if ((m_kind != TCKind.tk_array) && (m_kind != TCKind.tk_sequence)
                && (m_kind != TCKind.tk_string) && (m_kind != TCKind.tk_wstring)) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_MUST_BE_SEQ_ARRAY_STRING_OR_WSTRING_MSG);
        }

        // For strings and wide strings 0 means unbounded, as set by the kind-only constructor;
        // sequences and arrays return the index given to the full constructor.
        return m_index;

    }

    public int member_count() throws BadKind {

        // A member-bearing kind with no member array reports 0 instead of throwing, which
        // check_recursion relies on to skip empty types.
        switch (kind().value()) {

        case TCKind._tk_struct:
        case TCKind._tk_union:
        case TCKind._tk_enum:
        case TCKind._tk_except:
        case TCKind._tk_value:
            if (m_members != null) {
                return m_members.length;
            } else {
                return 0;
            }
        default:
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.INVALID_TYPECODE_VALUE_MSG);
        }

    }

    public org.omg.CORBA.Any member_label(int index) throws BadKind, Bounds {

        // The member array is checked before the kind, so a non-union without members reports
        // missing members rather than a wrong kind.
        if (m_members == null) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_DOES_NOT_CONTAIN_MEMBERS_MSG);
        }

        if (m_kind != TCKind.tk_union) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_MUST_BE_UNION_MSG);
        }

        if (m_members.length <= index) {
            throw new org.omg.CORBA.TypeCodePackage.Bounds(
                    CoreExceptionMessages.INDEX_VALUE_IS_INVALID_MSG);
        }

        return ((UnionMember) m_members[index]).label;

    }

    public String member_name(int index) throws BadKind, Bounds {

        if (m_members == null) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_DOES_NOT_CONTAIN_MEMBERS_MSG);
        }

        if (m_members.length <= index) {
            throw new org.omg.CORBA.TypeCodePackage.Bounds(
                    CoreExceptionMessages.INDEX_VALUE_IS_INVALID_MSG);
        }

        // check if the member is nil
        if (m_members[index] == null) {
            throw new org.omg.CORBA.BAD_PARAM(
                    CoreExceptionMessages.SELECTED_MEMBER_IS_NULL_MSG, 1230242048,
                    CompletionStatus.COMPLETED_NO);
        }

        // Enums store bare strings in m_members, so the element is the name; the other kinds read
        // the name field of their member object.
        switch (kind().value()) {

        case TCKind._tk_enum:
            return (String) m_members[index];
        case TCKind._tk_struct:
        case TCKind._tk_except:
            return ((StructMember) m_members[index]).name;
        case TCKind._tk_union:
            return ((UnionMember) m_members[index]).name;
        case TCKind._tk_value:
            return ((ValueMember) m_members[index]).name;
        default:
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_MUST_BE_STRUCT_UNION_EXCEP_ENUM_OR_VALTYPE_MSG);
        }
    }

    public org.omg.CORBA.TypeCode member_type(int index) throws BadKind, Bounds {

        if (m_members == null) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_DOES_NOT_CONTAIN_MEMBERS_MSG);
        }

        if (m_members.length <= index) {
            throw new org.omg.CORBA.TypeCodePackage.Bounds(
                    CoreExceptionMessages.INDEX_VALUE_IS_INVALID_MSG);
        }

        // check if the member is nil
        if (m_members[index] == null) {
            throw new org.omg.CORBA.BAD_PARAM(
                    CoreExceptionMessages.SELECTED_MEMBER_IS_NULL_MSG, 1230242048,
                    CompletionStatus.COMPLETED_NO);
        }

        // Enums have no member types, so they fall to BadKind like kinds without members.
        switch (kind().value()) {

        case TCKind._tk_struct:
        case TCKind._tk_except:
            return ((StructMember) m_members[index]).type;
        case TCKind._tk_union:
            return ((UnionMember) m_members[index]).type;
        case TCKind._tk_value:
            return ((ValueMember) m_members[index]).type;
        default:
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_MUST_BE_STRUCT_UNION_EXCEP_OR_VALTYPE_MSG);
        }

    }

    public short member_visibility(int index) throws BadKind, Bounds {

        if (m_kind != TCKind.tk_value) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_VALUE_MUST_BE_VALUETYPE_MSG);
        }

        if (m_members.length <= index) {
            throw new org.omg.CORBA.TypeCodePackage.Bounds(
                    CoreExceptionMessages.INDEX_VALUE_IS_INVALID_MSG);
        }

        // check if the member is nil
        if (m_members[index] == null) {
            throw new org.omg.CORBA.BAD_PARAM(
                    CoreExceptionMessages.SELECTED_MEMBER_IS_NULL_MSG, 1230242048,
                    CompletionStatus.COMPLETED_NO);
        }

        return ((ValueMember) m_members[index]).access;

    }

    public String name() throws BadKind {

        switch (kind().value()) {

        case TCKind._tk_objref:
        case TCKind._tk_struct:
        case TCKind._tk_union:
        case TCKind._tk_enum:
        case TCKind._tk_alias:
        case TCKind._tk_except:
        case TCKind._tk_value:
        case TCKind._tk_value_box:
        case TCKind._tk_native:
        case TCKind._tk_abstract_interface:
            // Copies made by get_compact return an empty string here.
            return m_name;
        default:
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_DOES_NOT_HAVE_NAME_MSG);
        }
    }

    public short type_modifier() throws BadKind {

        if (m_kind != TCKind.tk_value) {
            throw new org.omg.CORBA.TypeCodePackage.BadKind(
                    CoreExceptionMessages.TYPECODE_VALUE_MUST_BE_VALUETYPE_MSG);
        }

        // Value types reuse m_index for the modifier, narrowed to short; a value made with the
        // kind-only constructor reports -2, the field's initial value.
        return (short) m_index;

    }

}
