package com.gallerel.corba.ots;

import com.gallerel.corba.IT_Binding.ServerRequestCallback;
import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.IT_Binding.ServerRequestStatus;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_StreamBinding.ServerStreamRequestData;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.Any;
import org.omg.CORBA.Context;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.IOP.ServiceContext;
import org.omg.TimeBase.UtcT;

/**
 * Request data, response handler and callback handed down the server chain by the OTS
 * interceptor. The first of createReply, createExceptionReply and write_outputs runs the
 * TSCallback's sending_reply once; everything else goes to the wrapped request.
 */
class OTSServerRequestImpl
extends LocalObject
implements ServerStreamRequestData, ResponseHandler, ServerRequestCallback
{
    private OTSPerORBState        m_per_orb_state;
    private ServerRequestData     m_data;
    private ServerRequestCallback m_callback;
    private short                 m_transaction_policy_value;
    /**
     * Makes sending_reply run at most once per request, whichever reply path comes first.
     */
    private boolean               m_reply_sent;

    OTSServerRequestImpl(
        OTSPerORBState per_orb_state,
        ServerRequestData data,
        ServerRequestCallback callback,
        short transaction_policy_value)
    {
        m_per_orb_state            = per_orb_state;
        m_data                     = data;
        m_callback                 = callback;
        m_transaction_policy_value = transaction_policy_value;
        m_reply_sent               = false;
    }

    /**
     * The flag is set before the callback runs, so if sending_reply throws, a later createReply or
     * write_outputs does not run it again.
     */
    private void sending_reply()
    {
        if (!m_reply_sent)
        {
            m_reply_sent = true;
            m_per_orb_state.ts_callback().sending_reply(
                m_data, m_transaction_policy_value);
        }
    }

    // ResponseHandler

    public OutputStream createReply()
    {
        sending_reply();
        // The cast holds because this wrapper is handed on as request data only when m_data is a
        // ServerStreamRequestData. Unlike write_outputs, a SystemException from sending_reply here
        // propagates to the caller of createReply.
        return ((ServerStreamRequestData) m_data).response_handler().createReply();
    }

    public OutputStream createExceptionReply()
    {
        sending_reply();
        return ((ServerStreamRequestData) m_data).response_handler().createExceptionReply();
    }

    // ServerRequestCallback

    public void read_inputs()
    {
        m_callback.read_inputs();
    }

    public void write_outputs()
    {
        try
        {
            // Runs before the wrapped callback writes the outputs, so the reply contexts set by
            // sending_reply travel with this reply.
            sending_reply();
        }
        catch (SystemException ex)
        {
            // A failed commit in the reply becomes the reply's exception.
            Any any = m_data.orb().create_any();
            SystemExceptionStreamable.insert(any, ex);
            // True marks the Any as a system exception.
            m_data.set_exception(any, true);
        }
        // The outputs are written even after a failed sending_reply, so the client always gets a
        // reply.
        m_callback.write_outputs();
    }

    public void complete()
    {
        m_callback.complete();
    }

    // ServerStreamRequestData

    public InStream request_stream()
    {
        // Same cast as in createReply; it is valid only for stream request data.
        return ((ServerStreamRequestData) m_data).request_stream();
    }

    public OutStream reply_stream()
    {
        return ((ServerStreamRequestData) m_data).reply_stream();
    }

    public ResponseHandler response_handler()
    {
        // Returning the wrapper, not the wrapped handler, routes a stream servant's createReply
        // through sending_reply.
        return this;
    }

    public String operation()
    {
        return m_data.operation();
    }

    public NVList arguments()
    {
        return m_data.arguments();
    }

    public void arguments(NVList arg_list)
    {
        m_data.arguments(arg_list);
    }

    public Any except()
    {
        return m_data.except();
    }

    public Any result()
    {
        return m_data.result();
    }

    public void result(Any the_result)
    {
        m_data.result(the_result);
    }

    public void set_success()
    {
        m_data.set_success();
    }

    public void set_exception(Any the_exception, boolean system_exception)
    {
        m_data.set_exception(the_exception, system_exception);
    }

    public void set_forward_ior(IOR the_forward_ior, boolean permanent)
    {
        m_data.set_forward_ior(the_forward_ior, permanent);
    }

    public IOR forward_ior()
    {
        return m_data.forward_ior();
    }

    public byte[] object_key()
    {
        return m_data.object_key();
    }

    public ServiceContext[] request_contexts()
    {
        return m_data.request_contexts();
    }

    public ServiceContext[] reply_contexts()
    {
        return m_data.reply_contexts();
    }

    public void reply_contexts(ServiceContext[] reply_contexts)
    {
        m_data.reply_contexts(reply_contexts);
    }

    public UtcT request_end_time()
    {
        return m_data.request_end_time();
    }

    public UtcT reply_end_time()
    {
        return m_data.reply_end_time();
    }

    public ServerRequestStatus status()
    {
        return m_data.status();
    }

    public EffectivePolicySet policies()
    {
        return m_data.policies();
    }

    public Context client_context()
    {
        return m_data.client_context();
    }

    public ORB orb()
    {
        return m_data.orb();
    }

    public ThreadContext thread_context()
    {
        return m_data.thread_context();
    }
}
