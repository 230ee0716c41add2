package com.gallerel.corba.art.artimpl;

import EDU.oswego.cs.dl.util.concurrent.SynchronizedInt;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_ConfigPDK.RootConfigScope;
import com.gallerel.corba.IT_License.LicenseEntryHolder;
import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.licensing.LicenseImpl;

import java.applet.Applet;
import java.util.Properties;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.Current;
import org.omg.CORBA.DynAny;
import org.omg.CORBA.DynArray;
import org.omg.CORBA.DynEnum;
import org.omg.CORBA.DynSequence;
import org.omg.CORBA.DynStruct;
import org.omg.CORBA.DynUnion;
import org.omg.CORBA.Environment;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.ORBPackage.InconsistentTypeCode;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.Request;
import org.omg.CORBA.ServiceInformation;
import org.omg.CORBA.ServiceInformationHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.ValueMember;
import org.omg.CORBA.WrongTransaction;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ValueFactory;
import org.omg.CORBA_2_3.ORB;

/**
 * ORB implementation which forwards all operations to its ORBDelegate.
 */
public class ORBImpl extends ORB {
    private static final SynchronizedInt sm_orb_id_num = new SynchronizedInt(0);
    private static final String DEFAULT_ORB_ID = "java-art";

    /**
     * Set this ORB to be a client ORB. Applet is the applet
     * that is using this ORB. The Properties object is
     * a set of Strings containing ORB specific configuration
     * info such as the ORB id (for multiple ORB mode), server
     * port settings and the like.
     */
    protected void
    set_parameters(Applet a, Properties props) {
        // An applet ORB always gets a new delegate with a generated id, and no license is
        // requested.
        BooleanHolder new_orb = new BooleanHolder();
        m_orb_delegate = ORBManager.instance().initialise_orb(this, a, props, new_orb);
        // False when an ORB with the same ORBid was retrieved. Its original parameters then stay
        // in force.
        if( new_orb.value) {
            m_orb_delegate.set_parameters( a, props);
        }
    }
    
    /**
     * Set this ORB to be a client/server ORB. args contains the
     * command line arguments used to start the remote application.
     * The Properties object is a set of Strings containing ORB
     * specific configuration information such as the ORB id (for
     * multiple ORB mode), server port settings and the like.
     */
    protected void
    set_parameters( String[] args, Properties props) {
        BooleanHolder new_orb = new BooleanHolder();
        m_orb_delegate = ORBManager.instance().initialise_orb( this, args, props, new_orb);
        // Only a newly created ORB is configured and takes a license. A retrieved ORB has already
        // done both.
        if( new_orb.value) {
            m_orb_delegate.set_parameters( args, props);
            /*
             * Try and acquire a client license
             */
            String product_name = new String( "OrbixJART");
            String lic_component_name = new String( "client_orb");
            long num_licences = 1L;
            LicenseEntryHolder license_info = new LicenseEntryHolder();
            LicenseImpl licenser = new LicenseImpl();
            // Asks for exactly one client license entry for this ORB's delegate.
            licenser.acquire_license_entry( m_orb_delegate, product_name, lic_component_name,
                                            num_licences, license_info);
            // Anything but exactly one held entry fails initialisation. The delegate created above
            // remains in ORBManager's table under its id.
            if( license_info.value.num_held != 1) {
                throw new INITIALIZE( CoreExceptionMessages.NO_LICENSE_AVAILABLE_MSG,
                                      1230242063, CompletionStatus.COMPLETED_NO);
            }
        }
    }
    
    
    public void
    shutdown( boolean wait_for_completion) {
        // The delegate may be shared by several ORBImpl objects created with the same ORBid, so
        // this shuts down all of them.
        m_orb_delegate.shutdown(wait_for_completion);
    }
    
    
    public void
    destroy() {
        // Acts on the shared delegate, so every ORBImpl wrapping it is affected.
        m_orb_delegate.destroy();
    }
    
    
    /**
     * Returns the value definition for the given repository id.
     */
    public org.omg.CORBA.Object
    get_value_def( String id) throws BAD_PARAM {
        return m_orb_delegate.get_value_def(id);
    }
    
    
    /**
     * Creates a new TypeCode to describe a value type.
     */
    public TypeCode
    create_value_tc( String id, 
                     String name, 
                     short type_modifier,
                     TypeCode concrete_base,
                     ValueMember[] members) {
        return m_orb_delegate.create_value_tc(id, name, type_modifier, concrete_base, members);
    }
    
