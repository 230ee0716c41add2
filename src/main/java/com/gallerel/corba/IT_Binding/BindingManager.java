/*
 * Declares the binding manager as a CORBA object interface. It shuts down the client and server
 * sides and reports active and total invocation counts. It converts between object references and
 * IORs, and creates and looks up server bindings keyed by object-key bytes. It locates and builds
 * object-key segments, and registers or removes client interceptor, server request interceptor and
 * policy factories. Results that cannot be returned directly come back through CORBA holders.
 */
package com.gallerel.corba.IT_Binding;

import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_Policy.PolicyFactory;

public interface BindingManager extends org.omg.CORBA.Object {
    void shutdown_client();
    void shutdown_server();
    int active_client_invocations();
    int active_server_invocations();
    int total_client_invocations();
    int total_server_invocations();

    /**
     * get_proxy and get_ior go in opposite directions: the first turns an IOR into an object
     * reference, the second yields an IOR for a given reference.
     */
    org.omg.CORBA.Object get_proxy(com.gallerel.corba.IT_IOR.IOR a_the_ior);
    com.gallerel.corba.IT_IOR.IOR get_ior(
        org.omg.CORBA.Object a_the_object
    );
    ClientRequestInterceptor get_client_binding(
        org.omg.CORBA.Object a_target
    );
    EffectivePolicySet resolve_server_policies(
        org.omg.CORBA.Policy[] a_the_policies
    );
    ServerBinding start_server_invocation(
        byte[] a_the_object_key
    );
    ServerBinding get_server_binding(
        byte[] a_the_object_key
    );
    /**
     * Server bindings are created in two forms: the foreign form takes an ObjectKeySet, the other
     * a single object key as raw bytes, and both take the same policy set, interceptor and
     * callback.
     */
    ServerBinding create_foreign_server_binding(
        ObjectKeySet a_the_key_set,
        EffectivePolicySet a_the_policies,
        ServerRequestInterceptor a_the_interceptor,
        ServerBindingCallback a_the_callback
    );
    ServerBinding create_server_binding(
        byte[] a_the_object_key, 
        EffectivePolicySet a_the_policies,
        ServerRequestInterceptor a_the_interceptor,
        ServerBindingCallback a_the_callback
    );
    /**
     * Both segment methods report the segment matching the given id through two IntHolders, start
     * and end, instead of a return value, so the caller reads the bounds from the holders after
     * the call.
     */
    void find_object_key_segment(
        byte[] the_object_key,
        int an_id,
        org.omg.CORBA.IntHolder a_segment_start,
        org.omg.CORBA.IntHolder a_segment_end
    );   
    void parse_object_key_segment(
        byte[] the_object_key,
        int an_id,
        org.omg.CORBA.IntHolder a_segment_start,
        org.omg.CORBA.IntHolder a_segment_end
    );   
    /**
     * The key travels in an OctetSeqHolder so the callee can place a new byte array in its value;
     * callers must read the resulting key back from the holder.
     */
    void begin_object_key(
        org.omg.CORBA.OctetSeqHolder a_the_object_key
    );
    void append_object_key_segment(
        org.omg.CORBA.OctetSeqHolder a_the_object_key,
        byte[] a_the_segment
    );
    void register_client_interceptor_factory(ClientInterceptorFactory the_factory);
    void register_server_request_interceptor_factory(ServerRequestInterceptorFactory the_factory);
    /**
     * Policy factories are registered per int policy type and removed by type alone, while
     * interceptor factories are removed by passing the same factory instance.
     */
    void register_policy_factory(int the_type, PolicyFactory the_factory);
    void shutdown_complete();
    void unregister_client_interceptor_factory(ClientInterceptorFactory the_factory);
    void unregister_server_request_interceptor_factory(ServerRequestInterceptorFactory the_factory);
    void unregister_policy_factory(int the_type);
    /**
     * Builds a Policy from an int type and an Any value; failure is reported by raising
     * PolicyError.
     */
    org.omg.CORBA.Policy get_policy(int the_type, org.omg.CORBA.Any the_value) throws org.omg.CORBA.PolicyError;
}
