/*
 * Exposes the operations an ORB initializer may call while its ORB starts up, passing each one to
 * the PIPerORBStateImpl that created it. Interceptor, initial-reference and policy-factory
 * registrations are delegated first and then logged. The ORB's exceptions are turned into the
 * PortableInterceptor exceptions that ORBInitInfo declares. The per-ORB state hands this object to
 * each initializer's pre_init and post_init, then drops it in init_complete.
 */
package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.OrbixWeb;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.SystemException;
import org.omg.IOP.CodecFactory;
import org.omg.IOP.CodecFactoryHelper;
import org.omg.PortableInterceptor.ClientRequestInterceptor;
import org.omg.PortableInterceptor.IORInterceptor;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitInfoPackage.DuplicateName;
import org.omg.PortableInterceptor.PolicyFactory;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

class PIORBInitInfoImpl extends LocalObject implements ORBInitInfo {

    private PIPerORBStateImpl m_per_orb_state;
    private String[]          m_orb_arguments;
    private CodecFactory      m_codec_factory;

    PIORBInitInfoImpl(PIPerORBStateImpl per_orb_state, String[] orb_arguments) {

        m_per_orb_state = per_orb_state;
        m_orb_arguments = orb_arguments;

        try {
            // Resolved once, when the object is built. If the lookup fails with InvalidName or a
            // system exception, the field stays null and codec_factory() returns null.
            m_codec_factory = CodecFactoryHelper.narrow(
                                  m_per_orb_state.orb().resolve_initial_references("CodecFactory"));
        } catch (InvalidName e) {
        } catch (SystemException se) {}

    }

    public void add_client_request_interceptor(ClientRequestInterceptor ri)
    throws DuplicateName {

        // Nameless interceptors share one anonymous factory, and each named one gets its own. A
        // DuplicateName for a name already in use propagates, so nothing is logged for a rejected
        // interceptor.
        m_per_orb_state.add_client_request_interceptor(ri);

        // Reported only when bit 2 of the per-ORB state's current subsystem filter is set.
        m_per_orb_state.log_message(
            301,
            (short) 2,
            PIEventMessages.CLIENT_INTERCEPTOR_REGISTERED_MSG,
            ri.name());

    }

    //
    // Register an interceptor for IOR construction.
    //
    public void add_ior_interceptor(IORInterceptor ri)
    throws DuplicateName {

        // IOR interceptors go to the PI service used by the IOR manager, not to the binding
        // manager used for request interceptors.
        m_per_orb_state.service().add_ior_interceptor(ri);

        m_per_orb_state.log_message(
            302,
            (short) 2,
            PIEventMessages.IOR_INTERCEPTOR_REGISTERED_MSG,
            ri.name());

    }

    public void add_server_request_interceptor(ServerRequestInterceptor ri)
    throws DuplicateName {

        m_per_orb_state.add_server_request_interceptor(ri);

        m_per_orb_state.log_message(
            300,
            (short) 2,
            PIEventMessages.SERVER_INTERCEPTOR_REGISTERED_MSG,
            ri.name());

    }

    //
    // Allocate a slot in the per-thread Any array
    // kept by the thread context data repository.
    //
    public int allocate_slot_id() {

        return m_per_orb_state.thread_context_data_repository().allocate_slot_id();

    }

    public String[] arguments() {

        String[] result = null;

        if (m_orb_arguments != null) {
            // Callers get a copy, so changing it cannot alter the stored arguments. Null is
            // returned when the ORB was given no argument array.
            result = new String[m_orb_arguments.length];
            System.arraycopy(m_orb_arguments, 0,
                             result, 0, m_orb_arguments.length);
        }

        return result;

    }

    public CodecFactory codec_factory() {

        return m_codec_factory;

    }

    public String orb_id() {
        try {
            // BAD_PARAM from either call reaches the caller unchanged.
            return OrbixWeb.ORB(m_per_orb_state.orb()).it_orb_id();
        } catch (BAD_PARAM ex) {
            throw ex;
        }
    }

    public void register_initial_reference(String id, org.omg.CORBA.Object obj)
    throws org.omg.PortableInterceptor.ORBInitInfoPackage.InvalidName {

        if (obj == null) {
            // A null object is rejected before the ORB is asked to register anything.
            throw new BAD_PARAM(1330446360, CompletionStatus.COMPLETED_NO);
        }

        try {
            OrbixWeb.ORB(m_per_orb_state.orb()).it_register_initial_reference(
                id, obj, true);
            m_per_orb_state.log_message(
                303,
                (short) 2,
                PIEventMessages.INIT_REF_REGISTERED_MSG,
                id);
        } catch (BAD_PARAM bp) {
            throw bp;
        } catch (BAD_INV_ORDER bio) {
            //
            // An initial reference with this id already exists.
            //
            if (bio.minor == 1230242051) {
                throw new org.omg.PortableInterceptor.ORBInitInfoPackage.InvalidName();
            }
            throw bio;
        }
    }

    public void register_policy_factory(int policy_type, PolicyFactory factory) {

        try {
            // The caller's factory is wrapped together with its policy type before the binding
            // manager stores it.
            m_per_orb_state.binding_manager().
            register_policy_factory(policy_type,
                                    new PIWrapperPolicyFactoryImpl(
                                        policy_type,
                                        factory));
            m_per_orb_state.log_message(
                304,
                (short) 2,
                PIEventMessages.POLICY_FACTORY_REGISTERED_MSG,
                policy_type);
        } catch (BAD_INV_ORDER bio) {
            //
            // A policy factory for this type already exists.
            //
            if (bio.minor == 1230242050) {
                // A duplicate policy type is reported as a new BAD_INV_ORDER with its own minor
                // code and COMPLETED_NO, replacing the binding manager's exception.
                throw new BAD_INV_ORDER(1330446348, CompletionStatus.COMPLETED_NO);
            }
            throw bio;
        }
    }

    public org.omg.CORBA.Object resolve_initial_references(String objId)
    throws org.omg.PortableInterceptor.ORBInitInfoPackage.InvalidName {

        try {
            // An id the ORB doesn't know becomes the ORBInitInfo form of InvalidName.
            return m_per_orb_state.orb().resolve_initial_references(objId);
        } catch (InvalidName inv) {
            //convert CORBA::ORB::InvalidName to a
            //PortableInterceptor::ORBInitInfo::InvalidName
            throw new org.omg.PortableInterceptor.ORBInitInfoPackage.InvalidName();
        }
    }

    public String toString() {
        return "PIORBInitInfoImpl";
    }

}
