/*
 * Dispatches server requests to POA servants. invoke sets up a RequestContext for the thread and
 * picks an OpHandler by operation name. _is_a, _non_existent, _not_existent and _interface get
 * special handlers, and every other name goes to ServantOpHandler. Each handler's predispatch
 * finds the target through the object handler under the POA mutex and marks the request started.
 * Normal operations then run through dispatch_request and postresponse, which ends the request.
 * The special handlers reply and end the request themselves, then return null so invoke skips
 * dispatch. Failures are written back as system exceptions by fail_request, and the callback is
 * completed on every path.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_StreamBinding.ServerStreamRequestData;
import com.gallerel.corba.art.binding.ServerRequestImpl;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.Streamable;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.Servant;

/**
 * A simple request interceptor that dispatches requests to POA servants.
 */
public class SimpleRequestInterceptor
extends org.omg.CORBA.LocalObject
implements com.gallerel.corba.IT_Binding.ServerRequestInterceptor
{
    /**
     * Package-visible because the inner handler classes use these fields too. m_mutex guards calls
     * into the adapter and the object handler.
     */
    POAImpl m_adapter;
    ObjectHandler m_obj_handler;
    POAMutex m_mutex;

    private OpHandler m_def_handler;
    /**
     * Indexed in parallel with sm_special_ops, so slot n handles the name at position n.
     */
    private OpHandler m_op_handler [];


    private static String sm_special_ops [] =
    {
	"_is_a",
	"_non_existent",
	"_not_existent",
	"_interface"
    };


    /**
     * One shared exception that is sent in place of any non-CORBA exception reaching fail_request.
     */
    private static final org.omg.CORBA.UNKNOWN
	sm_unknown_ex = new org.omg.CORBA.UNKNOWN
	    (
		POAExceptionMessages.UNEXPECTED_JAVA_EXCEPTION_DURING_DISPATCH_MSG,
		1230242048,
		org.omg.CORBA.CompletionStatus.COMPLETED_NO
	    );


    private final static String SM_INTERCEPTOR_NAME = "POASimpleRequest";




    public SimpleRequestInterceptor(POAImpl adapter,
			            ObjectHandler obj_handler,
				    POAMutex      mutex)
    {
	m_adapter = adapter;
	m_obj_handler = obj_handler;
	m_mutex = mutex;

	initHandlers();
    }

    protected void dispatch_request(com.gallerel.corba.IT_Binding.ServerRequestData request,
                                 com.gallerel.corba.IT_Binding.ServerRequestCallback callback,
    			         byte[] object_id,
                                 RequestTarget target)
    {
        try
        {
            ServerRequestImpl artRequest = new ServerRequestImpl(request, callback);

            // determine which dispatch action required
            Servant servant = (Servant)target.servant();

    	    // This throw is caught by the catch below and reported through fail_request, so the
    	    // client receives OBJECT_NOT_EXIST.
    	    if( servant == null )
            {
		throw new org.omg.CORBA.OBJECT_NOT_EXIST
		(
		    POAExceptionMessages.SERVANT_NOT_FOUND_FOR_TARGET_MSG,
		    1230243073,
		    org.omg.CORBA.CompletionStatus.COMPLETED_NO
		);
    	    }

            // Stream-based skeletons read their arguments straight from the request stream, while
            // dynamic servants receive the ServerRequestImpl wrapper and pull their arguments
            // through it.
            if(servant instanceof InvokeHandler)
            {
                InvokeHandler ih = (InvokeHandler)servant;
                ServerStreamRequestData sreqdata   = (ServerStreamRequestData)request;
                artRequest.arguments(null);
                ih._invoke(sreqdata.operation(),
                           sreqdata.request_stream(),
                           sreqdata.response_handler());
                artRequest.it_respond();
            }
            else
            // dispatching to dynamic servant
            {
                ((DynamicImplementation)servant).invoke( artRequest );
                artRequest.it_respond();
            }
       }
       catch (Exception e)
       {
           fail_request (request, callback, e, null);
       }
    }

    /**
     * Callers that pass mutex must hold it. It is released while the reply is written and
     * reacquired afterward, so the caller's own release stays balanced.
     */
    void
   fail_request (com.gallerel.corba.IT_Binding.ServerRequestData data,
		    com.gallerel.corba.IT_Binding.ServerRequestCallback callback,
		    Exception                e,
		    POAMutex       mutex)
    {
	 org.omg.CORBA.SystemException ex = null;

		// If e is not a SystemException, the failure is logged through the adapter's
		// report_message and the client receives sm_unknown_ex.
		try
	    {
		    ex = (org.omg.CORBA.SystemException) e;
	    	}
	    catch (ClassCastException ce)
	    {
			m_adapter.orb_data().report_message
		    (
		        103,
			(short)16,
			m_adapter.the_name (),
			ce.toString ()
		    );
			ex = sm_unknown_ex;
    	}

	    org.omg.CORBA.Any exAny = data.orb().create_any();
	    exAny.insert_Streamable
	    (
	         new SystemExceptionStreamable (ex)
	    );
	    // The exception is stored as an Any so it is marshalled as the reply in place of a result.
	    data.set_exception (exAny, true);

	    if (mutex != null)
			mutex.release ();

		try
		{
			callback.write_outputs();
	    }
	    finally
		{
		    if (mutex != null)
				mutex.acquire ();
		}
	}


    /**
     * For example, "_not_existent" matches position 2 and gets the same handler as
     * "_non_existent". "_foo" or "bar" falls through to the default handler.
     */
    private OpHandler get_op_handler (String op_name)
    {

	if (op_name.charAt (0) == '_')
        {
	    for (int n = 0; n < m_op_handler.length; n++)
	    {
		if (sm_special_ops [n].equals (op_name))
		    return m_op_handler [n];
	    }
	}

	return m_def_handler;
    }


    private void initHandlers ()
    {
	m_def_handler = new ServantOpHandler ();

	m_op_handler = new OpHandler [4];

	m_op_handler [0] = new IsAOpHandler ();
	m_op_handler [1] = new NonExistentOpHandler ();
	// Both spellings share one NonExistentOpHandler instance.
	m_op_handler [2] = m_op_handler [1];
	m_op_handler [3] = new InterfaceOpHandler ();

    }

    public void invoke(com.gallerel.corba.IT_Binding.ServerRequestData request,
                       com.gallerel.corba.IT_Binding.ServerRequestCallback callback)
    {

        // The object id is extracted before the try, so a failure here happens before any context
        // exists and skips the finally.
        byte[] object_id = m_adapter.extract_object_id(request.object_key());
        ThreadContext thr_ctx = request.thread_context();
        RequestContext context = null;

        try
        {
            // create thread context
            context = new RequestContext(
		m_adapter.get_orb (),
		m_adapter,
		object_id,
		null,
		thr_ctx

            );

            // do pre-dispatch
            RequestTarget target = predispatch(request, callback, object_id);

            // if target is not-null, then a valid servant has been obtained
            // for dispatch
            if (target != null)
	    {
                // Recording the servant lets ServantDelegate.this_object recognise a call made by
                // this servant during its own invocation.
                context.set_servant(target.servant());
                dispatch_request(request, callback, object_id, target);
                // Runs only after dispatch_request returns; dispatch failures are already caught
                // and replied to inside it.
                postresponse(request, callback, object_id, target);
            }

        }
        finally
        {
            // Runs even when predispatch throws, so the thread context is cleared and the callback
            // completed on every path once the context exists.
            if (context != null)
		context.clear ();

            callback.complete ();
        }
    }

    public void locate(
                       com.gallerel.corba.IT_Binding.ServerLocateRequestData request,
                       com.gallerel.corba.IT_Binding.ServerRequestCallback callback)
    {
        // Always answers that the object is here; no locate forwarding.
        callback.read_inputs();
        request.set_object_here();
        callback.write_outputs();
        callback.complete();
    }

    public String name()
    {
        return SM_INTERCEPTOR_NAME;
    }

    public com.gallerel.corba.IT_Binding.ServerRequestInterceptor next_interceptor()
    {
        // No interceptor follows this one in the chain.
        return null;
    }

    protected void postresponse(com.gallerel.corba.IT_Binding.ServerRequestData request,
    		com.gallerel.corba.IT_Binding.ServerRequestCallback callback,
                      byte[] object_id,
		RequestTarget target)
    {
	// Pairs with request_started in servant_predispatch. A SystemException from the object handler
	// is dropped so request_ended still runs.
	m_mutex.acquire ();

	try
	{
    	    try 
	    {
	    	m_obj_handler.postresponse (target);
	    }
	    catch (org.omg.CORBA.SystemException ex)
	    {
			/* ignored */
	    }
		m_adapter.request_ended();
    	} 
	finally
	{
	    m_mutex.release ();
	}
    }

    protected RequestTarget predispatch(com.gallerel.corba.IT_Binding.ServerRequestData request,
    		com.gallerel.corba.IT_Binding.ServerRequestCallback callback,
                      byte[] object_id)
    {

        return get_op_handler(request.operation()).predispatch(request, callback, object_id);
    }

    /**
     * Wraps the streamable as the result Any, marks success and writes the reply. The
     * special-operation handlers use it to answer without a servant dispatch.
     */
    void send_result (com.gallerel.corba.IT_Binding.ServerRequestData        data,
		com.gallerel.corba.IT_Binding.ServerRequestCallback              callback,
                Streamable                  streamable)
    {
	org.omg.CORBA.Any rep = data.orb().create_any ();

	rep.insert_Streamable (streamable);
	data.result(rep);
	data.set_success ();
	callback.write_outputs ();
    }





/*****************************************************************************
 * Private Utility Classes
 *****************************************************************************/

    private abstract class OpHandler
    {
	abstract RequestTarget predispatch(com.gallerel.corba.IT_Binding.ServerRequestData request,
    		com.gallerel.corba.IT_Binding.ServerRequestCallback callback,
                           byte[] object_id
    					   );

        /**
         * Holds m_mutex for the whole lookup. When request_started fails, the client gets the
         * exception and null is returned without request_ended. After a ForwardRequest, the
         * forwarding reply is sent, the request is ended and null is returned.
         */
        protected RequestTarget servant_predispatch(com.gallerel.corba.IT_Binding.ServerRequestData request,
    		com.gallerel.corba.IT_Binding.ServerRequestCallback callback,
                                      byte[] object_id,
				                      boolean fail_on_except)
        {
			RequestTarget target = null;

    	    m_mutex.acquire ();
    	    try 
	    {
                try
                {
                    m_adapter.request_started ();
                }
                catch (Exception e)
                {
                    // The mutex is passed in, so fail_request releases it while the reply is
                    // written.
                    fail_request (request, callback, e, m_mutex);
                    return null;
                }
    	    	try
	        {
		    target = m_obj_handler.predispatch (object_id, request.operation());
	    	}
	    	catch (org.omg.PortableServer.ForwardRequest fex)
            {
				// The lock is released while the forwarding reply is written and reacquired, so
				// the outer finally's release stays balanced.
				m_mutex.release ();
				try
				{
		    	    org.omg.CORBA.Object forward_reference =
                    	    fex.forward_reference;

			    request.set_forward_ior(m_adapter.orb_data().
                        binding_manager().get_ior(forward_reference), false);
			    callback.write_outputs();
			}
			finally 
	    		{
			    m_mutex.acquire ();
			}
			m_adapter.request_ended ();
	    	}
	    	catch (Exception e)
	    	{
		    // When false, OBJECT_NOT_EXIST is thrown instead, leaving the caller to reply.
		    if (fail_on_except)
                    {
		        fail_request (request, callback, e, m_mutex);
			m_adapter.request_ended ();
			return null;
		    }
		    throw new org.omg.CORBA.OBJECT_NOT_EXIST ();
	    	}

	    }
	    finally 
	    {
		m_mutex.release ();
	    }

	    return target;
	}

    }


    class ServantOpHandler
    extends OpHandler
    {

        RequestTarget predispatch(com.gallerel.corba.IT_Binding.ServerRequestData request,
    		com.gallerel.corba.IT_Binding.ServerRequestCallback callback,
                                     byte[] object_id)
	{
	    return servant_predispatch (request, callback, object_id, true);
	}
    }

    class IsAOpHandler
    extends OpHandler
    {

        RequestTarget predispatch(com.gallerel.corba.IT_Binding.ServerRequestData request,
    		com.gallerel.corba.IT_Binding.ServerRequestCallback callback,
                                  byte[] object_id)
	{
	    // A null target means servant_predispatch has already replied.
	    RequestTarget target = servant_predispatch (request, callback,
                                               object_id, true);

            boolean result;

            if( target == null)
		return null;
	    try
	    {
		Servant servant = (Servant)target.servant();
                // A one-entry NVList with an in-mode string Any is registered as the arguments, so
                // read_inputs unmarshals the repository id into inany.
                org.omg.CORBA.NVList nvlist = request.orb().create_list(1);
                org.omg.CORBA.Any inany = request.orb().create_any();
                org.omg.CORBA.StringHolder strvalue = new org.omg.CORBA.StringHolder();
                inany.insert_Streamable(strvalue);
                nvlist.add_value(null, inany, org.omg.CORBA.ARG_IN.value);
                request.arguments(nvlist);

                try
                {
                    // read the repository id argument
                    callback.read_inputs();
                    String str = inany.extract_string();
                    result = servant._is_a(str);
                }
                catch (Exception ex)
                {
                    fail_request(request, callback, ex, null);
                    return null;
                }

		send_result (request, callback,
			new org.omg.CORBA.BooleanHolder (result));

	    }
	    finally
	    {
		// Ends the request counted in servant_predispatch. Returning null stops invoke from
		// dispatching _is_a to the servant again.
		m_adapter.request_ended ();
	    }

	    return null;
	}
    }

    private class NonExistentOpHandler extends OpHandler
    {

        RequestTarget predispatch(com.gallerel.corba.IT_Binding.ServerRequestData request,
    		com.gallerel.corba.IT_Binding.ServerRequestCallback callback,
                                  byte[] object_id)
	{
	    RequestTarget target = null;

	    try
	    {
    		// Passing false turns a failed lookup into OBJECT_NOT_EXIST, which is caught below, so
    		// the reply can still be sent.
    		target = servant_predispatch (request, callback, object_id,
                                      false /* don't fail on exception */
                                         );
		if (target == null)
		    return null;
	    }
	    catch (org.omg.CORBA.OBJECT_NOT_EXIST ex)
	    {
		// no object exists
	    }

	    try
	    {
		// Stays true when no target was found, so a missing object is answered with non_existent =
		// true.
		boolean result = true;

		if (target != null)
		{
    		    try 
		    {
			Servant servant = (Servant)target.servant();

			result = servant._non_existent ();
		    }
		    catch (Exception ex)
		    {
			fail_request (request, callback, ex, null);
			return null;
		    }
		}

		send_result (request, callback, new org.omg.CORBA.BooleanHolder (result));

	    }
	    finally
	    {
		// Also runs when no target was found, and so balances the count the lookup left open.
		m_adapter.request_ended ();
	    }

	    return null;
        }
    }


    private class InterfaceOpHandler extends OpHandler
    {

        RequestTarget predispatch(com.gallerel.corba.IT_Binding.ServerRequestData request,
    		com.gallerel.corba.IT_Binding.ServerRequestCallback callback,
                                      byte[] object_id)
	{
	    // Like _is_a, this replies with the servant's interface definition itself and then ends
	    // the request in the finally.
	    RequestTarget target = servant_predispatch (request, callback,
                                               object_id, true);

            org.omg.CORBA.Object result = null;
            if( target == null)
		return null;

	    Servant servant = (Servant)target.servant();
	    try
	    {
		try 
		{
		    result = servant._get_interface_def ();
		}
		catch (Exception ex)
		{
		    fail_request (request, callback, ex, null);
		    return null;
		}

		send_result (request, callback, 
			new org.omg.CORBA.ObjectHolder (result));

	    }
	    finally
	    {
		m_adapter.request_ended ();
	    }

	    return null;
	}
    }

} // SimpleRequestInterceptor