    /*  ------  ORB operations -------- */
    
    
    /**
     * Creates a new Any object.
     */
    public org.omg.CORBA.Any
    create_any() {
        return m_orb_delegate.create_any();
    }
    
    
    /**
     * Returns the TypeCode for the given primitive kind.
     */
    public TypeCode
    get_primitive_tc( TCKind kind) {
        return m_orb_delegate.get_primitive_tc(kind);
    }
    
    
    /**
     * Creates a new recursive TypeCode. Used to describe recursive types.
     */
    public TypeCode
    create_recursive_tc( String id) {
        return m_orb_delegate.create_recursive_tc(id);
    }
    
    /**
     * Creates a new TypeCode describing a sequence.
     */
    public TypeCode
    create_sequence_tc( int bound, org.omg.CORBA.TypeCode e_type) {
        return m_orb_delegate.create_sequence_tc(bound, e_type);
    }
    
    /**
     * Creates a TypeCode for a sequence of a recursive type.
     */
    public TypeCode
    create_recursive_sequence_tc( int bound, int offset) {
        return m_orb_delegate.create_recursive_sequence_tc(bound, offset);
    }
    
    /**
     * Creates a new TypeCode to describe an array.
     */
    public TypeCode create_array_tc(int length, TypeCode e_type) {
        return m_orb_delegate.create_array_tc(length, e_type);
    }
    
    
    /**
     * Creates a new TypeCode to describe a union.
     */
    public TypeCode
    create_union_tc( String id, 
                     String name,
                     TypeCode discriminator_type,
                     UnionMember[] members) {
        return m_orb_delegate.create_union_tc(id, name, discriminator_type, members);
    }
    
    /**
     * Creates a new TypeCode to describe an enumeration.
     */
    public TypeCode
    create_enum_tc( String id,
                    String name,
                    String[] members) {
        return m_orb_delegate.create_enum_tc(id, name, members);
    }
    
    /**
     * Creates a new TypeCode to describe an alias.
     */
    public TypeCode
    create_alias_tc( String id, 
                     String name, 
                     TypeCode original_type) {
        return m_orb_delegate.create_alias_tc(id, name, original_type);
    }
    
    /**
     * Creates a new TypeCode to describe a native type.
     */
    public TypeCode
    create_native_tc( String id, String name) {
        return m_orb_delegate.create_native_tc(id, name);
    }
    
    /**
     * Creates a new TypeCode to describe an abstract interface.
     */
    public TypeCode
    create_abstract_interface_tc( String id, String name) {
        return m_orb_delegate.create_abstract_interface_tc(id, name);
    }
    
    /**
     * Creates a new TypeCode to describe an exception.
     */
    public TypeCode
    create_exception_tc( String id,
                         String name,
                         StructMember[] members) {
        return m_orb_delegate.create_exception_tc(id, name, members);
    }
    
    /**
     * Creates a new TypeCode to describe an interface type.
     */
    public org.omg.CORBA.TypeCode
    create_interface_tc( String id, String name) {
        return m_orb_delegate.create_interface_tc(id, name);
    }
    
    /**
     * Creates a new string TypeCode of a given bound.
     */
    public org.omg.CORBA.TypeCode
    create_string_tc( int bound) {
        return m_orb_delegate.create_string_tc(bound);
    }
    
    /**
     * Creates a new wstring TypeCode of a given bound.
     */
    public org.omg.CORBA.TypeCode
    create_wstring_tc( int bound) {
        return m_orb_delegate.create_wstring_tc(bound);
    }
    
    /**
     * Creates a new fixed TypeCode
     */
    public TypeCode
    create_fixed_tc( short digits, short scale) {
        return m_orb_delegate.create_fixed_tc(digits, scale);
    }
    
    /**
     * Creates a new struct TypeCode
     */
    public TypeCode
    create_struct_tc(String id, String name, StructMember[] members) {
        return m_orb_delegate.create_struct_tc(id, name, members);
    }
    
    /**
     * Creates a new value box TypeCode
     */
    public TypeCode
    create_value_box_tc( String id, String name, TypeCode boxed_type) {
        return m_orb_delegate.create_value_box_tc(id, name, boxed_type);
    }
    
    /**
     * The DynAny factories forward unchanged. InconsistentTypeCode comes from the delegate.
     */
    public DynAny
    create_basic_dyn_any( TypeCode type) throws InconsistentTypeCode {
        return m_orb_delegate.create_basic_dyn_any(type);
    }
    
