/*
 * Supplies TypeCode construction and Any creation without a full ORB. Each create_*_tc method
 * checks its required arguments and throws BAD_PARAM with COMPLETED_NO when one is null. Otherwise
 * it builds a TypeCodeImpl from a kind, repository id, name, member array, an int slot and a
 * TypeCode slot. Primitive TypeCodes come from get_primitive_tc, which keeps one shared instance
 * per kind in a lazily allocated array guarded by this object's lock, and create_any hands this
 * object to each new AnyImpl. Every other operation, from connecting objects to requests,
 * stringified references and initial references, throws NO_IMPLEMENT.
 */
package com.gallerel.corba.art.artimpl;

import com.gallerel.corba.art.dii.AnyImpl;
import com.gallerel.corba.art.dii.TypeCodeImpl;

import java.applet.Applet;
import java.util.Properties;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.Current;
import org.omg.CORBA.Environment;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.OperationDef;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.Request;
import org.omg.CORBA.ServiceInformationHolder;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.ValueMember;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ValueFactory;
import org.omg.CORBA_2_3.ORB;

public class ORBSingleton extends ORB
{
    /**
     * Object registration is not supported here: connect and disconnect both throw NO_IMPLEMENT.
     */
    public void connect(org.omg.CORBA.Object p_object)
    {
        throw new NO_IMPLEMENT();
    }

    public TypeCode create_abstract_interface_tc(String p_type_id, String p_name)
    {
        // Only the id and the name are checked. The member slot and the TypeCode slot stay null
        // and the int slot is -1, the same shape create_interface_tc and create_native_tc build
        // for their kinds.
        if (p_type_id == null || p_name == null)
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        else
            return new TypeCodeImpl(TCKind.tk_abstract_interface, p_type_id, p_name, null, -1, null);
    }

    public TypeCode create_alias_tc(String p_type_id, String p_name, TypeCode p_original_type)
    {
        // All three arguments are required; the original type goes into the TypeCode slot, the
        // slot array, sequence and value-box use for their element or boxed type.
        if (p_type_id == null || p_name == null || p_original_type == null)
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        else
            return new TypeCodeImpl(TCKind.tk_alias, p_type_id, p_name, null, -1, p_original_type);
    }

    public Any create_any()
    {
        // Each call returns a new AnyImpl built with this ORB; nothing is cached or shared between
        // calls.
        return new AnyImpl(this);
    }

    public TypeCode create_array_tc(int p_length, TypeCode p_element_type)
    {
        // Only the element type is checked; id and name are null, and p_length is stored in the
        // int slot as given, so zero or a negative length passes through unchanged.
        if (p_element_type == null)
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        else
            return new TypeCodeImpl(TCKind.tk_array, null, null, null, p_length, p_element_type);
    }

    public ContextList create_context_list()
    {
        throw new NO_IMPLEMENT();
    }

    public TypeCode create_enum_tc(String p_type_id, String p_name, String[] p_members)
    {
        // Unlike exception and union, the member array is required here; an empty array is still
        // accepted, since only null is rejected.
        if (p_type_id == null || p_name == null || p_members == null)
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        else
            return new TypeCodeImpl(TCKind.tk_enum, p_type_id, p_name, p_members, -1, null);
    }

    public Environment create_environment()
    {
        throw new NO_IMPLEMENT();
    }

    public ExceptionList create_exception_list()
    {
        throw new NO_IMPLEMENT();
    }

    public TypeCode create_exception_tc(String p_type_id, String p_name, StructMember[] p_members)
    {
        // p_members is not checked, so an exception TypeCode can be built with a null member
        // array, whereas create_struct_tc rejects one.
        if (p_type_id == null || p_name == null)
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        else
            return new TypeCodeImpl(TCKind.tk_except, p_type_id, p_name, p_members, -1, null);
    }

