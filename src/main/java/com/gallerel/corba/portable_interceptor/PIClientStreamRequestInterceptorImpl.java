/*
 * Wraps a portable ClientRequestInterceptor as one link in a chain of stream request interceptors,
 * calling its send_request, receive_reply, receive_exception and receive_other hooks around the
 * call handed to the next link. For a one-shot call, invoke builds a PIClientRequestInfoImpl, runs
 * send_request, forwards to the next link, then runs receive_reply or receive_exception depending
 * on whether an exception is recorded in the info. Stream calls are split in two:
 * stream_pre_invoke runs send_request and stores the info under the OutStream the next link
 * returns, and stream_invoke must later be called with that same stream to take the info back and
 * run the reply-side hooks. Exceptions from the portable interceptor are mapped: ForwardRequest
 * becomes a LocationForward (thrown or deferred), SystemExceptions get their completion status
 * set, and any other exception is logged and replaced with UNKNOWN.
 */
package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_Binding.ClientInterceptor;
import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_Binding.Rebind;
import com.gallerel.corba.IT_Binding.Retry;
import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequestInterceptor;

import java.util.HashMap;
import java.util.Map;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UNKNOWN;
import org.omg.PortableInterceptor.ClientRequestInterceptor;
import org.omg.PortableInterceptor.ForwardRequest;

