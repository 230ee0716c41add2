package com.gallerel.corba.ots;

import com.gallerel.corba.IT_Binding.ServerLocateRequestData;
import com.gallerel.corba.IT_Binding.ServerRequestCallback;
import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.IT_StreamBinding.ServerStreamRequestData;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.SystemException;

/**
 * Applies the transaction callbacks around each incoming request: received_request imports (or
 * refuses) the transaction before the servant runs, and sending_reply runs just before the reply
 * is created, so that its reply contexts and any commit-in-reply reach the client.
 */
class OTSServerRequestInterceptorImpl
extends LocalObject
implements ServerRequestInterceptor
{
    private static final String OTS_INTERCEPTOR_NAME
        = new String("OTS");
    private OTSPerORBState           m_per_orb_state;
    private ServerRequestInterceptor m_next_interceptor;
    private short                    m_transaction_policy_value;

    OTSServerRequestInterceptorImpl(
        OTSPerORBState per_orb_state,
        ServerRequestInterceptor next_interceptor,
        short transaction_policy_value)
    {
        m_per_orb_state            = per_orb_state;
        m_next_interceptor         = next_interceptor;
        m_transaction_policy_value = transaction_policy_value;
    }

    public void invoke(ServerRequestData data, ServerRequestCallback callback)
    {
        try
        {
            // Runs before the wrapper exists and before the next interceptor, so a refused request
            // never reaches the servant.
            m_per_orb_state.ts_callback().received_request(
                data, m_transaction_policy_value);
        }
        catch (SystemException ex)
        {
            // The policy refuses the request: the exception is the reply.
            Any any = data.orb().create_any();
            SystemExceptionStreamable.insert(any, ex);
            data.set_exception(any, true);
            // The original callback is used, not a wrapper, so sending_reply never runs for a
            // refused request.
            callback.write_outputs();
            callback.complete();
            return;
        }

        // A new wrapper per request, because it carries that request's once-only reply flag.
        OTSServerRequestImpl wrapper = new OTSServerRequestImpl(
            m_per_orb_state, data, callback, m_transaction_policy_value);

        // Stream servants create their reply through the data's response handler, the others
        // through the callback's write_outputs; both go through the wrapper.
        m_next_interceptor.invoke(
            (data instanceof ServerStreamRequestData) ? wrapper : data,
            wrapper);
    }

    public void locate(ServerLocateRequestData data, ServerRequestCallback callback)
    {
        // Locate requests bypass the transaction callbacks.
        m_next_interceptor.locate(data, callback);
    }

    public String name()
    {
        return OTS_INTERCEPTOR_NAME;
    }

    public ServerRequestInterceptor next_interceptor()
    {
        return m_next_interceptor;
    }

    public String toString()
    {
        return "[OTSServerRequestInterceptorImpl:tpv=" + m_transaction_policy_value + "]";
    }
}