    public TypeCode create_fixed_tc(short p_digits, short p_scale)
    {
        // Fixed types use a separate TypeCodeImpl constructor taking digits and scale, with no
        // range check: digits 5 and scale 2 are stored exactly as given.
        return new TypeCodeImpl(TCKind.tk_fixed, p_digits, p_scale);
    }

    public TypeCode create_interface_tc(String p_type_id, String p_name)
    {
        // Interfaces map to tk_objref; apart from the kind, this builds the same shape as
        // create_abstract_interface_tc.
        if (p_type_id == null || p_name == null)
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        else
            return new TypeCodeImpl(TCKind.tk_objref, p_type_id, p_name, null, -1, null);
    }

    public NVList create_list(int p_count)
    {
        throw new NO_IMPLEMENT();
    }

    public NamedValue create_named_value(String p_name, Any p_value, int p_flags)
    {
        throw new NO_IMPLEMENT();
    }

    public TypeCode create_native_tc(String p_type_id, String p_name)
    {
        if ((p_type_id == null) || (p_name == null))
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        else
            return new TypeCodeImpl(TCKind.tk_native, p_type_id, p_name, null, -1, null);
    }

    public NVList create_operation_list(String p_name, Any p_value, int p_flags)
    {
        throw new NO_IMPLEMENT();
    }

    public NVList create_operation_list(OperationDef p_operation)
    {
        throw new NO_IMPLEMENT();
    }

    public OutputStream create_output_stream()
    {
        throw new NO_IMPLEMENT();
    }

    public Policy create_policy(int p_type, Any p_value) throws PolicyError
    {
        throw new NO_IMPLEMENT();
    }

    /**
     * Recursive sequences by offset are not offered; create_recursive_tc builds a recursive
     * TypeCode from a repository id instead.
     */
    public TypeCode create_recursive_sequence_tc(int p_bound, int p_offset)
    {
        throw new NO_IMPLEMENT();
    }
    public TypeCode create_recursive_tc(String p_id)
    {
        // The id is the only input; it goes to TypeCodeImpl's two-argument constructor together
        // with the flag true, with no kind given.
        if (p_id == null)
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        else
            return new TypeCodeImpl(p_id, true);
    }

    public TypeCode create_sequence_tc(int p_bound, TypeCode p_element_type)
    {
        // The bound goes into the int slot unchecked: a bound of 10 is stored as kind tk_sequence,
        // int 10, with the element type in the TypeCode slot.
        if (p_element_type == null)
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        else
            return new TypeCodeImpl(TCKind.tk_sequence, null, null, null, p_bound, p_element_type);
    }
    public TypeCode create_string_tc(int p_bound)
    {
        // No argument can be null here, so nothing is checked; the bound is stored as given, in
        // the same shape create_wstring_tc uses.
        return new TypeCodeImpl(TCKind.tk_string, null, null, null, p_bound, null);
    }
    public TypeCode create_struct_tc(String p_type_id, String p_name, StructMember[] p_members)
    {
        // Struct TypeCodes need all three arguments, including the member array, which
        // create_exception_tc leaves optional.
        if (p_type_id == null || p_name == null || p_members == null)
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        else
            return new TypeCodeImpl(TCKind.tk_struct, p_type_id, p_name, p_members, -1, null);
    }

    public TypeCode create_union_tc(String p_type_id, String p_name, TypeCode p_discriminator_type, UnionMember[] p_members)
    {
        // The discriminator type travels in the TypeCode slot and the int slot gets -2 rather than
        // the -1 the other named kinds use; p_members is not checked for null.
        if (p_type_id == null || p_name == null || p_discriminator_type == null )
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        else
            return new TypeCodeImpl(TCKind.tk_union, p_type_id, p_name, p_members, -2, p_discriminator_type);
    }

