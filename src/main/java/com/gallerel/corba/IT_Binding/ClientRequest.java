/*
 * Declares the per-call data a client interceptor works with: the underlying Request, target IOR,
 * chosen profile and its index, and the effective policies. It also exposes whether a reply is
 * expected, the request and reply end times, and the thread context.
 */
package com.gallerel.corba.IT_Binding;

import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.TimeBase.UtcT;

public interface ClientRequest extends org.omg.CORBA.Object {
    org.omg.CORBA.Request request();
    com.gallerel.corba.IT_IOR.IOR ior();
    EffectivePolicySet policies();
    com.gallerel.corba.IT_IOR.Profile profile();
    int profile_index();
    boolean response_expected();

    org.omg.IOP.ServiceContext[] request_contexts();
    /**
     * Request and reply service contexts each have a getter and a setter, so an interceptor
     * replaces the whole array rather than editing it in place.
     */
    void request_contexts(
        org.omg.IOP.ServiceContext[] a_request_contexts
    );
    org.omg.IOP.ServiceContext[] reply_contexts();
    void reply_contexts(
        org.omg.IOP.ServiceContext[] a_reply_contexts
    );
    UtcT request_end_time();
    UtcT reply_end_time();
    ThreadContext thread_context();
}
