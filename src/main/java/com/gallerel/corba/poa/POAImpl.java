package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_Binding.ServerBinding;
import com.gallerel.corba.IT_Binding.ServerBindingCallback;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.IOREndpoint;
import com.gallerel.corba.IT_IOR.IOREndpointHolder;
import com.gallerel.corba.IT_License.LicenseEntryHolder;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicy;
import com.gallerel.corba.IT_PortableServer.PersistenceModePolicy;
import com.gallerel.corba.IT_PortableServer.PersistenceModePolicyValue;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;
import com.gallerel.corba.IT_WorkQueue.WorkQueueHelper;
import com.gallerel.corba.art.artimpl.ORBImpl;
import com.gallerel.corba.art.binding.ObjectImpl;
import com.gallerel.corba.art.binding.ObjectKeySupport;
import com.gallerel.corba.licensing.LicenseImpl;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.OctetSeqHolder;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.AdapterActivator;
import org.omg.PortableServer.IdAssignmentPolicy;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.IdUniquenessPolicy;
import org.omg.PortableServer.ImplicitActivationPolicy;
import org.omg.PortableServer.ImplicitActivationPolicyValue;
import org.omg.PortableServer.LifespanPolicy;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.AdapterNonExistent;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.RequestProcessingPolicy;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantManager;
import org.omg.PortableServer.ServantRetentionPolicy;
import org.omg.PortableServer.ServantRetentionPolicyValue;
import org.omg.PortableServer.ThreadPolicy;
import org.omg.PortableServer.ThreadPolicyValue;

/**
 * Class POAImpl defines internal properties and behavior for POA instances.
 * POA is the local interface implemented by this class.
 */

public class POAImpl extends org.omg.CORBA.LocalObject implements org.omg.PortableServer.POA {

