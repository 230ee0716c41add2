/*
 * Remote interface for a server-side binding. It dispatches requests and locate requests and
 * exposes its effective policy set. It also registers a ServerBindingCallback, reports active and
 * total invocation counts, takes invocation_complete notices, and can be unbound directly or
 * through unbind_if_inactive.
 */
package com.gallerel.corba.IT_Binding;

import com.gallerel.corba.IT_Policy.EffectivePolicySet;

public interface ServerBinding extends org.omg.CORBA.Object
{
    public abstract void unbind();

    public abstract void dispatch_request(ServerRequest serverrequest);

    public abstract void dispatch_locate_request(ServerLocateRequest serverlocaterequest);

    public abstract EffectivePolicySet policies();

    public abstract void set_callback(ServerBindingCallback serverbindingcallback);

    public abstract int active_invocations();

    public abstract int total_invocations();

    public abstract void invocation_complete();

    public abstract boolean unbind_if_inactive(int i);
}