    public DynAny
    create_dyn_any( Any value) {
        return m_orb_delegate.create_dyn_any(value);
    }
    
    public DynArray
    create_dyn_array( TypeCode type) throws InconsistentTypeCode {
        return m_orb_delegate.create_dyn_array(type);
    }
    
    public DynEnum
    create_dyn_enum( TypeCode type) throws InconsistentTypeCode {
        return m_orb_delegate.create_dyn_enum(type);
    }
    
    public DynSequence
    create_dyn_sequence( TypeCode type) throws InconsistentTypeCode {
        return m_orb_delegate.create_dyn_sequence(type);
    }
    
    public DynStruct
    create_dyn_struct( TypeCode type) throws InconsistentTypeCode {
        return m_orb_delegate.create_dyn_struct(type);
    }
    
    public DynUnion
    create_dyn_union( TypeCode type) throws InconsistentTypeCode {
        return m_orb_delegate.create_dyn_union(type);
    }
    
    public Policy
    create_policy( int type, Any value) throws PolicyError {
        return m_orb_delegate.create_policy(type, value);
    }
    
    /**
     * Returns the default Context.
     */
    public Context
    get_default_context() {
        return m_orb_delegate.get_default_context();
    }
    
    /**
     * Connects a new Object to the ORB.
     */
    public void
    connect( org.omg.CORBA.Object obj) {
        m_orb_delegate.connect(obj);
    }
    
    /**
     * Disconnects an Object from the ORB.
     */
    public void
    disconnect( org.omg.CORBA.Object obj) {
        m_orb_delegate.disconnect(obj);
    }
    
    
    /**
     * Creates an NVList with a given number of elements.
     */
    public NVList
    create_list( int count) {
        return m_orb_delegate.create_list(count);
    }
    
    public NVList
    create_operation_list( org.omg.CORBA.Object oper) {
        return m_orb_delegate.create_operation_list(oper);
    }
    
    /**
     * Creates a NamedValue.
     */
    public NamedValue
    create_named_value( String name, Any value, int flags) {
        return m_orb_delegate.create_named_value(name, value, flags);
    }
    
    /**
     * Creates an ExceptionList.
     */
    public ExceptionList
    create_exception_list() {
        return m_orb_delegate.create_exception_list();
    }
    
    /**
     * Creates a ContextList.
     */
    public ContextList
    create_context_list() {
        return m_orb_delegate.create_context_list();
    }
    
    /**
     * Creates an output stream for the ORB.
     */
    public OutputStream
    create_output_stream() {
        return m_orb_delegate.create_output_stream();
    }
    
    /**
     * Returns the Current object.
     */
    public Current
    get_current() {
        return m_orb_delegate.get_current();
    }
    
    
    /**
     * Returns whether or not this ORB has any work pending.
     */
    public boolean
    work_pending() {
        return m_orb_delegate.work_pending();
    }
    
    /**
     * Performs pending work.
     */
    public void
    perform_work() {
        m_orb_delegate.perform_work();
    }
    
    /**
     * Runs the event loop for this ORB.
     */
    public void
    run() {
        m_orb_delegate.run();
    }
    
    /**
     * Returns the next response to a deferred synchronous Request.
     */
    public Request
    get_next_response() throws WrongTransaction {
        return m_orb_delegate.get_next_response();
    }
    
    /**
     * Non blocking poll. Return true iff an outstanding asynchronous
     * Request has a a result for an operation.
     */
    public boolean
    poll_next_response() {
        return m_orb_delegate.poll_next_response();
    }
    
    
    /**
     * Creates a new Environment object.
     */
    public Environment
    create_environment() {
        return m_orb_delegate.create_environment();
    }
    
    /**
     * Obtains service information for the given service type.
     */
    public boolean
    get_service_information( short service_type,
			     ServiceInformationHolder service_info) {
        return m_orb_delegate.get_service_information(service_type, service_info);
    }
    
    /**
     * Adds service information for the given service type.
     */
    public void
    it_add_service_information( short ss_id, ServiceInformation info) {
        m_orb_delegate.it_add_service_information(ss_id, info);
    }
    
    /**
     * Removes service information for the given service type.
     */
    public void
    it_remove_service_information( short ss_id, ServiceInformation info) {
        m_orb_delegate.it_remove_service_information(ss_id, info);
    }
    
    /**
     * Sends multiple requests using deferred synchronous semantics.
     */
    public void
    send_multiple_requests_deferred( Request[] reqs) {
        m_orb_delegate.send_multiple_requests_deferred(reqs);
    }
    