    /**
     * Constructor. Initialize instances of POA.
     *
     * @param orb refers to the ORB to which this POA belongs.
     * @param parent refers to the POA instance which is the parent of
     *               this POA instance.
     * @param name the adapter name as a string.
     * @param manager refer to the POA Manager which services this
     *                POA instance.
     * @param policies array of policies which are specified for this POA instance.
     * @param per_orb contains the state shared by the POAs of the ORB.
     * @param mutex refers to the shared mutex used for synchronizing
     *              access to POA internal data.
     *
     * @exception org.omg.PortableServer.POAPackage.InvalidPolicy
     *            Thrown if the binding manager rejects the supplied policies.
     *
     */
    public POAImpl(ORBImpl orb,
			POAImpl parent,
			String name,
			POAManagerImpl manager,
			Policy[] policies,
			POAPerORBState per_orb,
			POAMutex mutex) throws AdapterAlreadyExists, InvalidPolicy
    {
        // a null name value is not valid
        if (name == null)
        {
            throw new org.omg.CORBA.BAD_PARAM(POAExceptionMessages.POA_NAME_CANT_BE_NULL_MSG,
                    1230242048,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        m_orb = orb;
        m_mutex = mutex;
        m_parent = parent;
        m_name = name;
        m_manager = manager;
        m_per_orb = per_orb;

        m_delegate = new ServantDelegate(m_orb);

        try {
            m_policies = m_per_orb.binding_manager().resolve_server_policies(policies);
        }
        catch( org.omg.CORBA.BAD_PARAM ex )
        {
            // Only this minor code is turned into InvalidPolicy; any other BAD_PARAM is dropped
            // and m_policies stays null, so the next line throws NullPointerException.
            if( ex.minor == 1230242078)
                throw new org.omg.PortableServer.POAPackage.InvalidPolicy();
        }


        // cache the policies in effect for this POA.
        m_thread_policy = (ThreadPolicy)m_policies.get_policy(org.omg.PortableServer.THREAD_POLICY_ID.value);

        // fall back to the default policy when none is in effect.
        if (m_thread_policy == null)
            m_thread_policy = (ThreadPolicy)POAPolicyFactoryImpl.get_default_policy(
                org.omg.PortableServer.THREAD_POLICY_ID.value);

        m_lifespan_policy = (LifespanPolicy)m_policies.get_policy(org.omg.PortableServer.LIFESPAN_POLICY_ID.value);


        if (m_lifespan_policy == null)
            m_lifespan_policy = (LifespanPolicy)POAPolicyFactoryImpl.get_default_policy(
                org.omg.PortableServer.LIFESPAN_POLICY_ID.value);

        m_id_uniqueness_policy = (IdUniquenessPolicy)m_policies.get_policy(org.omg.PortableServer.ID_UNIQUENESS_POLICY_ID.value);

        if (m_id_uniqueness_policy == null)
            m_id_uniqueness_policy = (IdUniquenessPolicy)POAPolicyFactoryImpl.get_default_policy(org.omg.PortableServer.ID_UNIQUENESS_POLICY_ID.value);

        m_id_assignment_policy = (IdAssignmentPolicy)m_policies.get_policy(org.omg.PortableServer.ID_ASSIGNMENT_POLICY_ID.value);

        if (m_id_assignment_policy == null)
            m_id_assignment_policy = (IdAssignmentPolicy)POAPolicyFactoryImpl.get_default_policy(org.omg.PortableServer.ID_ASSIGNMENT_POLICY_ID.value);

        m_implicit_activation_policy = (ImplicitActivationPolicy)m_policies.get_policy(org.omg.PortableServer.IMPLICIT_ACTIVATION_POLICY_ID.value);

        if (m_implicit_activation_policy == null)
            m_implicit_activation_policy = (ImplicitActivationPolicy)POAPolicyFactoryImpl.get_default_policy(org.omg.PortableServer.IMPLICIT_ACTIVATION_POLICY_ID.value);

        m_servant_retention_policy = (ServantRetentionPolicy)m_policies.get_policy(org.omg.PortableServer.SERVANT_RETENTION_POLICY_ID.value);

        if (m_servant_retention_policy == null)
            m_servant_retention_policy = (ServantRetentionPolicy)POAPolicyFactoryImpl.get_default_policy(org.omg.PortableServer.SERVANT_RETENTION_POLICY_ID.value);

        m_request_processing_policy = (RequestProcessingPolicy)m_policies.get_policy(org.omg.PortableServer.REQUEST_PROCESSING_POLICY_ID.value);

        if (m_request_processing_policy == null)
            m_request_processing_policy = (RequestProcessingPolicy)POAPolicyFactoryImpl.get_default_policy(org.omg.PortableServer.REQUEST_PROCESSING_POLICY_ID.value);

        m_persistence_mode_policy = (PersistenceModePolicy)m_policies.get_policy(1230266192);

        if (m_persistence_mode_policy == null)
            m_persistence_mode_policy = (PersistenceModePolicy)POAPolicyFactoryImpl.get_default_policy(1230266192);

        m_object_deactivation_policy = (ObjectDeactivationPolicy)m_policies.get_policy(1230266177);

        if (m_object_deactivation_policy == null)
            m_object_deactivation_policy = (ObjectDeactivationPolicy)POAPolicyFactoryImpl.get_default_policy(1230266177);


        // create a POA manager if the caller did not supply one.

        if (m_manager == null)
        {
            // A manager created here receives the resolved policy set of this POA.
            m_manager = new POAManagerImpl(m_per_orb, m_policies);
        }

        // Registration with the manager is the last step of construction; setup must still be
        // called before the POA can be used.
        m_manager.register_adapter(this);
    }


    /**
     * Activate_object assigns a system generated object id to the
     * servant and activates it. See the comments for
     * activate_object_with_id for information which also applies
     * to this feature.
     *
     * Activate_object will return the object id for the servant which was
     * activated.
     *
     */
    public byte[] activate_object(Servant servant)
        throws ServantAlreadyActive, WrongPolicy
    {
        byte []oid = null;

        if (servant == null)
            throw new org.omg.CORBA.BAD_PARAM(POAExceptionMessages.CANT_ACTIVATE_NULL_SERVANT_MSG,
                    1230243072,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);

        shared_mutex().acquire();
        try
        {
            check_valid();
            oid = generate_object_id();

            try
            {
                m_obj_handler.activate_object(oid, servant);
            } catch(ObjectAlreadyActive e)
            {
                // the generated object id is unique, so it can not already be
                // mapped to an object.
                throw new org.omg.CORBA.INTERNAL();
            }
            // assign the servant delegate so that the servant can reach this POA.
            servant._set_delegate(m_delegate);
        }
        finally
        {
            shared_mutex().release();
        }

        return oid;
    }

    /**
     * Activate_object_with_id will associate the servant object with the
     * object id passed in the oid parameter.
     *
     * @param oid contains the ID of the servant which will be activated.
     * @param obj contains the servant which will be activated
     *
     * @exception ServantAlreadyActive
     *   Thrown if the servant is already associated with an ID.
     *
     * @exception ObjectAlreadyActive
     *   Thrown if the Active Object Map indicates that the supplied
     *   Object ID is already associated with an Servant.
     */
    public void activate_object_with_id(byte oid[], Servant obj)
        throws ServantAlreadyActive, ObjectAlreadyActive, WrongPolicy
    {

        if (oid == null)
            throw new org.omg.CORBA.BAD_PARAM(POAExceptionMessages.CANT_ACTIVATE_OBJ_FOR_NULL_ID_MSG,
                    1230242048,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        if (obj == null)
            throw new org.omg.CORBA.BAD_PARAM(POAExceptionMessages.CANT_ACTIVATE_OBJ_FOR_NULL_SERVANT_MSG,
                    1230243072,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);

        shared_mutex().acquire();
        try
        {
            check_valid();

            m_obj_handler.activate_object(oid, obj);

            obj._set_delegate(m_delegate);
        }
        finally
        {
            shared_mutex().release();
        }
    }

    /**
     * Asynch_work_queue returns a reference to a WorkQueue
     * which is used to queue asynchronous processing for the POA.
     *
     * @return a WorkQueue reference to the single thread work queue
     * for the SINGLE_THREAD_MODEL policy, otherwise to the multiple
     * thread work queue.
     */
    protected WorkQueue asynch_work_queue()
    {
        WorkQueue rc = null;
        org.omg.CORBA.Object obj = null;

        String service_name = "IT_MultipleThreadWorkQueue";
        // The choice of work queue follows the thread policy, like the dispatch set up in setup.
        if( m_thread_policy.value() == ThreadPolicyValue.SINGLE_THREAD_MODEL )
        {
            service_name = "IT_SingleThreadWorkQueue";
        }

        try
        {
            obj = m_orb.resolve_initial_references(service_name);
        } catch (org.omg.CORBA.ORBPackage.InvalidName ex)
        {
            throw new org.omg.CORBA.INTERNAL();
        } catch (org.omg.CORBA.SystemException ex)
        {
            throw ex;
        }

        if (obj == null)
            throw new org.omg.CORBA.INTERNAL();

        rc = WorkQueueHelper.narrow(obj);
        return rc;
    }

    /**
     * Binding_manager returns a reference to the BindingManager
     * held by the per-ORB state.
     *
     *
     * @return a BindingManager reference to the BindingManager
     * to be used by the POA.
     */
    protected BindingManager binding_manager()
    {
        BindingManager rc = null;

        rc = orb_data().binding_manager();
        return rc;
    }

    // Appends the names of the POA and its ancestors, root first, to the
    // buffer, each one terminated by a NUL character.  The root POA is
    // skipped when its name is empty.
    protected void build_fully_qualified_name(POAImpl poa, StringBuffer full_name)
    {
        if (poa != null)
        {
            // Recursing on the parent before appending puts the names root first.
            build_fully_qualified_name(poa.m_parent, full_name);
            // Names are NUL terminated, so a root named "" adds nothing while children always add
            // their name. Example: root "" with child "A" and grandchild "B" gives "A\0B\0".
            if (poa.m_parent != null || !poa.m_name.equals(""))
            {
                full_name.append(poa.m_name);
                full_name.append('\0');
            }
        }
    }


    /**
     * Replaces the binding of this POA by one which uses the supplied
     * interceptor. A TRANSIENT exception is thrown if the current
     * binding can not be released because requests are in progress.
     *
     */
    public void change_binding(ServerRequestInterceptor interceptor)
    {

        if (m_binding != null) {
            if (!m_binding.unbind_if_inactive(0)) {
                throw new org.omg.CORBA.TRANSIENT(POAExceptionMessages.REQUEST_IN_PROGRESS_CANT_CHANGE_BINDING_MSG);

            }
        }

        // reestablish a binding using the provided interceptor.
        // we need to supply the poaid to maintain continuity
        // with the same endpoint.
        m_binding = orb_data().register_poa_binding(this,
                m_policies,
                m_poa_id,
                interceptor);
    }

    // This private method checks that the current POA actually still exists.
    private void check_valid()
    {
        // are we destroyed yet?
        if (m_state == POADestroyed.instance() ||
            m_state == POAEtherealizing.instance())
            throw new org.omg.CORBA.OBJECT_NOT_EXIST(1230243072,
                org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    }

    // The object used as the condition variable of this POA.
    protected final Object condition()
    {
        return this;
    }

    // This private method does most of the processing for creating
    // a reference from an object id and a repository id.
    // Currently the only caller(s) are the
    // create_reference_with_id and create_reference methods.
    private org.omg.CORBA.Object construct_reference(byte[] oid, String repository_id)
    {
        org.omg.CORBA.Object rc = null;
        IOR ior = null;

        // The object key starts empty and gets the object id as its only segment here; the POA
        // part lives in the endpoint.
        OctetSeqHolder object_key = new OctetSeqHolder(new byte[0]);

        orb_data().binding_manager().append_object_key_segment(object_key, oid);

        // indirect persistent POAs use the endpoint obtained from the
        // IMR subsystem, all others use their own endpoint.
        if ((m_lifespan_policy.value() == LifespanPolicyValue.PERSISTENT) &&
            (m_persistence_mode_policy.value() == PersistenceModePolicyValue.INDIRECT_PERSISTENCE))
            ior = m_indirect_endpoint.get_ior(object_key.value, repository_id);
        else
            ior = m_endpoint.get_ior(object_key.value, repository_id);

        // servant locators, servant activators and adapter activators
        // get a direct proxy to this POA.
        if ((repository_id.equals(org.omg.PortableServer.ServantLocatorHelper.id())) ||
            (repository_id.equals(org.omg.PortableServer.ServantActivatorHelper.id())) ||
            (repository_id.equals(org.omg.PortableServer.AdapterActivatorHelper.id())))
        {
            rc = new ObjectImpl(new DirectProxy(this, oid, m_obj_handler, ior));
        }
        else
        {
            rc = orb_data().binding_manager().get_proxy(ior);
        }


        return rc;
    }


    /**
     * Create_POA will create a new POA which is the child of this POA.
     * The attributes of the new POA are determined by the policies.
     *
     * If the user supplies a value of NULL on the manager parameter,
     * a new POA manager is created for the new POA. Only an instance
     * of POAManagerImpl can be passed as the manager.
     *
     * A license entry is acquired when a PERSISTENT lifespan policy
     * is requested.
     *
     * @param name an arbitrary string used to designate the
     * specific POA instance.
     * @param manager the manager which governs the new POA instance.
     * @param policies the policies which govern the new POA instance.
     * @return a POA object reference for the new POA instance.
     *
     */

    public POA create_POA(String adapter_name,
	    org.omg.PortableServer.POAManager manager,
	    Policy [] policies)
    throws AdapterAlreadyExists,
    InvalidPolicy
    {

	POA rc = null;
	Policy polcy = null;

	// A null manager is allowed and leads the constructor to create a new POAManagerImpl; any
	// manager from another implementation is rejected because it is cast to POAManagerImpl later.
	if (manager != null) {
	    if (manager instanceof POAManagerImpl) {

		// only these reference types are acceptable.
	    }
	    else {
		throw new org.omg.CORBA.INV_OBJREF(POAExceptionMessages.POAMANAGER_OBJECT_NO_OF_EXPECTED_TYPE_MSG,
			1230243073,
			org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	    }
	}

	// we need to acquire a license entry if the
	// POA has its lifespan policy set to
	// persistent.  We'll determine if we need to acquire
	// a license entry in this loop.


	boolean persistence_request = false;
	int i = 0;
	int numpolicies = 0;
	if (policies == null)
	    numpolicies = 0;
	else if (policies.length == 0)
	    numpolicies = 0;
	else
	    numpolicies = policies.length;

	// The scan stops at the first PERSISTENT lifespan policy, so a license entry is requested at
	// most once per call even if the policy appears twice.
	while ((persistence_request == false) && (i < numpolicies)) {
	    polcy = policies[i];
	    // A null element in the array would raise NullPointerException here, before the mutex is
	    // taken.
	    if(polcy.policy_type() == org.omg.PortableServer.LIFESPAN_POLICY_ID.value){
		org.omg.PortableServer.LifespanPolicyOperations policy =
		    (org.omg.PortableServer.LifespanPolicy)polcy;
		if((policy != null) &&
			(policy.value() == org.omg.PortableServer.LifespanPolicyValue.PERSISTENT))
		    persistence_request = true;
	    }
	    i++;
	}

	// The license is acquired outside the shared mutex and before the POA exists; if creation
	// later fails, nothing here gives the entry back.
	if(persistence_request){
	    String product_id         = new String("OrbixJART");
	    String edition_id         = new String("server_orb");
	    ORBImpl orb_impl          = m_orb;
	    long   num_licenses_held  = 1;

	    LicenseEntryHolder license_entry = new LicenseEntryHolder();
	    new LicenseImpl().acquire_license_entry( orb_impl,
		    product_id,
		    edition_id,
		    num_licenses_held,
		    license_entry);
	    // Exactly one entry must be held; any other count is treated as no license available.
	    if( license_entry.value.num_held != 1 )
	    {
		throw new org.omg.CORBA.INITIALIZE( POAExceptionMessages.NO_LICENSE_AVAILABLE_MSG,
			1230242061,
			org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	    }
	}

	shared_mutex().acquire();
	try
	{
	    // perform the actual creation...
	    rc = (POA)execute_create_POA(adapter_name, manager, policies);
	}
	finally
	{
	    shared_mutex().release();
	}


	// The creation message is reported after the mutex is released and only when creation did not
	// throw.
	orb_data().report_message(201,
		(short)1,
		POAEventMessages.POA_CREATED_MSG,
		adapter_name);

	return rc;  // end of create_POA method.
    }


    // create_endpoint will create an endpoint for the POA through the
    // endpoint manager of the POAManager.

    private IOREndpoint create_endpoint(POAManagerImpl manager, byte[] poa_id, EffectivePolicySet poa_policies)
    {
        return manager.endpoint_manager().create_endpoint(poa_id, poa_policies);
    }

    // This private method creates an endpoint id for the current POA.
    // Transient POAs get a random id, persistent POAs an id built from
    // the fully qualified POA name (and the location domain for
    // indirect persistence).
    private byte [] create_endpoint_id()
    {
        // The two byte initial buffer is handed to begin_object_key, whose resulting value
        // replaces it; the size only matters to the binding manager.
        OctetSeqHolder holder = new OctetSeqHolder(new byte[2]);


        orb_data().binding_manager().begin_object_key(holder);

        // Endpoint id layout is a format id segment followed by either 12 random bytes
        // (transient), the location domain and full name (indirect persistent), or the full name
        // alone (direct persistent).
        if (m_lifespan_policy.value() == LifespanPolicyValue.TRANSIENT)
        {
            orb_data().binding_manager().append_object_key_segment(holder, TRANSIENT_ENDPOINT_FORMAT_ID);
            // Transient POAs get a fresh random segment per instance, so references from an
            // earlier incarnation of a same-named transient POA do not match this endpoint id.
            byte rand[] = new byte[12];
            orb_data().generate_random_id(rand);
            orb_data().binding_manager().append_object_key_segment(holder, rand);
        }
        // indirect persistence includes the location domain.
        else if (m_persistence_mode_policy.value() == PersistenceModePolicyValue.INDIRECT_PERSISTENCE)
        {
            try
            {
                StringBuffer full_poa_name = new StringBuffer(48);
                // Persistent endpoint ids are derived only from the name path, so recreating a POA
                // with the same path yields the same id and old references stay valid.
                build_fully_qualified_name(this, full_poa_name);

                // ISO 8859-1 maps each char to one byte, so the name's length in bytes equals its
                // length in chars; chars outside that range do not round trip.
                byte[] poa_name = new String(full_poa_name).getBytes(DEFAULT_ENCODING);
                String domain = orb_data().location_domain();

                orb_data().binding_manager().append_object_key_segment(holder, PERSISTENT_ENDPOINT_FORMAT_ID);
                orb_data().binding_manager().append_object_key_segment(holder, domain.getBytes(DEFAULT_ENCODING));
                orb_data().binding_manager().append_object_key_segment(holder, poa_name);
            }
            catch (UnsupportedEncodingException ex)
            {
                // 8859_1 is required on every Java platform, so this branch is not expected in
                // practice; it still maps the checked exception to a CORBA system exception.
                throw new org.omg.CORBA.DATA_CONVERSION();
            }
        }
        else
        {
            try
            {
                StringBuffer full_poa_name = new StringBuffer(48);
                build_fully_qualified_name(this, full_poa_name);

                byte[] poa_name = new String(full_poa_name).getBytes(DEFAULT_ENCODING);
                orb_data().binding_manager().append_object_key_segment(holder, DIRECT_PERSISTENT_ENDPOINT_FORMAT_ID);
                orb_data().binding_manager().append_object_key_segment(holder, poa_name);
            }
            catch (UnsupportedEncodingException ex)
            {
                throw new org.omg.CORBA.DATA_CONVERSION();
            }
        }


        return holder.value;
    }


   /**
     * create_id_assignment_policy will return an id assignment policy which
     * corresponds to the supplied id assignment policy value.
     *
     * @return org.omg.PortableServer.IdAssignmentPolicy This
     *   policy instance can be placed in a PolicyList used to create
     *   a new Portable Object Adapter instance.
     */
    public org.omg.PortableServer.IdAssignmentPolicy create_id_assignment_policy(org.omg.PortableServer.IdAssignmentPolicyValue value)
    {
        // implemented by the POAPolicyFactory...
        return POAPolicyFactoryImpl.get_id_assignment_policy(value);
    }

    /**
     * create_id_uniqueness_policy will return an id uniqueness policy
     * which corresponds to the supplied id uniqueness policy value.
     *
     * @return org.omg.PortableServer.IdUniquenessPolicy This
     *   policy instance can be placed in a PolicyList used to create
     *   a new Portable Object Adapter instance.
     */
    public org.omg.PortableServer.IdUniquenessPolicy create_id_uniqueness_policy(org.omg.PortableServer.IdUniquenessPolicyValue value)
    {
        // implemented by the POAPolicyFactory...
        return POAPolicyFactoryImpl.get_id_uniqueness_policy(value);
    }

    /**
     * create_implicit_activation_policy will return an implicit
     * activation policy which corresponds to the supplied implicit
     * activation policy value.
     *
     * @return org.omg.PortableServer.ImplicitActivationPolicy
     *   This policy instance can be placed in a PolicyList used to
     *   create a new Portable Object Adapter instance.
     */
    public org.omg.PortableServer.ImplicitActivationPolicy create_implicit_activation_policy(org.omg.PortableServer.ImplicitActivationPolicyValue value)
    {
        // implemented by the POAPolicyFactory...
        return POAPolicyFactoryImpl.get_implicit_activation_policy(value);
    }

    /**
     * create_lifespan_policy will return an lifespan policy which
     * corresponds to the supplied lifespan policy value.
     *
     * @return org.omg.PortableServer.LifespanPolicy
     *   This policy instance can be placed in a PolicyList used to
     *   create a new Portable Object Adapter instance.
     */

    public org.omg.PortableServer.LifespanPolicy create_lifespan_policy(org.omg.PortableServer.LifespanPolicyValue value)
    {
        // implemented by the POAPolicyFactory...
        return POAPolicyFactoryImpl.get_lifespan_policy(value);
    }

    /**
     * Create an object handler for this POA based on the servant
     * retention and request processing policies.
     *
     * @exception InvalidPolicy
     *  Thrown if the request processing policy can not be combined
     *  with the servant retention policy.
     */

    private void create_object_handler() throws InvalidPolicy
    {
        if (m_servant_retention_policy.value() == ServantRetentionPolicyValue.RETAIN)
        {
            if (m_request_processing_policy.value() == RequestProcessingPolicyValue.USE_ACTIVE_OBJECT_MAP_ONLY)
            {
                // servants are only looked up in the active object map
                m_obj_handler = new ObjectRetainer(this);
            }
            else if(m_request_processing_policy.value() == RequestProcessingPolicyValue.USE_SERVANT_MANAGER)
            {
                // use the servant activator registered with the POA.
                m_obj_handler = new ObjectActivator(this, m_object_deactivation_policy);
            }
            else if (m_request_processing_policy.value() == RequestProcessingPolicyValue.USE_DEFAULT_SERVANT)
            {
                // active object map first, then the default servant
                m_obj_handler = new ObjectDefaultingRetainer(this);
            }
            else
            {
                throw new InvalidPolicy();
            }

        }
        else if(m_servant_retention_policy.value() == ServantRetentionPolicyValue.NON_RETAIN)
        {
            if (m_request_processing_policy.value() == RequestProcessingPolicyValue.USE_SERVANT_MANAGER)
            {
                // uses the servant locator registered with the POA
                m_obj_handler = new ObjectLocator(this);
            }
            else if (m_request_processing_policy.value() == RequestProcessingPolicyValue.USE_DEFAULT_SERVANT)
            {
                // uses the default servant registered with the POA
                m_obj_handler = new ObjectDefaulter(this);
            }
            else
            {
                throw new InvalidPolicy();
            }
        }
    }

    /**
     * Create_reference returns a reference with a system generated
     * object id for the supplied repository identifier.
     *
     * @param repository_id the repository identifier of the reference.
     * @return org.omg.CORBA.Object - the new object reference.
     */
    public org.omg.CORBA.Object create_reference(String repository_id)
        throws WrongPolicy
    {
        byte []oid = null;

        org.omg.CORBA.Object rc = null;

        shared_mutex().acquire();
        try
        {
            check_valid();
            oid = generate_object_id();
        }
        finally
        {
            shared_mutex().release();
        }

        rc =  construct_reference(oid, repository_id);


        return rc;
    }

    /**
     * Create_reference_with_id will create and return a
     * reference for an object based on the specified object id and
     * repository identifier.
     *
     * @param oid The ID to be associated with the new reference
     * @param repository_id A valid repository identifier to be associated
     *        with the new reference.
     * @return org.omg.CORBA.Object - the new object reference.
     */
    public org.omg.CORBA.Object create_reference_with_id(byte[] oid,
	    String repository_id)
    {
	org.omg.CORBA.Object rc = null;

	shared_mutex().acquire();
	try {
	    check_valid();
	} finally {
	    shared_mutex().release();
	}

	rc =  construct_reference(oid, repository_id);

	return rc;
    }
    /**
     * create_request_processing_policy will return an request processing
     * policy which corresponds to the supplied request processing
     * policy value.
     *
     * @return org.omg.PortableServer.RequestProcessingPolicy
     *   This policy instance can be placed in a PolicyList used to
     *   create a new Portable Object Adapter instance.
     */
    public org.omg.PortableServer.RequestProcessingPolicy create_request_processing_policy(org.omg.PortableServer.RequestProcessingPolicyValue value)
    {
        // policy factory will return the appropriate policy
        return POAPolicyFactoryImpl.get_request_processing_policy(value);
    }

    /**
     * create_servant_retention_policy will return an servant retention
     * policy which corresponds to the supplied servant retention
     * policy value.
     *
     * @return org.omg.PortableServer.ServantRetentionPolicy
     *   This policy instance can be placed in a PolicyList used to
     *   create a new Portable Object Adapter instance.
     */
    public org.omg.PortableServer.ServantRetentionPolicy create_servant_retention_policy(org.omg.PortableServer.ServantRetentionPolicyValue value)
    {
        // policy factory will return the appropriate policy
        return POAPolicyFactoryImpl.get_servant_retention_policy(value);
    }

    /**
     * create_thread_policy will return an thread policy
     * which corresponds to the supplied thread policy value.
     *
     * @return org.omg.PortableServer.ThreadPolicy This
     *   policy instance can be placed in a PolicyList used to create
     *   a new Portable Object Adapter instance.
     */
    public org.omg.PortableServer.ThreadPolicy create_thread_policy(org.omg.PortableServer.ThreadPolicyValue value)
    {
        // implemented by the POAPolicyFactory...
        return POAPolicyFactoryImpl.get_thread_policy(value);
    }

    /**
     * This protected method checks whether the current state is the
     * supplied state.
     * @return boolean true if the state matches or false
     *                 otherwise.
     */
    protected boolean current_state(POAState state)
    {
        boolean rc = false;

        if( state == m_state )
            rc = true;

        return rc;
    }

    /**
     * This protected method checks whether the current state is one of
     * the states supplied by the caller.
     * @return boolean true if the state is in the supplied state
     *         array or false if the state is not in the array.
     */

    protected boolean current_state_one_of(POAState states[])
    {
        boolean rc = false;

        for (int i = 0; i < states.length; i++)
        {
            if (states[i] == m_state)
            {
                rc = true;
                break;
            }
        }
        return rc;
    }



    /**
     * deactivate_object deactivates the servant which corresponds to
     * the supplied object id.
     *
     * @param oid the object id of the servant to deactivate.
     */
    public void deactivate_object(byte[] oid)
        throws ObjectNotActive,
        WrongPolicy
    {
        shared_mutex().acquire();
        try
        {
            check_valid();
            m_obj_handler.deactivate_object(oid);
        }
        finally
        {
            shared_mutex().release();
        }
    }

    /**
     * destroy method is used to destroy this POA and all POAs
     * which descend from it.
     *
     * @param etherealize true will cause the servants in the Active
     *        Object Map to be etherealized.
     * @param wait_for_completion if true the call returns once the
     *        POA has been destroyed; otherwise the destruction is
     *        queued for asynchronous processing.
     *
     * @exception BAD_INV_ORDER will be thrown if the wait_for_completion
     *            parameter is true, and the call is made from within a
     *            request of this ORB.
     *
     */
    public void destroy(boolean etherealize, boolean wait_for_completion)
    {
        POAImplClosure dummy = new POAImplClosure(etherealize, this, wait_for_completion, shared_mutex());

        dummy.execute();
    }

    /**
     * This POA routine destroys all the children of a POA. The children
     * list is cleared before the children are destroyed.
     *
     *
     * @param etherealize defines whether or not the servants of the
     * children are etherealized.
     *
     * @exception BAD_INV_ORDER will be thrown <b>from a child POA</b> if
     *    the call is made from within a request of this ORB.
     */

    private void destroy_children(boolean etherealize)
    {
        if (m_children == null)
            return;

        // The children are copied and the list is cleared first, so a child removing itself from
        // this POA during its destruction does not change the array being walked.
        POAImpl children[] = new POAImpl[m_children.size()];
        m_children.copyInto(children);
        m_children = null;  // ensure that we don't try to access the array again.

        for(int i = 0; i < children.length; i++)
            if(children[i] != null)
            {
                try
                {
                    children[i].execute_destroy(etherealize, true /* wait for completion */);
                }
                catch (RuntimeException ex)
                {
                    // keep the children after the failing one, so the next pass destroys them.
                    if (i + 1 < children.length)
                    {
                        m_children = new java.util.Vector();
                        for (int j = i + 1; j < children.length; j++)
                            m_children.addElement(children[j]);
                    }
                    throw ex;
                }
            }
    }

    // Destroys the children of this POA and unbinds it once the binding is
    // inactive.  The BindingInactivityCallback wakes this thread when the
    // binding goes inactive.
    protected void destroy_children_and_binding(boolean etherealize)
    {
        // The callback wakes this thread when the binding becomes inactive; it is removed again at
        // the end.
        BindingInactivityCallback callback = new BindingInactivityCallback(this);
        m_binding.set_callback(callback);
        boolean completed = false;
        // The loop repeats until all children are gone and the binding could be released.
        while( !completed )
        {
            try
            {
                // A child refusing destruction with BAD_INV_ORDER is dropped; the children after
                // it are kept in m_children and destroyed on the next pass.
                destroy_children(etherealize);
            }
            catch (org.omg.CORBA.BAD_INV_ORDER ex)
            {
                // ignored, the loop tries again.
            }

            // only unbind when there are no children!
            if( m_children == null )
            {
                // A timeout of 0 means unbind only if inactive right now, without waiting.
                if( m_binding.unbind_if_inactive(0) )
                {
                    completed = true;
                }
                else
                {
                    // wait without the POA mutex until the binding
                    // reports that it may be inactive.
                    new UnlockedAction(shared_mutex())
                    {
                        public void action()
                        {
                            // The wait runs without the POA mutex so binding_inactive, which needs
                            // that mutex, can signal it.
                            m_request_activity_state.wait_for_maybe_inactive();
                        } // end of action method...
                    }.execute();
                } // end of waiting for activity to be shutdown
            } // end of if children == null
        } // end of while not completed..
        m_binding.set_callback(null);
    } // end of destroy_children_and_binding method.


    /**
     * Destroys the objects held by the object handler of this POA.
     */

    protected void destroy_objects()
    {
        this.m_obj_handler.destroy_objects();
    }




    /**
     * Perform the actual create POA operation.
     *
     * @exception org.omg.PortableServer.POAPackage.AdapterAlreadyExists raised when
     *            an adapter exists in the parent POA context with the designated
     *            name
     *
     * @exception org.omg.PortableServer.POAPackage.InvalidPolicy raised when the
     *            policy context is invalid.
     */

    // This method should only be called from a scope where the POA mutex has been locked.
    private org.omg.PortableServer.POA execute_create_POA(String name,
	    POAManager manager,
	    Policy[] policies)
    throws AdapterAlreadyExists,
    InvalidPolicy
    {
	// first check that we can use this POA
	POA rc = null;
	POAManagerImpl pinstance = null;

	check_valid();
	if (manager != null)
	    pinstance = (POAManagerImpl)manager;

	// A child POA with the same name which is etherealizing is waited
	// for until it is destroyed; any other child with that name
	// raises AdapterAlreadyExists.

	POAImpl lpoa = lookup_child(name);

	// A child with the same name that is still etherealizing is not a conflict; creation waits for
	// it to reach the destroyed state.
	if (lpoa != null)
	{
	    if (lpoa.current_state(POAEtherealizing.instance()))
	    {
		// wait for the etherealize process to complete.
		lpoa.wait_for_state(POADestroyed.instance());
		// the name may have been taken again while we waited.
		if (lookup_child(name) != null)
		    throw new org.omg.PortableServer.POAPackage.AdapterAlreadyExists();
	    }
	    else
		throw new org.omg.PortableServer.POAPackage.AdapterAlreadyExists();
	}

	// now create the new POA.
	  POAImpl nposa = new POAImpl(m_orb, this, name, pinstance, policies, orb_data(), shared_mutex());

	  // the actual initialization step is performed by the setup method.
	  nposa.setup();

	  // make sure this POA can be found
	  if (m_children == null)
	      m_children = new java.util.Vector();
	  m_children.addElement((Object)nposa);


	  // run the new POA now, unless a find_POA context defers it.
	  FindPOAContext lcontext = FindPOAContext.current_context(m_orb);
	  // Inside an adapter activator call, find_POA collects newly created POAs and runs them after
	  // the activator returns, instead of running them immediately.
	  if (lcontext == null)
	  {
	      nposa.run();
	  }
	  else
	  {
	      lcontext.adapter_created(nposa);
	  }
	  rc = (POA)nposa;

	  return rc;
    }


    /**
     * Final stage of destroying POA. Based on the wait_for_completion
     * argument the destroy operations will be called synchronously
     * or asynchronously.
     *
     * @param etherealize refers to whether the etherealize method
     *        should be called on all servants that are in the Active
     *        Object Map.
     * @param wait_for_completion if true then the destruction is
     *        performed in the calling thread.
     *
     * @exception BAD_INV_ORDER will be thrown if the wait_for_completion
     *      parameter is true, and the call is made from within a request
     *      of this ORB.
     */
    final void execute_destroy(boolean etherealize, boolean wait_for_completion)
    {
        // Check to see if the POA has been destroyed yet.
        check_valid();

        // wait_for_completion=true can't be used from within a
        // request because we can't wait for ourselves!
        if( wait_for_completion )
        {
            // Waiting for completion from a request dispatched by the same ORB would wait on the
            // request itself, so it is refused up front.
            RequestContext current_context = RequestContext.current_context(m_orb);
            if (current_context != null)
                if (m_orb.equals(current_context.get_orb()))
                    throw new org.omg.CORBA.BAD_INV_ORDER(POAExceptionMessages.WAIT_FOR_COMPLETION_NOT_ALLOWED_IN_REQUEST_MSG,
                            1230243072,
                            org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        // Report that we are about to start destroying.
        if (m_parent == null) {
            // Root POA destruction started message.
            orb_data().report_message(209,
                    (short)1,
                    POAEventMessages.ROOT_POA_DESTRUCTION_MSG,
                    m_name);
        } else {
            // regular POA destruction started message.
            orb_data().report_message(202,
                    (short)1,
                    POAEventMessages.POA_DESTRUCTION_STARTED_MSG,
                    m_name);
        }

        // The destruction is started in this first block, either in the calling thread or through
        // the work queue.
        if( wait_for_completion )
        {
            // execute the destruction relative to the current thread.
            perform_destruction(etherealize);
        }
        else
        {
            AsynchDestructionItem destroy_object = new AsynchDestructionItem(this, etherealize);
            // A priority of -1 is passed to the work queue for the queued destruction item.
            asynch_work_queue().enqueue(destroy_object, -1);
        }


    }


    /**
     * Find_POA returns the child POA with the name adapter_name.
     * If no such child exists and activate_it is true, the
     * AdapterActivator of this POA is asked to create it.
     *
     * @param adapter_name  the simple name component of the POA.
     * @param activate_it boolean value which indicates whether
     *        the AdapterActivator is to be used.
     * @return POA the POA for the adapter name component value.
     *
     * @exception AdapterNonExistent is raised when the POA can not be
     *   found, also after the AdapterActivator has been invoked.
     */
    public POA find_POA(String adapter_name, boolean activate_it)
        throws AdapterNonExistent
    {
        POA rc = null;

        shared_mutex().acquire();
        try
        {
            rc = execute_find_POA(adapter_name, activate_it);
        }
        finally
        {
            shared_mutex().release();
        }
        return rc;
    }

    // The method below is the execution phase of the find_POA method.
    // It is called with the POA mutex locked and releases it while the
    // AdapterActivator runs.
    private POA execute_find_POA(String adapter_name, boolean activate_it)
        throws AdapterNonExistent
    {
        POAImpl rc = null;

        // are we a destroyed POA yet?
        check_valid();

        // look for a child POA with the given name..
        rc = lookup_child(adapter_name);

        // if the POA can not be found (or is etherealizing) then optionally
        // attempt to activate it using the AdapterActivator.
        if ((rc == null) || (rc.current_state(POAEtherealizing.instance())))
        {
            if (activate_it)
            {
                FindPOAContext find_context = null;
                AdapterActivator activator = null;

                activator = m_adapter_activator;
                // Without an activator a missing child cannot be created, so AdapterNonExistent is
                // raised whatever activate_it says.
                if( activator == null )
                    throw new AdapterNonExistent();


                boolean rc1 = false;
                find_context = new FindPOAContext(m_orb);

                try
                {
                    // the request count of the POA manager covers the
                    // call to the activator.
                    m_manager.request_started();

                    // invoke the activator without the POA mutex.
                    shared_mutex().release();
                    try
                    {
                        rc1 = activator.unknown_adapter(this, adapter_name);
                    }
                    finally
                    {
                        // The mutex is taken again in the finally block, so the caller's finally
                        // in find_POA always has a lock to release, even when the activator
                        // throws.
                        shared_mutex().acquire();
                        m_manager.request_complete();
                    }
                }
                catch(org.omg.CORBA.SystemException ex)
                {
                    // need to clear any buffered context resolution
                    find_context.clear();
                    throw ex;
                }

                // POAs created by the activator are run only now, after it has returned and the
                // mutex is held again.
                find_context.run_adapters();


                if (rc1)
                {
                    // The activator claiming success is not trusted; the child must really be in
                    // the list.
                    rc = lookup_child(adapter_name);
                    if( rc == null )
                    {
                        throw new AdapterNonExistent();
                    }
                }
                else
                {
                    throw new AdapterNonExistent();
                }

            }
            else
            {
                throw new AdapterNonExistent();
            }
        }

        return rc;

    }

    // Extract_object_id will remove the POA identification portion
    // of the object key.

    protected final byte[] extract_object_id(byte[] key)
    {
        byte[] rc = null;

        // The object key starts with a segment whose length equals the endpoint id, and the
        // segment data after it is the object id.
        rc = ObjectKeySupport.extract_segment_data(key, m_poa_id.length);
        return rc;
    }

    /**
     * Per-POA counter for the second half of system generated object ids; it starts at 1 and is
     * only advanced under the shared mutex by generate_object_id.
     */
    private int m_next_id = 1;

    // Object ids consist of the activation id followed by a counter,
    // both in big endian order.
    private byte[] generate_object_id()
        throws WrongPolicy
    {
        byte oid[];
        int local_next_id;

        // Only SYSTEM_ID POAs may generate ids; USER_ID POAs get WrongPolicy before the counter is
        // touched, so a failed call consumes no id.
        if (m_id_assignment_policy.value() != IdAssignmentPolicyValue.SYSTEM_ID)
            throw new WrongPolicy();

        // Post-increment hands out the current value and advances the counter, so two ids from the
        // same POA never share a counter value until the int wraps around after about four billion
        // ids.
        local_next_id = m_next_id++;

        // Fixed eight byte layout: four bytes of activation id followed by four bytes of counter,
        // both most significant byte first. Example: activation id 0x0000002A and counter 5 give
        // 00 00 00 2A 00 00 00 05.
        oid = new byte [8];

        // For transient POAs the activation id is never set here and stays 0, so their ids differ
        // only in the counter bytes.
        oid[0] = (byte)((m_activation_id >> 24) & 0xff);
        oid[1] = (byte)((m_activation_id >> 16) & 0xff);
        oid[2] = (byte)((m_activation_id >> 8) & 0xff);
        oid[3] = (byte)(m_activation_id & 0xff);

        // The counter is shifted as a signed int, and masking with 0xff keeps only the wanted
        // byte, so a counter past Integer.MAX_VALUE still yields its raw two's complement bytes.
        oid[4] = (byte)((local_next_id >> 24) & 0xff);
        oid[5] = (byte)((local_next_id >> 16) & 0xff);
        oid[6] = (byte)((local_next_id >> 8) & 0xff);
        oid[7] = (byte)(local_next_id & 0xff);

        return oid;
    }

    protected final ServantDelegate get_delegate()
    {
        return m_delegate;
    }

    private IOREndpoint get_endpoint()
    {
        return m_endpoint;
    }

    /**
     * Get_id_assignment_policy will return the value of the id assignment
     * policy as an instance of an IdAssignmentPolicy.
     *
     * @return IdAssignmentPolicy the id assignment policy which
     * was used to configure this POA.
     */
    public IdAssignmentPolicy get_id_assignment_policy()
    {
        // immutable
        return m_id_assignment_policy;
    }

    /**
     * get_id_uniqueness_policy will return the value of the id uniqueness
     * policy as an instance of an IdUniquenessPolicy.
     *
     * @return IdUniquenessPolicy the id uniqueness policy which
     * was used to configure this POA.
     */
    public IdUniquenessPolicy get_id_uniqueness_policy()
    {
        // immutable
        return m_id_uniqueness_policy;
    }

    /**
     * get_implicit_activation_policy will return the value of the implicit
     * activation policy as an instance of an ImplicitActivationPolicy.
     *
     * @return ImplicitActivationPolicy the implicit activation policy
     * which was used to configure this POA.
     */
    public ImplicitActivationPolicy get_implicit_activation_policy()
    {
        // immutable
        return m_implicit_activation_policy;
    }

    /**
     * @return the ServerRequestInterceptor of the object handler
     * of this POA.
     */
    public ServerRequestInterceptor get_interceptor()
    {
        ServerRequestInterceptor rc = null;

        rc = m_obj_handler._request_interceptor();

        return rc;
    }

    /**
     * get_lifespan_policy will return the value of the lifespan policy
     * as an instance of an LifespanPolicy.
     *
     * @return LifespanPolicy the lifespan policy which was used
     * to configure this POA.
     */
    public org.omg.PortableServer.LifespanPolicy get_lifespan_policy()
    {
        // immutable
        return m_lifespan_policy;
    }

    /**
     * Get a reference to the ORB to which the POA belongs.
     */
    public ORB get_orb()
    {
        return m_orb;
    }

    /**
     * get the reference to the parent POA. If this POA is the root POA,
     * null is returned.
     */
    public POAImpl get_parent()
    {
        return m_parent;
    }

    /**
     * get_request_processing_policy will return the value of the request
     * processing policy as an instance of an RequestProcessingPolicy.
     *
     * @return RequestProcessingPolicy the request processing policy which
     * was used to configure this POA.
     */
    public RequestProcessingPolicy  get_request_processing_policy()
    {
        // immutable
        return m_request_processing_policy;
    }


    /**
     * get_servant will return a reference to the default servant for the POA.
     *
     * @return Servant derivative of an org.omg.PortableServer.Servant instance.
     */
    public org.omg.PortableServer.Servant get_servant()
        throws org.omg.PortableServer.POAPackage.NoServant,
        WrongPolicy
    {
        Servant rc = null;

        shared_mutex().acquire();
        try
        {
            check_valid();

            rc = m_obj_handler.get_servant();
        }
        finally
        {
            shared_mutex().release();
        }

        return rc;
    }

    /**
     * get_servant_manager will return a reference to the servant
     * manager of the POA.
     *
     * @return the ServantManager of the POA.
     */
    public org.omg.PortableServer.ServantManager get_servant_manager()
        throws WrongPolicy
    {
        ServantManager rc = null;

        shared_mutex().acquire();
        try
        {
            check_valid();

            rc = m_obj_handler.get_servant_manager();
        }
        finally
        {
            shared_mutex().release();
        }

        return rc;
    }

    /**
     * get_servant_retention_policy will return the value of the servant
     * retention policy as an instance of an ServantRetentionPolicy.
     *
     * @return ServantRetentionPolicy the servant retention policy which was
     * used to configure this POA.
     */
    public ServantRetentionPolicy get_servant_retention_policy()
    {
        // immutable
        return m_servant_retention_policy;
    }


    /**
     * get_thread_policy will return the value of the threading policy
     * as an instance of an ThreadPolicy.
     *
     * @return ThreadPolicy the threading policy which was used to
     * configure this POA.
     */
    public ThreadPolicy get_thread_policy()
    {
        // immutable
        return m_thread_policy;
    }

    /**
     * id_to_reference returns an object reference for the CORBA
     * object with the indicated object id. Id_to_reference will
     * fetch the servant which corresponds to the object id. It will
     * then query the servant for its repository identifiers and use
     * the first one to create the object reference.
     *
     * @return org.omg.CORBA.Object derivative which corresponds to
     * object reference produced for the object id.
     *
     * @param oid The object ID used to produce the object reference.
     *
     * @exception Throws ObjectNotActive if no servant is found for the
     *            supplied id.
     *
     * @exception Throws WrongPolicy if the RETAIN policy is not in effect.
     */
    public org.omg.CORBA.Object id_to_reference(byte[] oid)
        throws ObjectNotActive, WrongPolicy
    {

	// id_to_reference is only valid in conjunction with
	// RETAIN.
	org.omg.CORBA.Object rc = null;

	if (m_servant_retention_policy.value() != ServantRetentionPolicyValue.RETAIN)
	    throw new WrongPolicy();

	// Lookup goes through id_to_servant, which takes the mutex on its own; id_to_reference itself
	// holds no lock.
	Servant servant = id_to_servant(oid);

	// next we need to query the servant for the interface(s)
	// first interface is the primary one.
	String repository_id = "IDL:CORBA/Object:1.0";

	// The servant is asked for its interfaces with this POA and oid; when it lists none, the
	// generic object type id is used.
	String[] repository_list = servant._all_interfaces(this, oid);

	if ((repository_list != null) && (repository_list.length > 0))
	    // the first interface is the primary interface.
	    repository_id = repository_list[0];

	rc = create_reference_with_id(oid, repository_id);

	return rc;
    }

    /**
     * id_to_servant returns a servant object which corresponds
     * to the supplied object id, as found by the object handler
     * of the POA.
     *
     * @param oid The Object Id used to find the servant.
     * @return  Servant object.
     *
     * @exception ObjectNotActive is thrown if no servant object is
     * found for the specified object id.
     */

    public Servant id_to_servant(byte[] oid)
        throws ObjectNotActive, WrongPolicy
    {
        Servant rc = null;

        shared_mutex().acquire();
        try
        {
            check_valid();

            rc = m_obj_handler.find_servant(oid);
        }
        finally
        {
            shared_mutex().release();
        }


        if (rc == null)
            throw new ObjectNotActive();

        return rc;
    }


    private POAImpl lookup_child(String adapter_name)
    {
        POAImpl rc = null;

        if (m_children != null)
        {
            for (int i = 0; i < m_children.size(); i++)
            {
                POAImpl current_child = (POAImpl)m_children.elementAt(i);
                if (current_child != null)
                {
                    if (current_child.m_name.equals(adapter_name))
                    {
                        rc = current_child;
                        break;
                    }
                }
            }
        }

        return rc;
    }


    /**
     * Narrow a POA into a POAImpl to perform internal ORB operations.
     *
     * @return POAImpl corresponding to the POA (null if the POA
     *         is null).
     */

    public static POAImpl narrow(POA p)
    {
	POAImpl rc = null;

	if (p != null) {
	    rc = (POAImpl)p;
	}

	return rc;
    }


    /**
     * This protected method will signal all threads waiting
     * on the condition of this POA.
     */

    protected void notify_quiescence()
    {
        // Threads waiting on the condition object must use this POA as their monitor for the
        // notification to reach them.
        synchronized(condition())
        {
            condition().notifyAll();
        }
    }

    /**
     * Orb_data returns a reference to the POAPerORBState
     * instance shared by the POAs of the ORB.
     *
     * @return POAPerORBState which corresponds to the state shared
     * by the POAs of the ORB.
     */
    protected POAPerORBState orb_data()
    {
        POAPerORBState rc = null;

        rc = m_per_orb;

        return rc;
    }

    /**
     * Perform destruction is the workhorse method for Destroy.
     *
     * @param etherealize tells the destruction processing
     * whether or not to etherealize the servants.
     */
    protected void perform_destruction(boolean etherealize)
    {
        // the current state decides whether destruction can go ahead.
        if( !m_state.check_destroy(this, etherealize, true) )
            return;


        // destroy all children and unbind this POA.
        destroy_children_and_binding(etherealize);

        // remove ourselves from the POAManager registry for this POA instance.
        m_manager.unregister_adapter( this );

        // remove ourselves from the active POA registry.
        orb_data().active_POA_map().remove(new IdWrapper(m_poa_id));

        // only attempt to unregister with an adapter activator if
        // one has been registered with this POA.
        if (m_adapter_activator != null)
        {
            try
            {
                // unregister through the IMR subsystem.
                orb_data().imr_subsystem().unregister_activator(m_adapter_activator);
            }
            catch (org.omg.CORBA.SystemException ex)
            {
                // too bad but we did our best!
            }
        }


        // For indirect persistent POAs we must also remove the POA registration
        // with the IMR subsystem.
        if ((m_lifespan_policy.value() == LifespanPolicyValue.PERSISTENT) &&
            (m_persistence_mode_policy.value() == PersistenceModePolicyValue.INDIRECT_PERSISTENCE))
        {
            // The IMR registration from setup is removed only for indirect persistent POAs.
            orb_data().imr_subsystem().unregister_adapter(this, m_endpoint);
        }

        // Servants are etherealized while the state is etherealizing, which makes check_valid
        // reject new calls and lets create_POA wait for the name.
        if( etherealize )
        {
            m_state.change_state(this, POAEtherealizing.instance());
            destroy_objects();
        }

        // The destroyed state is set before removal from the parent, so a create_POA waiting on
        // this state repeats its name lookup only after that.
        m_state.change_state(this, POADestroyed.instance());

        // remove the POA from the child list of the parent POA
        if( m_parent != null )
            m_parent.remove_child(this);


        // Report that we have completed destroying.  Note that the root POA
        // reports this differently.
        if (m_parent == null) {
            // Root POA destruction completed message.
            orb_data().report_message(210,
                    (short)1,
                    POAEventMessages.ROOT_POA_DESTRUCTION_COMPLETE_MSG,
                    m_name);
        } else {
            // general POA destruction completed message
            orb_data().report_message(203,
                    (short)1,
                    POAEventMessages.POA_DESTRUCTION_COMPLETED_MSG,
                    m_name);
        }

    }

    /**
     * Perform stillbirth waits until the POA reaches the destroying
     * state and then performs the destruction.
     */

    protected void perform_stillbirth( boolean etherealize )
    {
        // A stillborn POA destroys itself only after it has reached the destroying state.
        wait_for_state( POADestroying.instance() );
        // the wait is complete, now go ahead and perform destruction..
        perform_destruction(etherealize);
    }

    // Return the simple POA name which represents this POA.

    String poa_name()
    {
        return m_name;

    }


    // returns all policies of the effective policy set of the POA.


    protected Policy[] policies()
    {
        return m_policies.all_policies();
    }


    /**
     * reference_to_id returns the object id associated with
     * the supplied object reference. It is the converse
     * of the id_to_reference method.
     *
     * @param obj the object reference for which the POA
     * will extract the object id
     *
     * @return the object id which was used to construct the
     * object reference.
     *
     * @exception WrongAdapter is thrown when the supplied
     * object reference was not created by the POA. This is
     * detected by comparing the endpoint id of the reference
     * with the id of the POA.
     */
    public byte[] reference_to_id(org.omg.CORBA.Object obj)
        throws WrongAdapter,
        WrongPolicy
    {
        byte[] object_id = null;

        shared_mutex().acquire();
        try
        {
            check_valid();
        }
        finally
        {
            shared_mutex().release();
        }

        // The null check comes after the state check, so a destroyed POA reports OBJECT_NOT_EXIST
        // even for a null reference.
        if (obj == null)
        {
            throw new org.omg.CORBA.INV_OBJREF(POAExceptionMessages.CANT_GET_ID_OF_NULL_REF_MSG,
                    1230243072,
                    org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }

        IOR protected_ior = orb_data().binding_manager().get_ior(obj);
        IOREndpointHolder endpoint_holder = new IOREndpointHolder();
        OctetSeqHolder object_key_holder = new OctetSeqHolder();

        // check to see if the POA created the object by comparing the
        // POA's id to the supplied endpoint extracted from the ior
        // for the reference.
        if (protected_ior.find_endpoint(endpoint_holder, object_key_holder))
        {

            byte[] endpoint = endpoint_holder.value.endpoint_id();

            // Only an endpoint id of the same length and the same bytes as this POA's id
            // identifies a reference created here.
            if(endpoint.length == m_poa_id.length)
            {
                boolean not_equal = false;
                // next compare the poa id to the endpoint id for the POA...
                for(int i = 0; i < endpoint.length; i++)
                {
                    if(endpoint[i] != m_poa_id[i])
                    {
                        not_equal = true;
                        break;
                    }
                }
                // If we match then we can extract the object key
                // if not, we can finally throw the wrong adapter exception.
                if(!not_equal)
                {
                    IntHolder segment_offset = new IntHolder();
                    IntHolder segment_length = new IntHolder();

                    // The first segment of the object key, starting at offset 0, is the object id,
                    // which matches how construct_reference builds the key.
                    orb_data().binding_manager().parse_object_key_segment(object_key_holder.value, 0 /* offset */, segment_offset, segment_length);

                    // At this point we have discovered the object id.
                    // It only remains to allocate space for the id and
                    // copy the segment into the id.
                    object_id = new byte[segment_length.value];

                    System.arraycopy(object_key_holder.value,
                                     segment_offset.value,
                                     object_id,
                                     0,
                                     segment_length.value);
                }
                else
                    throw new WrongAdapter();
            }
            else
                throw new WrongAdapter();
        }
        else
        {
            throw new WrongAdapter();
        }

        return object_id;
    }


    /**
     * reference_to_servant returns the servant object associated
     * with the supplied object reference. The algorithm is to call
     * reference_to_id to resolve the object reference into
     * the object id portion. Next call id_to_servant to obtain the
     * servant.
     *
     * @param obj  The object reference for which the servant object
     * is to be obtained.
     */


    public Servant reference_to_servant(org.omg.CORBA.Object obj)
        throws ObjectNotActive,
        WrongAdapter,
        WrongPolicy
    {
        Servant servant = null;
        byte[] oid = reference_to_id(obj);
        servant = id_to_servant(oid);
        return servant;
    }

    /**
     * This private method will remove the POA from the children list.
     *
     * @param poa the POAImpl to remove.
     * @return boolean true if we removed the value.
     */

    private boolean remove_child(POAImpl poa)
    {
        boolean rc = false;
        if (poa != null)
            if (m_children != null)
            {
                rc = m_children.removeElement(poa);
            }
        return rc;
    }


    /**
     * Request_ended is invoked when the processing on a request for
     * the POA has completed. When no requests remain in progress
     * the state is notified of the quiescence of the POA.
     */
    protected void request_ended()
    {
        m_manager.request_complete();
        // A request end without a matching start is an internal error, and the counter never goes
        // below zero.
        if (m_requests_in_progress <= 0)
            throw new org.omg.CORBA.INTERNAL();
        m_requests_in_progress--;
        // The state is told about quiescence only when the last request in progress ends.
        if (m_requests_in_progress == 0)
            m_state.quiescence_event(this);
    }


    /**
     * Request_started is invoked when the processing on a request for
     * the POA has started. It increments the count of requests in
     * progress.
     */
    protected void request_started()
    {
        m_manager.request_started();
        m_state.request_started(this);
        // The count is raised after the state hook, so a state that refuses the request by
        // throwing leaves the count unchanged.
        m_requests_in_progress++;
    }


    /**
     * Runs the POA through its current state; exceptions are ignored.
     */
    protected void run()
    {
        try
        {
            m_state.run(this);
        } catch(Exception ex)
        {
            // ignored
        }
    }

    /**
     * servant_to_id will return the object id which is
     * associated with the supplied servant object. If the servant
     * has no object id and the IMPLICIT_ACTIVATION policy is in
     * effect, the servant is activated with a generated object id.
     *
     * @param obj The servant object.
     *
     * @return byte[] containing the object id.
     *
     * @exception WrongPolicy is thrown if no object id is found for
     *            the servant and the IMPLICIT_ACTIVATION policy is
     *            not in effect.
     */
    public byte[] servant_to_id(org.omg.PortableServer.Servant obj)
        throws ServantNotActive, WrongPolicy
    {
        byte[] rc = null;

        shared_mutex().acquire();
        try
        {
            check_valid();

            rc = m_obj_handler.find_object_id(obj);

            // if there is no activation generate an object id for
            // this servant and activate.
            if( rc == null )
            {
                // With IMPLICIT_ACTIVATION an inactive servant is activated under a new id within
                // the same locked section, so no other thread can activate it in between.
                if( m_implicit_activation_policy.value() == ImplicitActivationPolicyValue.IMPLICIT_ACTIVATION )
                {
                    rc = generate_object_id();


                    try
                    {
                        m_obj_handler.activate_object(rc, obj);
                        obj._set_delegate(m_delegate);
                    } catch(ObjectAlreadyActive e)
                    {
                        // the generated object id is unique, so it can not
                        // already be mapped to an object.
                        throw new org.omg.CORBA.INTERNAL();
                    } catch(ServantAlreadyActive e)
                    {
                        // the servant had no object id above, so it can
                        // not already be active.
                        throw new org.omg.CORBA.INTERNAL();
                    }
                } else {
                    throw new org.omg.PortableServer.POAPackage.WrongPolicy();
                }
            }
        }
        finally
        {
            shared_mutex().release();
        }

        return rc;
    }


    /**
     * servant_to_reference will return a reference
     * for the servant object supplied as an argument.
     *
     * servant_to_reference will fetch the object id for the
     * servant, query the servant for its repository ids and
     * then call the create_reference_with_id method.
     *
     * @param obj The servant object.
     *
     * @return the object reference for the servant.
     */

    public org.omg.CORBA.Object servant_to_reference(org.omg.PortableServer.Servant obj)
        throws ServantNotActive, WrongPolicy
    {

        byte[] oid = servant_to_id(obj);

        String repository_id = "IDL:omg.org/CORBA/Object:1.0";

        // fetch repository ids from the servant object
        String[] repository_ids = obj._all_interfaces(this, oid);

        // use the first repository id, the most derived interface.
        if (repository_ids.length > 0)
            repository_id = repository_ids[0];

        org.omg.CORBA.Object rc = create_reference_with_id(oid, repository_id);

        return rc;
    }

    /**
     * Set_servant is used to set the value for the default servant
     * for a POA.
     *
     * @param servant is a org.omg.PortableServer.Servant derived
     *     instance which will be registered as the default servant
     *     for the POA.
     */

    public void set_servant(Servant servant)
        throws WrongPolicy
    {
        shared_mutex().acquire();
        try
        {
            check_valid();
            // The delegate is set before the handler checks the policy, so a servant refused with
            // WrongPolicy still ends up pointing at this POA.
            servant._set_delegate(m_delegate);
            m_obj_handler.set_servant(servant);
        }
        finally
        {
            shared_mutex().release();
        }
    }

    /**
     * Set_servant_manager is used to set the value for the servant
     * manager for a POA.
     *
     * @param imgr is the servant manager which will be registered
     *             with the POA.
     */


    public void set_servant_manager(org.omg.PortableServer.ServantManager imgr)
        throws WrongPolicy
    {
        // implemented in ObjectHandler classes, but check for POA
        // validity first.
        shared_mutex().acquire();
        try
        {
            check_valid();
            m_obj_handler.set_servant_manager(imgr);
        }
        finally
        {
            shared_mutex().release();
        }
    }

    /**
     * Set state to change the state of the POA.
     *
     * @param state new state
     */
    protected void set_state(POAState state )
    {
	m_state = state;
    }

    // This method actually sets the activator. It is called from the_activator.
    // The activator is registered with or unregistered from the IMR subsystem
    // when it changes between null and non-null.
    private void set_the_activator(AdapterActivator imr_ref)
    {
        // Callers must hold the shared mutex; the_activator does this through LockedAction.
        check_valid();

        // keep track of the original reference and then set the new
        // activator to be the supplied activator.
        AdapterActivator orig_activator = m_adapter_activator;

        m_adapter_activator = imr_ref;


        try
        {
            // The IMR is only told about changes between null and non-null; swapping one activator
            // for another registers nothing.
            if ((m_adapter_activator != null) && (orig_activator == null))
            {
                orb_data().imr_subsystem().register_activator(m_adapter_activator);
            }
            else if ((m_adapter_activator == null) && (orig_activator != null))
            {
                orb_data().imr_subsystem().unregister_activator(orig_activator);
            }
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            // ignored
        }

    }


    /**
     * Setup method which must be called following construction.
     * It creates the object handler, the endpoint and the binding of
     * the POA, registers persistent POAs and adds the POA to the
     * active POA map.
     *
     * @exception InvalidPolicy is thrown for IMPLICIT_ACTIVATION
     *            without SYSTEM_ID, or for an invalid request
     *            processing policy.
     */

    protected void setup() throws InvalidPolicy
    {
        // IMPLICIT_ACTIVATION needs generate_object_id, which only works with SYSTEM_ID, so the
        // combination is rejected before any state is created.
        if( m_implicit_activation_policy.value() == ImplicitActivationPolicyValue.IMPLICIT_ACTIVATION )
        {
            if( m_id_assignment_policy.value() != IdAssignmentPolicyValue.SYSTEM_ID )
            {
                throw new InvalidPolicy();
            }
        }

        // set the state to be in the created state.
        m_state = POACreated.instance();

        // create an instance of the correct ObjectHandler object.
        create_object_handler();

        // create an endpoint id for the POA.
        m_poa_id = create_endpoint_id();


        // create an endpoint through the POAManager.
        m_endpoint = create_endpoint(m_manager, m_poa_id, m_policies);

        // The interceptor comes from the object handler, so create_object_handler must run first.
        ServerRequestInterceptor interceptor = m_obj_handler._request_interceptor();


        // SINGLE_THREAD_MODEL wraps the handler's interceptor so dispatch goes through the single
        // thread work queue; the binding is then registered with the wrapper, not the raw
        // interceptor.
        if( m_thread_policy.value() == ThreadPolicyValue.SINGLE_THREAD_MODEL )
        {
            // if the handler is single threaded, we must layer the single
            // thread handler over the top of the obj_handler;

            try
            {
                // find the single thread work queue.
                org.omg.CORBA.Object obj = orb_data().orb().resolve_initial_references("IT_SingleThreadWorkQueue");
                WorkQueue master_queue = WorkQueueHelper.narrow(obj);

                // instantiate our single threaded handler
                ThreadDispatchInterceptor tdi = new ThreadDispatchInterceptor(master_queue, interceptor);

                interceptor = tdi;
            } catch(org.omg.CORBA.ORBPackage.InvalidName ex)
            {
                throw new org.omg.CORBA.INTERNAL();
            }
        }

        // The binding is registered before the activation id is known; requests cannot arrive yet
        // because the POA is still in the created state until run is called.
        m_binding = orb_data().register_poa_binding(this, m_policies, m_poa_id, interceptor);


        // persistent POAs need an activation id.
        if (m_lifespan_policy.value() == LifespanPolicyValue.PERSISTENT)
        {
            if (m_persistence_mode_policy.value() == PersistenceModePolicyValue.DIRECT_PERSISTENCE)
            {
                // for direct persistence, we must have a non-0 activation id..
                while (m_activation_id == 0)
                    m_activation_id = orb_data().next_random_int();
            }
            else
            {

                IOREndpointHolder indirect_endpoint = new IOREndpointHolder();
                IntHolder activation_id = new IntHolder();

                try
                {
                    // Indirect persistence gets both the endpoint to publish and the activation id
                    // from the IMR subsystem instead of generating them locally.
                    orb_data().imr_subsystem().register_adapter(this, m_endpoint, indirect_endpoint, activation_id);

                    m_indirect_endpoint = indirect_endpoint.value;

                    m_activation_id = activation_id.value;
                } catch(org.omg.CORBA.SystemException ex)
                {
                    // registration failed, remove the binding again.
                    m_binding.unbind();
                    throw ex;
                }
            }
        }

        // The POA becomes findable by its endpoint id only after the handler, endpoint, binding
        // and activation id are all in place.
        orb_data().active_POA_map().put(new IdWrapper(m_poa_id), this);

        if (m_parent == null) {
            // Root POA creation message
            orb_data().report_message(208,
                    (short)1,
                    POAEventMessages.ROOT_POA_CREATED_MSG,
                    m_name);
        }
    }

    /**
     * Shared_mutex returns a reference to the mutex
     * which is shared by the POA and its children.
     *
     *
     * @return a reference to the shared mutex
     *         used to access POA internal data.
     */
    protected final POAMutex shared_mutex()
    {
        return m_mutex;
    }

    /**
     * the_POAManager returns the POA Manager of this POA.
     *
     * @return a reference to POAManager which is used to
     *         manage the POA adapter.
     */

    public POAManager the_POAManager()
    {
        POAManager rc = null;


        shared_mutex().acquire();
        try
        {
            check_valid();

            rc = (POAManager)m_manager;
        }
        finally
        {
            shared_mutex().release();
        }

        return rc;
    }


    /**
     * the_activator returns a reference to the AdapterActivator
     * of this POA, or null if none has been set.
     *
     * @return a reference to AdapterActivator
     * used by the application.
     */


    public AdapterActivator the_activator()
    {
        AdapterActivator rc = null;

        shared_mutex().acquire();
        try
        {
            check_valid();

            rc = m_adapter_activator;
        }
        finally
        {
            shared_mutex().release();
        }

        return rc;
    }

    /**
     * Sets the AdapterActivator of this POA.
     *
     * @param imr_ref is an instance of an AdapterActivator used
     * to create child POAs which can not be found.
     */

    public void the_activator(final org.omg.PortableServer.AdapterActivator imr_ref)
    {
        // the activator is set while the shared mutex is held.
        new LockedAction(shared_mutex())
        {
            public void action()
            {
                set_the_activator(imr_ref);
            } // end of action method...
        }.execute();
    } // end of the_activator method.

    /**
     * Returns the children of this POA as an array, so that the
     * internal vector is not exposed.
     *
     */
    public POA[] the_children()
    {
        POA[] rc = null;

        shared_mutex().acquire();
        try
        {
            // A POA without children returns an empty array, never null.
            if(m_children == null)
            {
                rc = new POA[0];
            }
            else
            {
                rc = new POA[m_children.size()];
                m_children.copyInto(rc);
            }
        }
        finally
        {
            shared_mutex().release();
        }

        return rc;
    }

    /**
     * the_name returns the name assigned to the POAImpl instance.
     *
     * @return name for the POAImpl instance.
     */
    public String the_name()
    {
        String rc = null;


        shared_mutex().acquire();
        try
        {
            check_valid();

            rc = m_name;
        }
        finally
        {
            shared_mutex().release();
        }

        return rc;
    }

    /**
     * the_parent() returns a reference to the parent POAImpl instance.
     *
     * @return POAImpl instance which was the parent for the
     *     POA instance.
     */
    public POA the_parent()
    {
        POAImpl rc = null;

        shared_mutex().acquire();
        try
        {
            check_valid();

            rc = m_parent;
        }
        finally
        {
            shared_mutex().release();
        }

        return (POA)rc;
    }

    public byte[] id()
    {
        return m_poa_id;
    }

    public String toString() {
	// The root is shown by a fixed label, because its name may be empty.
	return m_parent == null ?
		"<rootPOA>" :
		    m_name;
    }

    /**
     * This protected method will wait until the supplied state
     * is reached.
     */

    protected void wait_for_state(POAState state)
    {
        m_state.wait_for_state(this, state);
    }


    // PRIVATE IMPLEMENTATION


    private ORBImpl m_orb;
    private POAImpl m_parent;
    private String m_name;
    private POAManagerImpl m_manager;
    private POAMutex m_mutex;
    private ObjectHandler m_obj_handler;
    private POAPerORBState m_per_orb;
    private ServerBinding m_binding;
    private EffectivePolicySet m_policies;

    private org.omg.PortableServer.ThreadPolicy m_thread_policy;
    private org.omg.PortableServer.LifespanPolicy m_lifespan_policy;
    private org.omg.PortableServer.IdUniquenessPolicy m_id_uniqueness_policy;
    private org.omg.PortableServer.IdAssignmentPolicy m_id_assignment_policy;
    private org.omg.PortableServer.ImplicitActivationPolicy m_implicit_activation_policy;
    private ServantRetentionPolicy m_servant_retention_policy;
    private RequestProcessingPolicy m_request_processing_policy;
    private PersistenceModePolicy m_persistence_mode_policy;
    private ObjectDeactivationPolicy m_object_deactivation_policy;

    // the ServantDelegate used for all servants managed by this POA.
    private ServantDelegate m_delegate;

    // current state of the POA
    private POAState m_state;


    // the child POAs of this POA.
    private Vector m_children;

    // The m_adapter_activator field is set by calling the_activator for
    // this POA.

    private org.omg.PortableServer.AdapterActivator m_adapter_activator;

    private org.omg.PortableServer.ServantManager m_servant_manager;

    private Servant m_default_servant;


    // The endpoint id of the POA; it prefixes the object keys of the POA.
    private byte m_poa_id[];

    private IOREndpoint m_endpoint;

    private IOREndpoint m_indirect_endpoint;

    private int m_activation_id;


    /**
     * Used by the thread destroying the POA to wait until the
     * binding reports that it may be inactive.
     *
     * short state 0 = waiting for inactive, 1 = maybe inactive.
     */

    private final RequestActivityState m_request_activity_state = new RequestActivityState();

    class RequestActivityState
    {
        private short m_state;

        RequestActivityState()
        {
            // The initial value 1 means maybe inactive, so a signal that comes before any waiter
            // is not lost.
            m_state = 1;
        }

        // this method sets the request state to be in the
        // possibly inactive state and wakes a thread which is waiting
        // to destroy the POA or its children.
        synchronized void set_maybe_inactive()
        {
            m_state = 1;
            notify();
        }

        // This waits for the set_maybe_inactive call.

        synchronized void wait_for_maybe_inactive()
        {
            while( m_state != 1 )
            {
                try
                {
                    // Interrupts are swallowed and the loop waits again until the state is really
                    // 1.
                    wait();
                } catch(InterruptedException ex)
                {
                    // ignore thread interrupts...
                }
            }
            // The signal is consumed here, so a signal sent before the wait began still ends it.
            m_state = 0;
        }
    }

    private int m_requests_in_progress = 0;


    private static final short WAITING_FOR_INACTIVE = 0;
    private static final short MAYBE_INACTIVE = 1;


    public static final String DEFAULT_ENCODING = "8859_1";

    /**
     * These array defaults are used if the encoding is unavailable; the static block replaces them
     * with the same bytes.
     */
    public static byte[] TRANSIENT_ENDPOINT_FORMAT_ID = new byte[] {(byte)'1',(byte)'1'};
    public static byte[] PERSISTENT_ENDPOINT_FORMAT_ID = new byte[] {(byte)'2',(byte)'1'};
    public static byte[] DIRECT_PERSISTENT_ENDPOINT_FORMAT_ID = new byte[] {(byte)'3',(byte)'1'};



    static
    {
        try
        {
            TRANSIENT_ENDPOINT_FORMAT_ID = "11".getBytes(DEFAULT_ENCODING);
            PERSISTENT_ENDPOINT_FORMAT_ID = "21".getBytes(DEFAULT_ENCODING);
            DIRECT_PERSISTENT_ENDPOINT_FORMAT_ID = "31".getBytes(DEFAULT_ENCODING);
        }
        catch (UnsupportedEncodingException ex)
        {
            // keep the default values.
        }
    }

    /**
     * The states in which a POA counts as fully created, for use with current_state_one_of.
     */
    public static final POAState[] FULLY_CREATED = {POARunning.instance(), POADestroying.instance()};

    static class BindingInactivityCallback extends org.omg.CORBA.LocalObject implements ServerBindingCallback
    {
        private final POAImpl poa;

        BindingInactivityCallback(POAImpl poa)
        {
            this.poa = poa;
        }

        // wakes the thread waiting in destroy_children_and_binding.
        public void binding_inactive()
        {
            // The signal is sent under the POA mutex, which the waiting thread gives up while it
            // waits.
            poa.m_mutex.acquire();
            try
            {
                poa.m_request_activity_state.set_maybe_inactive();
            } finally
            {
                poa.m_mutex.release();
            }
        }
    }
}
