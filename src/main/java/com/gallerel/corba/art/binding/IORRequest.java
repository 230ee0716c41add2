/*
 * Runs a DII request synchronously through a proxy's binding layer. invoke() resolves a binding
 * once and then loops: each pass builds a ClientRequestImpl and hands it to the binding's first
 * interceptor. COMM_FAILURE and TRANSIENT, whether thrown or left in the environment, replace the
 * binding and try again, and so do explicit Rebind, Retry and LocationForward signals. Other
 * system exceptions leave the loop by propagating. Deferred sending and polling raise
 * NO_IMPLEMENT.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_Binding.Rebind;
import com.gallerel.corba.IT_Binding.Retry;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.dii.RequestImpl;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

public class IORRequest extends RequestImpl
{

    /**
     * Used for built-in operations, so the superclass gets null for the argument list, result,
     * exceptions, contexts and context.
     */
    public IORRequest
    (
        org.omg.CORBA.Object target,
        IORProxy ior_proxy,
        String operation
    )
    {
        super(target, operation, null, null, null, null, null);
        m_proxy = ior_proxy;
        m_response_expected = true;
        // Each request has its own tracker, separate from the per-thread tracker the proxy uses
        // for stub calls.
        m_invocation_tracker =  new InvocationTracker();
    }

    public IORRequest(org.omg.CORBA.Object target,
                      IORProxy ior_proxy,
                      String operation,
                      NVList arg_list,
                      NamedValue result,
                      ExceptionList exceptions,
                      ContextList contexts,
                      Context _ctx)
    {
        super(target,
              operation,
              arg_list, 
              result, 
              exceptions,
              contexts,
              _ctx);

        m_proxy = ior_proxy;
        m_response_expected = true;
        m_invocation_tracker =  new InvocationTracker();
    }

    public void get_response()
    {
        throw new NO_IMPLEMENT
        (
            CoreExceptionMessages.GET_RESPONDSE_NOT_IMPLEMENTED_MSG,
            1230242273,
            CompletionStatus.COMPLETED_NO
        );
    }

    public void invoke()
    {
        // The binding is resolved once here. After that, only the rebind, retry and forward paths
        // below replace it.
        ProxyBinding binding = 
            ProxyBinding.get_binding(m_proxy,
                                     m_invocation_tracker,
                                     null,
                                     true,
                                     false);


        ThreadContext initial_thread_context =
            ThreadContextImpl.top(m_proxy.get_binding_manager().orb());

        int rebind_count = 0;
        int retry_count = 0;
        int location_forward_count = 0;

        // Leaves the loop once a pass ends with no environment exception, or with one that is not
        // a SystemException. It also ends when an exception escapes one of the handlers.
        while(true)
        {
            ClientRequestImpl request = 
                new ClientRequestImpl
                (
                    this,
                    binding,
                    initial_thread_context,
                    m_response_expected,
                    m_invocation_tracker.effective_policies(),
                    m_invocation_tracker.request_end_time(),
                    m_invocation_tracker.reply_end_time()
                );


            try
            {
                binding.first_interceptor().invoke(request);

                // Failures reported in the environment rather than thrown are turned into the same
                // Rebind or Retry signals that thrown ones produce. Other system exceptions found
                // there are rethrown.
                if(env() != null && env().exception() != null)
                {
                    if(env().exception() instanceof org.omg.CORBA.COMM_FAILURE)
                    {
                        //
                        // Carry the system exception along in an Any.
                        //
                        org.omg.CORBA.Any any = ORB.init().create_any();

                        SystemExceptionStreamable.insert
                        (
                            any, 
                            (SystemException)env().exception()
                        );

                        throw new Rebind(any);
                    }
                    
                    if(env().exception() instanceof org.omg.CORBA.TRANSIENT)
                    {
                        //
                        // Carry the system exception along in an Any.
                        //

                        org.omg.CORBA.Any any = ORB.init().create_any();

                        SystemExceptionStreamable.insert
                        (
                            any, 
                            (SystemException)env().exception()
                        );

                        throw new Retry(any);
                    }
                    else if (env().exception() instanceof SystemException)
                    {
                        throw (SystemException)env().exception();
                    }
                }

                break; // from while loop.
            }
            catch(SystemException ex)
            {
                // A thrown COMM_FAILURE leads to a rebind and a TRANSIENT to a retry. In both
                // cases the binding that is returned is the one used by the next pass.
                if(ex instanceof org.omg.CORBA.COMM_FAILURE)
                {
                    //
                    // Carry the system exception along in an Any.
                    //
                    org.omg.CORBA.Any any = ORB.init().create_any();

                    SystemExceptionStreamable.insert(any, ex);
                    
                    binding = 
                        binding.rebind(m_proxy, 
                                       m_invocation_tracker,
                                       new Rebind(any));
                }
                else if(ex instanceof org.omg.CORBA.TRANSIENT)
                {
                    //
                    // Carry the system exception along in an Any.
                    //
                    org.omg.CORBA.Any any = ORB.init().create_any();

                    SystemExceptionStreamable.insert(any, ex);
                    
                    binding = 
                        binding.retry(m_proxy, 
                                      m_invocation_tracker,
                                      new Retry(any));
                }
                else
                {
                    // Any other system exception ends the invocation, and the environment is not
                    // cleared on this path.
                    throw ex;
                }
            }
            catch(Rebind rebind)
            {
                binding = binding.rebind(m_proxy, 
                                         m_invocation_tracker,
                                         rebind);
            }
            catch(Retry retry)
            {
                binding = binding.retry(m_proxy, 
                                        m_invocation_tracker,
                                        retry);
            }
            catch(LocationForward location_forward)
            {
                binding = binding.forward(m_proxy, 
                                          m_invocation_tracker,
                                          location_forward);
            }

            // Cleared before the next pass so the failure just handled is not seen again and does
            // not trigger the same path.
            if(env() != null)
            {
                env().clear();
            }
        }
    }

    public boolean poll_response()
    {
        throw new NO_IMPLEMENT
        (
            CoreExceptionMessages.POLL_RESPONSE_NOT_IMPLEMENTED_MSG,
            1230242274,
            CompletionStatus.COMPLETED_NO
        );
    }

    public void send_deferred()
    {
        throw new NO_IMPLEMENT
        (
            CoreExceptionMessages.SEND_DEFERRED_NOT_IMPLEMENTED_MSG,
            1230242272,
            CompletionStatus.COMPLETED_NO
        );
    }

    /**
     * The flag is never set back, so every later invoke on this request also runs without
     * expecting a response.
     */
    public void send_oneway()
    {
        m_response_expected = false;
        invoke();
    }

    public String toString()
    {
        return "IORRequest";
    }
    //====================================================================
    // Private Member Data
    //====================================================================
    private IORProxy m_proxy;
    /**
     * True unless send_oneway has been called.
     */
    private boolean m_response_expected;
    private InvocationTracker m_invocation_tracker;
}