    /**
     * Sends multiple requests as oneway requests.
     */
    public void
    send_multiple_requests_oneway( Request[] reqs) {
        m_orb_delegate.send_multiple_requests_oneway(reqs);
    }
    
    public void
    it_marshal_nil( OutStream ostream) {
        m_orb_delegate.it_marshal_nil(ostream);
    }
    
    
    public ValueFactory
    register_value_factory( String id, ValueFactory factory) {
        return m_orb_delegate.register_value_factory(id, factory);
    }
    
    public ValueFactory
    lookup_value_factory( String id) {
        return m_orb_delegate.lookup_value_factory(id);
    }
    
    /**
     * Removes a registered ValueFactory for the given id.
     */
    public void
    unregister_value_factory( String id) {
        m_orb_delegate.unregister_value_factory(id);
    }
    
    public void
    it_register_urlresolver( String url_prefix, org.omg.CORBA.Object urlres_obj) {
        m_orb_delegate.it_register_urlresolver(url_prefix, urlres_obj);
    }
    
    public RootConfigScope
    it_get_repository( String orb, BooleanHolder reg_found, StringHolder scope_name) {
        return m_orb_delegate.it_get_repository(orb, reg_found, scope_name);
    }
    
    public org.omg.CORBA.Object
    it_demarshal_object( InStream istream) {
        return m_orb_delegate.it_demarshal_object(istream);
    }
    
    
    public String[]
    it_orb_arguments() {
        // Returned as the delegate holds them. For a retrieved ORB these are the arguments of the
        // call that first created it.
        return m_orb_delegate.it_orb_arguments();
    }
    
    public String
    it_orb_id() {
        return m_orb_delegate.it_orb_id();
    }
    
    public String
    it_orb_name() {
        return m_orb_delegate.it_orb_name();
    }
    
    public Properties
    it_orb_properties() {
        return m_orb_delegate.it_orb_properties();
    }
    
    public boolean
    init_plugin( String plugin_name, Configuration config) {
        return m_orb_delegate.init_plugin(plugin_name, config);
    }
    
    public org.omg.CORBA.Object
    string_to_object( String str) {
        return m_orb_delegate.string_to_object(str);
    }
    
    /**
     * Returns the stringified representation of the given object.
     */
    public String
    object_to_string( org.omg.CORBA.Object obj) {
        return m_orb_delegate.object_to_string(obj);
    }
    
    
    
    public void
    it_register_initial_reference( String id, org.omg.CORBA.Object ref, boolean overwrite) {
        m_orb_delegate.it_register_initial_reference(id, ref, overwrite);
    }
    
    
    /**
     * Returns an Object  reference to initial service.
     */
    public org.omg.CORBA.Object
    resolve_initial_references( String obj_name) throws InvalidName {
        return m_orb_delegate.resolve_initial_references(obj_name);
    }
    
    
    public void
    it_unregister_initial_reference( String id) {
        m_orb_delegate.it_unregister_initial_reference(id);
    }
    
    /**
     * Returns a list of initial service names.
     * This is the same list of names understood by resolve_initial_references.
     */
    public String[]
    list_initial_services() {
        return m_orb_delegate.list_initial_services();
    }
    
    public boolean
    equals( Object obj) {
        boolean returnValue = false;
        if( obj != null && obj instanceof ORBImpl) {
            ORBImpl   orb = (ORBImpl)obj;
            // Equal when both wrap the same delegate object. This is the case for ORBs obtained
            // with the same ORBid.
            returnValue = m_orb_delegate == orb.m_orb_delegate;
        }
        return returnValue;
    }
    
    
    public int
    hashCode() {
        // Uses the delegate's hash so that equal ORBImpl objects hash alike.
        return m_orb_delegate.hashCode();
    }
    
    
    public void
    set_delegate( java.lang.Object delegate) {
        // Hands the object to the shared delegate, so the change is seen through every ORBImpl
        // wrapping it.
        m_orb_delegate.set_delegate( delegate);
    }
    

    public java.lang.String
    toString() {
        // Needs the delegate as well, so it throws NullPointerException before set_parameters has
        // run.
        return new StringBuffer("ORBImpl[delegate=").append(m_orb_delegate.toString()).append("]").toString();
    }

    
    /**
     * Set only by set_parameters. Until then every method here throws NullPointerException.
     */
    private ORBDelegate    m_orb_delegate;
}