class PIClientStreamRequestInterceptorImpl extends LocalObject
    implements ClientStreamRequestInterceptor
{
    /**
     * Used as the name when the portable interceptor's name() returns null.
     */
    private static final String ANONYMOUS_PORTABLE_INTERCEPTOR_NAME =
	"AnonymousPortableInterceptors";

    /**
     * Supplies request ids, the binding manager that turns a ForwardRequest target into an IOR,
     * and the logger.
     */
    private PIPerORBStateImpl m_per_orb_state;

    private ClientRequestInterceptor m_portable_interceptor;

    /**
     * Starts as this and can be replaced through the setter; inside this class only the getter
     * reads it.
     */
    private ClientStreamRequestInterceptor 	m_head_wrapper_interceptor;
    /**
     * invoke, stream_invoke and stream_pre_invoke call this without a null check; only collocated
     * allows it to be null.
     */
    private ClientStreamRequestInterceptor 	m_next_stream_interceptor;

    private String	m_name;

    /**
     * Maps each OutStream from stream_pre_invoke to its request info until stream_invoke removes
     * it; the map is a plain HashMap, so every access locks on the map itself.
     */
    private Map m_request_info_table;

    /**
     * Leaves every field null, including the name and the request table.
     */
    PIClientStreamRequestInterceptorImpl()
    {
	super();
    }

    /**
     * Calls name() on the portable interceptor here, so a null portable_interceptor throws
     * NullPointerException.
     */
    PIClientStreamRequestInterceptorImpl(PIPerORBStateImpl per_orb_state,
					 ClientRequestInterceptor portable_interceptor,
					 ClientStreamRequestInterceptor next_stream_interceptor)
    {
	super();
	m_per_orb_state       = per_orb_state;
	m_portable_interceptor = portable_interceptor;
	m_next_stream_interceptor = next_stream_interceptor;
        
	m_head_wrapper_interceptor = this;
        
	m_name = m_portable_interceptor.name();
	if (m_name == null)
        {
            m_name = ANONYMOUS_PORTABLE_INTERCEPTOR_NAME;
        }
	m_request_info_table = new HashMap();
    }

    /**
     * Copy constructor: o must be a PIClientStreamRequestInterceptorImpl or the cast fails; the
     * copy shares o's ORB state, portable interceptor and next link but gets its own head pointer
     * and its own empty request table, so pending stream requests are not shared.
     */
    PIClientStreamRequestInterceptorImpl(Object o)
    {
	super();
	PIClientStreamRequestInterceptorImpl pi_client_stream_interceptor =
            (PIClientStreamRequestInterceptorImpl) o;

	set(pi_client_stream_interceptor.per_orb_state(),
	    pi_client_stream_interceptor.portable_interceptor(),
	    pi_client_stream_interceptor.next_stream_interceptor());
	m_head_wrapper_interceptor = this;
	m_name = m_portable_interceptor.name();

	if (m_name == null)
        {
            m_name = ANONYMOUS_PORTABLE_INTERCEPTOR_NAME;
        }

	m_request_info_table = new HashMap();
    }

    /**
     * With no next link the chain end is reported as not collocated.
     */
    public boolean collocated()
    {
	if (m_next_stream_interceptor != null)
        {
            return m_next_stream_interceptor.collocated();
        }
        else
        {
            return false;
        }
    }

    /**
     * @method equals
     * @return boolean
     */
    public boolean equals (Object object)
    {
	PIClientStreamRequestInterceptorImpl pi_client_stream_interceptor = null;
	boolean                              equivalent = false;

	if(object != null && object instanceof PIClientStreamRequestInterceptorImpl)
	{
	    if(object == this)
	    {
		equivalent = true;
	    }
	    else
	    {
		pi_client_stream_interceptor =
		    (PIClientStreamRequestInterceptorImpl) object;

		// Compares by reference, so two wrappers copied from the same template are equal even
		// though they are different objects.
		equivalent = (m_portable_interceptor ==
			      pi_client_stream_interceptor.portable_interceptor()) &&
		    (m_next_stream_interceptor ==
		     pi_client_stream_interceptor.next_stream_interceptor());
	    }
	}

	return equivalent;
    }

    /**
     * @method hashCode
     * @return int
     */
    public int hashCode ()
    {
	// Consistent with equals, since equal wrappers hold the same two objects; an int overflow in
	// the sum simply wraps.
	return m_portable_interceptor.hashCode() + m_next_stream_interceptor.hashCode();
    }

    /**
     * @method head_wrapper_interceptor
     * @return ClientStreamRequestInterceptor
     */
    final ClientStreamRequestInterceptor head_wrapper_interceptor()
    {
	return m_head_wrapper_interceptor;
    }

    /**
     * @method head_wrapper_interceptor
     * @param  head_wrapper_interceptor
     * @return void
     */
    final void head_wrapper_interceptor(
	ClientStreamRequestInterceptor head_wrapper_interceptor)
    {
	m_head_wrapper_interceptor = head_wrapper_interceptor;
    }

    /**
     * @method invoke
     * @param  client_request
     * @return void
     */
    public void invoke (ClientRequest client_request)
	throws LocationForward, Rebind, Retry
    {
	Exception                pi_client_request_info_exception         = null;
	PIClientRequestInfoImpl           pi_client_request_info = null;

	// Every call gets a fresh request info carrying the next id from the per-ORB state.
	pi_client_request_info = new PIClientRequestInfoImpl(m_per_orb_state,
                                                             client_request,
                                                             m_per_orb_state.request_id());

	// A ForwardRequest from send_request leaves invoke as a LocationForward and a SystemException
	// leaves it with COMPLETED_NO; in both cases the next link never runs.
	send_request_interception_point(pi_client_request_info);

	try
	{
	    // Rebind and Retry from the next link pass straight out without any interception point.
	    m_next_stream_interceptor.invoke(client_request);
	}
	catch(LocationForward location_forward)
	{
	    // receive_other always ends by throwing, so a forwarded call never reaches the reply or
	    // exception branch below.
	    receive_other_interception_point(pi_client_request_info,
					     location_forward); 
	}

	catch(SystemException system_exception)
	{
	    // Recorded as the outcome of the call, so receive_exception runs below and reads its
	    // completion status.
	    pi_client_request_info.put_env_exception(system_exception);
	}

	// A system exception, thrown or reported in the environment, goes to receive_exception.
	pi_client_request_info_exception = pi_client_request_info.get_env_exception();

	if(pi_client_request_info_exception == null)
	{
	    receive_reply_interception_point(pi_client_request_info);
	}
	else
	{
	    receive_exception_interception_point(pi_client_request_info);
	}

    }

    /**
     * @method log_illegal_exception
     * @param  ex
     * @param  interception_point
     * @return void
     */
    private final void log_illegal_exception(Exception        ex,
					     java.lang.String interception_point)
    {
        // interception_point names the hook that failed, as in
        // "ClientRequestInterceptor::send_request() threw exception" followed by the exception
        // text.
        m_per_orb_state.log_message(
            203,
            (short) 16,
            "ClientRequestInterceptor::" + interception_point + "() threw exception %0",
            ex.toString());
    }

    /**
     * @method name
     * @return java.lang.String
     */
    public String name ()
    {
	return m_name;
    }

    /**
     * @method next_interceptor
     * @return ClientInterceptor
     */
    public ClientInterceptor next_interceptor ()
    {
	// Returns the same link as next_stream_interceptor, typed as the base ClientInterceptor.
	return m_next_stream_interceptor;
    }

    /**
     * @method next_stream_interceptor
     * @return ClientStreamRequestInterceptor
     */
    final ClientStreamRequestInterceptor next_stream_interceptor()
    {
	return m_next_stream_interceptor;
    }

    /**
     * @method no_forward_receive_exception_interception_point
     * @param  pi_client_request_info
     * @return void
     */
    private void no_forward_receive_exception_interception_point(
	PIClientRequestInfoImpl pi_client_request_info)
    {
	// Used only by stream_pre_invoke: a ForwardRequest is stored on the info as a deferred
	// LocationForward instead of being thrown, and the env exception is cast to SystemException.
	pi_client_request_info.receive_exception_interception_point();

	SystemException system_exception   = (SystemException)
	    pi_client_request_info.get_env_exception();

	// Kept so that a SystemException raised by receive_exception carries the original call's
	// completion status.
	CompletionStatus previous_completion_status = system_exception.completed;

	pi_client_request_info.receive_exception_interception_point();

	try
	{
	    m_portable_interceptor.receive_exception(pi_client_request_info);
	}
	catch(ForwardRequest forward_request)
	{
	    IOR ior = m_per_orb_state.binding_manager().get_ior(forward_request.forward);
	    pi_client_request_info.deferred_location_forward(
		new LocationForward(ior, false));
	}
	catch(SystemException e)
	{
	    // For example, if the original failure was COMPLETED_MAYBE and the interceptor throws with
	    // COMPLETED_NO, the status is reset to COMPLETED_MAYBE.
	    if(e.completed != previous_completion_status)
	    {
		e.completed = previous_completion_status;
	    }
	    pi_client_request_info.put_env_exception(e);
	    throw e;
	}
	catch(Exception e)
	{
	    // Any exception other than ForwardRequest or a SystemException is logged and replaced with
	    // UNKNOWN marked COMPLETED_NO.
	    log_illegal_exception(e, "receive_exception");
	    throw new UNKNOWN(PIExceptionMessages.ILLEGAL_EXCEPTION_THROWN_MSG,
			      1230247168,
			      CompletionStatus.COMPLETED_NO);
	}
    }

    /**
     * @method no_forward_send_request_interception_point
     * @param  pi_client_request_info
     * @return void
     */
    private void no_forward_send_request_interception_point(
	PIClientRequestInfoImpl pi_client_request_info)
    {
	// Same mapping as send_request_interception_point except for ForwardRequest, which is deferred
	// so stream_pre_invoke still returns a stream; stream_invoke throws the deferred forward
	// before calling the next link.
	pi_client_request_info.send_request_interception_point();

	try
	{
	    m_portable_interceptor.send_request(pi_client_request_info);

	}
	catch(ForwardRequest forward_request)
	{
	    IOR ior = m_per_orb_state.binding_manager().get_ior(forward_request.forward);
	    pi_client_request_info.deferred_location_forward(
		new LocationForward(ior, false));
	}
	catch(SystemException e)
	{
	    // send_request runs before the request goes out, so any SystemException is forced to
	    // COMPLETED_NO.
	    if(e.completed != CompletionStatus.COMPLETED_NO)
	    {
		e.completed = CompletionStatus.COMPLETED_NO;
	    }
	    throw e; 
	}
	catch(Exception e)
	{
	    log_illegal_exception(e, "send_request");
	    throw new UNKNOWN(PIExceptionMessages.ILLEGAL_EXCEPTION_THROWN_MSG,
			      1230247168,
			      CompletionStatus.COMPLETED_NO);
	}
    }

    /**
     * @method per_orb_state
     * @return PIPerORBStateImpl
     */
    final PIPerORBStateImpl per_orb_state()
    {
	return m_per_orb_state;
    }

    /**
     * @method portable_interceptor
     * @return ClientRequestInterceptor
     */
    final ClientRequestInterceptor portable_interceptor()
    {
	return m_portable_interceptor;
    }

    /**
     * @method receive_exception_interception_point
     * @param  pi_client_request_info
     * @return void
     */
    private void receive_exception_interception_point(
	PIClientRequestInfoImpl pi_client_request_info) throws LocationForward
    {
	// The recorded exception may not be a SystemException, so its completion status is read only
	// after the instanceof check below.
	pi_client_request_info.receive_exception_interception_point();

	Exception       system_exception        = null;
	boolean         ee_is_system_exception  = false;
	CompletionStatus previous_completion_status = null;

	system_exception = pi_client_request_info.get_env_exception();

	if(system_exception instanceof SystemException)
	{
	    ee_is_system_exception = true;
	    previous_completion_status = ((SystemException) system_exception).completed;
	}

	pi_client_request_info.receive_exception_interception_point();

	try
	{
	    m_portable_interceptor.receive_exception(pi_client_request_info);
	}
	catch(ForwardRequest forward_request)
	{
	    // Forwarding is allowed only when there is no system exception or it was COMPLETED_NO; a
	    // COMPLETED_MAYBE failure followed by ForwardRequest rethrows the original
	    // SystemException.
	    if((!ee_is_system_exception)||
               (previous_completion_status == CompletionStatus.COMPLETED_NO))
	    {
		IOR ior = m_per_orb_state.binding_manager().get_ior(forward_request.forward);
		throw new LocationForward(ior, false);
	    }
	    // a request that has already (maybe) completed cannot be forwarded
	    throw (SystemException) system_exception;
	}
	catch(SystemException e)
	{
	    // A new SystemException takes the original's completion status; when the recorded
	    // exception was not a SystemException it is marked COMPLETED_YES instead.
	    if(ee_is_system_exception)
	    {
		if(e.completed != previous_completion_status)
		{
		    e.completed = previous_completion_status;
		}
	    }
	    else if(e.completed != CompletionStatus.COMPLETED_YES)
	    {
		e.completed = CompletionStatus.COMPLETED_YES;
	    }

	    // Stored before rethrowing so the info holds the latest exception.
	    pi_client_request_info.put_env_exception(e);
	    throw e;
	}
	catch(Exception e)
	{
	    log_illegal_exception(e, "receive_exception");
	    throw new UNKNOWN(PIExceptionMessages.ILLEGAL_EXCEPTION_THROWN_MSG,
			      1230247168,
			      CompletionStatus.COMPLETED_NO);
	}
    }

    /**
     * @method receive_other_interception_point
     * @param  pi_client_request_info
     * @param  lf
     * @return void
     */
    private void receive_other_interception_point(
	PIClientRequestInfoImpl pi_client_request_info, LocationForward lf)
        throws LocationForward
    {
	// Moves the info to the receive_other point and records the forward being handled.
	pi_client_request_info.receive_other_interception_point(false, lf);

	try
        {
	    m_portable_interceptor.receive_other(pi_client_request_info);
	    // When receive_other returns normally, the original forward continues to the caller.
	    throw lf;
        }
	catch(ForwardRequest forward_request)
        {
	    IOR    ior      = m_per_orb_state.binding_manager().get_ior(forward_request.forward);
	    throw new LocationForward(ior, false);
        }
	catch(SystemException e)
        {
	    // receive_other handles a forwarded call, so a SystemException from it is forced to
	    // COMPLETED_NO.
	    if(e.completed != CompletionStatus.COMPLETED_NO)
            {
                e.completed = CompletionStatus.COMPLETED_NO;
            }
	    pi_client_request_info.put_env_exception(e);
	    throw e;
        }
        catch (LocationForward lf2)
        {
            // Catches LocationForward, including the one thrown just above, so the generic handler
            // below does not turn it into UNKNOWN.
            throw lf2;
        }
	catch(Exception e)
        {
            log_illegal_exception(e, "receive_other");
            throw new UNKNOWN(PIExceptionMessages.ILLEGAL_EXCEPTION_THROWN_MSG,
			      1230247168,
			      CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * @method receive_reply_interception_point
     * @param  pi_client_request_info
     * @return void
     */
    private void receive_reply_interception_point(
	PIClientRequestInfoImpl pi_client_request_info)
        throws LocationForward
    {

	// There is no ForwardRequest handler here; a SystemException is marked COMPLETED_YES because
	// the reply has already arrived.
	pi_client_request_info.receive_reply_interception_point();

	try
        {
	    m_portable_interceptor.receive_reply(pi_client_request_info);

	}
	catch(SystemException e)
        {
	    if(e.completed != CompletionStatus.COMPLETED_YES)
            {
                e.completed = CompletionStatus.COMPLETED_YES;
            }
	    pi_client_request_info.put_env_exception(e);
	    throw e;
        }
	catch(Exception e)
        {
            log_illegal_exception(e, "receive_reply");
            throw new UNKNOWN(PIExceptionMessages.ILLEGAL_EXCEPTION_THROWN_MSG,
			      1230247168,
			      CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * @method send_request_interception_point
     * @param  pi_client_request_info
     * @return void
     */
    private void send_request_interception_point(
	PIClientRequestInfoImpl pi_client_request_info) throws LocationForward
    {
	// A ForwardRequest is thrown at once as a LocationForward, which keeps invoke from calling the
	// next link.
	pi_client_request_info.send_request_interception_point();

	try
	{
	    m_portable_interceptor.send_request(pi_client_request_info);

	}
	catch(ForwardRequest forward_request)
	{
	    IOR    ior = m_per_orb_state.binding_manager().get_ior(forward_request.forward);
	    throw new LocationForward(ior, false);
	}
	catch(SystemException e)
	{
	    if(e.completed != CompletionStatus.COMPLETED_NO)
	    {
		e.completed = CompletionStatus.COMPLETED_NO;
	    }
	    throw e; 
	}
	catch(Exception e)
	{
	    log_illegal_exception(e, "send_request");
	    throw new UNKNOWN(PIExceptionMessages.ILLEGAL_EXCEPTION_THROWN_MSG,
			      1230247168,
			      CompletionStatus.COMPLETED_NO);
	}

    }

    /**
     * @method set
     * @param  per_orb_state
     * @param  portable_interceptor
     * @param  next_stream_interceptor
     * @return void
     */
    void set(PIPerORBStateImpl             per_orb_state,
	     ClientRequestInterceptor portable_interceptor,
	     ClientStreamRequestInterceptor next_stream_interceptor)
    {
        // Used by the copy constructor, which then sets the head pointer, name and request table
        // itself.
        m_per_orb_state       = per_orb_state;
        m_portable_interceptor = portable_interceptor;
	m_next_stream_interceptor = next_stream_interceptor;
    }

    public ClientStreamRequest stream_invoke (OutStream out_stream)
	throws LocationForward, Rebind, Retry
    {
        ClientStreamRequest cs_req = null;
        PIClientRequestInfoImpl          client_request_info = null;
        // Removed under the lock so each info is taken only once; a second call with the same
        // stream, or a call without an earlier stream_pre_invoke, gets BAD_PARAM with
        // COMPLETED_NO.
        synchronized(m_request_info_table)
        {
	    client_request_info = (PIClientRequestInfoImpl)m_request_info_table.remove(out_stream);
        }

        if (client_request_info == null)
        {
            throw new BAD_PARAM (1230247168,
                                 CompletionStatus.COMPLETED_NO);
        }

        // A forward deferred by send_request in stream_pre_invoke is thrown here, before the next
        // link is called.
        LocationForward lf = client_request_info.deferred_location_forward();

        if (lf != null)
        {
            throw lf;
        }

	// Taken from the request info and replaced by the next link's result when that call returns
	// normally.
	cs_req = client_request_info.client_stream_request();

	try
	{
	    cs_req = m_next_stream_interceptor.stream_invoke(out_stream);
	}
	catch(LocationForward location_forward)
	{
	    receive_other_interception_point(client_request_info,
					     location_forward); 
	}

	catch(SystemException system_exception)
	{
	    client_request_info.put_env_exception(system_exception);
	}

	// Same reply-or-exception dispatch as invoke.
	Exception pi_client_request_info_exception = client_request_info.get_env_exception();

	if (pi_client_request_info_exception == null)
        {
	    receive_reply_interception_point(client_request_info);
	}
        else
	{
	    receive_exception_interception_point(client_request_info);
	}
	return cs_req;
    }

    public OutStream stream_pre_invoke (ClientStreamRequest client_request)
    {
        OutStream out = null;
	PIClientRequestInfoImpl pi_client_request_info = null;

	// send_request runs in its deferring form, so a forward requested here does not stop the next
	// link's stream_pre_invoke.
	pi_client_request_info = new PIClientRequestInfoImpl(m_per_orb_state,
                                                             client_request,
                                                             m_per_orb_state.request_id());
	no_forward_send_request_interception_point(pi_client_request_info);

	try
	{
	    out = m_next_stream_interceptor.stream_pre_invoke(client_request);
            // Registered only after the next link succeeds, so a failed pre-invoke leaves nothing
            // in the table.
            synchronized (m_request_info_table)
            {
                m_request_info_table.put(out, pi_client_request_info);
            }
	}
	catch(SystemException system_exception)
	{
	    pi_client_request_info.put_env_exception(system_exception);

	    // Runs receive_exception with the failure recorded; if that hook throws its own
	    // SystemException, that exception leaves instead of the original.
	    no_forward_receive_exception_interception_point(pi_client_request_info);
            throw system_exception;
	}
        return out;
    }

    /**
     * @method toString
     * @return java.lang.String
     */
    public String toString ()
    {
	return "PIClientStreamRequestInterceptorImpl" +
	    "[name=" +
	    m_name +
	    "]";
    }

}
