/*
 * Base class for server bindings. It holds a binding's policies, its interceptor chain and its
 * callback, plus counts of active and total invocations kept under the bindery's shared lock.
 * Requests go through the chain. A binding with no chain answers locate requests with an
 * unknown-object reply and normal requests with OBJECT_NOT_EXIST. Subclasses count new invocations
 * through new_invocation and supply remove_binding. When invocation_complete brings the active
 * count to zero, the callback's binding_inactive is called after the lock is released.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.ServerBinding;
import com.gallerel.corba.IT_Binding.ServerBindingCallback;
import com.gallerel.corba.IT_Binding.ServerLocateRequest;
import com.gallerel.corba.IT_Binding.ServerRequest;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.Any;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * This is the implementation of the ServerBinding interface used internally
 * by the binding manager. It is used to handle the event notification from
 * the server binding clients, maintain state and dispatch incoming requests
 * through the interceptor chain.
 *
 */

public abstract class ServerBindingImpl
    extends
        LocalObject
    implements
        ServerBinding
{
    // ---------------------------------------------------------------------
    // ServerBinding implementation.
    // ---------------------------------------------------------------------

    /**
     * (see ServerBinding)
     */

    public int active_invocations()
    {
        synchronized (mutex())
        {
            return m_active_invocations;
        }
    }


    /**
     * (see ServerBinding)
     */

    public void dispatch_locate_request(ServerLocateRequest request)
    {
        // A binding with no chain is one that exists only to answer for objects that are not
        // there.
        if (m_interceptor_chain == null)
        {
            request.set_unknown_object();
            request.write_outputs();
            request.complete();
        }
        else
        {
            m_interceptor_chain.locate(request, request);
        }
    }


    /**
     * (see ServerBinding)
     */

    public void dispatch_request(ServerRequest request)
    {
        if (m_interceptor_chain == null)
        {
            // The reply carries OBJECT_NOT_EXIST with COMPLETED_NO, since no servant code ran.
            Any exception = request.orb().create_any();
            SystemExceptionStreamable.insert(
                exception,
                new OBJECT_NOT_EXIST(1230242048, CompletionStatus.COMPLETED_NO));
            request.set_exception(exception, true);
            request.write_outputs();
            request.complete();
        }
        else
        {
            m_interceptor_chain.invoke(request, request);
        }
    }


    /**
     * (see ServerBinding)
     */

    public void invocation_complete()
    {
        // The callback is read under the lock but invoked after it is released, so callback code
        // does not run while holding the shared mutex.
        ServerBindingCallback callback = null;
        synchronized (mutex())
        {
            // The manager is told about every completion, still under the same lock.
            m_server_bindery.invocation_complete();
            m_active_invocations--;
            // Example: with one active invocation, completion makes the count 0 and the callback,
            // if set, is notified; with two, it drops to 1 and nothing is notified.
            if (m_active_invocations == 0)
            {
                callback = m_callback;
            }
        }

        if (callback != null)
        {
            callback.binding_inactive();
        }
    }


    /**
     * (see ServerBinding)
     */

    public EffectivePolicySet policies()
    {
        return m_policies;
    }


    /**
     * (see ServerBinding)
     */

    public void set_callback(ServerBindingCallback callback)
    {
        synchronized (mutex())
        {
            m_callback = callback;
        }
    }


    /**
     * (see ServerBinding)
     */

    public int total_invocations()
    {
        synchronized (mutex())
        {
            return m_total_invocations;
        }
    }


    /**
     * (see ServerBinding)
     */

    public void unbind()
    {
        synchronized (mutex())
        {
            // Subclass removal runs while holding the shared mutex.
            remove_binding();
        }
    }


    /**
     * (see ServerBinding)
     */

    public boolean unbind_if_inactive(int max_invocations)
    {
        boolean result = false;
        synchronized (mutex())
        {
            // Example: with max_invocations 0, a binding with no active calls is removed and true
            // is returned; with one active call, it stays and false is returned.
            if (m_active_invocations <= max_invocations)
            {
                remove_binding();
                result = true;
            }
        }
        return result;
    }


    // ---------------------------------------------------------------------
    // Public/protected implementation.
    // ---------------------------------------------------------------------

    /**
     * Constructor.
     */

    public ServerBindingImpl(ServerBindery bindery,
                             EffectivePolicySet policies,
                             ServerRequestInterceptor interceptor,
                             ServerBindingCallback callback)
    {
        m_server_bindery = bindery;
        m_policies = policies;
        m_interceptor_chain = interceptor;
        m_callback = callback;
    }


    public String toString()
    {
        return "ServerBindingImpl";
    }


    // ---------------------------------------------------------------------
    // Protected methods.
    // ---------------------------------------------------------------------

    /**
     * Return a reference to the mutual exclusion lock that should be used
     * whenever a ServerBindingImpl instance needs to synchronize state.
     */

    final Object mutex()
    {
        return m_server_bindery.mutex();
    }


    /**
     * Count a new invocation.
     */

    protected void new_invocation()
    {
        // Takes no lock itself; callers are expected to hold mutex(), since the counters are read
        // and decremented under it elsewhere.
        m_active_invocations++;
        m_total_invocations++;
    }


    // ---------------------------------------------------------------------
    // Package methods.
    // ---------------------------------------------------------------------

    abstract void remove_binding();


    // ---------------------------------------------------------------------
    // State
    // ---------------------------------------------------------------------

    protected ServerBindery                  m_server_bindery;
    private EffectivePolicySet               m_policies;
    private ServerRequestInterceptor         m_interceptor_chain;
    private ServerBindingCallback            m_callback;

    /**
     * Invocations not yet completed; goes up in new_invocation and down in invocation_complete.
     */
    private int                              m_active_invocations;
    /**
     * Only ever incremented.
     */
    private int                              m_total_invocations;

}