    public TypeCode create_value_box_tc(String p_type_id, String p_name, TypeCode p_boxed_type)
    {
        // The boxed type is required and stored in the TypeCode slot, as the original type is for
        // an alias.
        if (p_type_id == null || p_name == null || p_boxed_type == null)
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        else
            return new TypeCodeImpl(TCKind.tk_value_box, p_type_id, p_name, null, -1, p_boxed_type);
    }

    public TypeCode create_value_tc(String p_type_id, String p_name, short p_type_modifier, TypeCode p_concrete_base, ValueMember[] p_members)
    {
        // The short type modifier is widened into the int slot and the concrete base goes into the
        // TypeCode slot. Neither the base nor p_members is checked, so a value type with no base
        // can pass null.
        if (p_type_id == null || p_name == null)
            throw new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO);
        else
            return new TypeCodeImpl(TCKind.tk_value, p_type_id, p_name, p_members, p_type_modifier, p_concrete_base);
    }

    public TypeCode create_wstring_tc(int p_bound)
    {
        return new TypeCodeImpl(TCKind.tk_wstring, null, null, null, p_bound, null);
    }

    public void disconnect(org.omg.CORBA.Object p_object)
    {
        throw new NO_IMPLEMENT();
    }

    public Current get_current()
    {
        throw new NO_IMPLEMENT();
    }

    public Context get_default_context()
    {
        throw new NO_IMPLEMENT();
    }

    public Request get_next_response()
    {
        throw new NO_IMPLEMENT();
    }

    /**
     * One TypeCode per kind, indexed by TCKind.value(). The array stays null until the first
     * get_primitive_tc call, and each entry stays null until that kind is first requested.
     */
    private TypeCode[] m_primitive_typecode_cache;

    public synchronized TypeCode get_primitive_tc(TCKind p_kind)
    {
        // Allocated lazily inside the synchronized method; its 30 slots hold kinds whose value is
        // 0 to 29.
        if (m_primitive_typecode_cache == null)
            m_primitive_typecode_cache = new TypeCode[30];

        int kind_value = p_kind.value();

        // Check-then-store under the instance lock, so each kind is built once and then shared.
        if (m_primitive_typecode_cache[kind_value] == null)
            m_primitive_typecode_cache[kind_value] = new TypeCodeImpl(p_kind);

        // A second call for the same kind finds the entry stored by the first and returns that
        // identical instance.
        return m_primitive_typecode_cache[kind_value];
    }

    public boolean get_service_information(short p_service_type, ServiceInformationHolder p_service_info)
    {
        throw new NO_IMPLEMENT();
    }

    public String[] list_initial_services()
    {
        throw new NO_IMPLEMENT();
    }

    public ValueFactory lookup_value_factory(String p_id)
    {
        throw new NO_IMPLEMENT();
    }

    public String object_to_string(org.omg.CORBA.Object p_object)
    {
        throw new NO_IMPLEMENT();
    }

    public boolean poll_next_response()
    {
        throw new NO_IMPLEMENT();
    }

    public ValueFactory register_value_factory(String p_id, ValueFactory factory)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.Object resolve_initial_references(String p_identifier) throws InvalidName
    {
        throw new NO_IMPLEMENT();
    }

    public void send_multiple_requests_deferred(Request[] p_requests)
    {
        throw new NO_IMPLEMENT();
    }

    public void send_multiple_requests_oneway(Request[] p_requests)
    {
        throw new NO_IMPLEMENT();
    }

    /**
     * Both set_parameters overloads throw, so this object cannot be set up from an applet or from
     * argument arrays and properties.
     */
    protected void set_parameters(Applet p_app, Properties p_props)
    {
        throw new NO_IMPLEMENT();
    }

    protected void set_parameters(String[] p_params_array, Properties p_props)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.Object string_to_object(String p_string)
    {
        throw new NO_IMPLEMENT();
    }

    public String toString()
    {
        return "ORBSingleton";
    }

    public void unregister_value_factory(String p_id)
    {
        throw new NO_IMPLEMENT();
    }

}
