/*
 * Wraps a stream-based request's data so that postdispatch runs at the moment a servant asks for
 * its reply stream. Almost every method forwards to the wrapped data, but response_handler returns
 * this object, so createReply and createExceptionReply come here. Each runs postdispatch and turns
 * a system exception from it into the request's exception. It then obtains the stream from the
 * wrapped data's own response handler and keeps it for reply_stream. Finally it flags the shared
 * callback object so that its write_outputs skips postdispatch.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ServerRequestStatus;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_StreamBinding.ServerStreamRequestData;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.Any;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.IOP.ServiceContext;
import org.omg.TimeBase.UtcT;

class PostDispatchServerStreamRequestDataImpl
   extends org.omg.CORBA.LocalObject
   implements ServerStreamRequestData, ResponseHandler
{
    /**
     * rq_cb must be the same callback object the dispatch receives, because only that object's
     * flag is set here.
     */
    PostDispatchServerStreamRequestDataImpl( ServerStreamRequestData down_stream_rq_data,
                                              PostDispatchServerRequestCallbackImpl rq_cb,
                                              ObjectHandler obj_handler,
                                              RequestTarget target,
                                              byte[] oid )
    {
        m_down_stream_data = down_stream_rq_data;
        m_request_callback = rq_cb;
        m_obj_handler = obj_handler;
        m_target = target;
        m_oid = oid;
}

    // ------------------------
    // ServerStreamRequestData Methods
    // ------------------------

    public org.omg.CORBA.NVList arguments()
    {
        return m_down_stream_data.arguments();
    }

    public void arguments(org.omg.CORBA.NVList which)
    {
        m_down_stream_data.arguments(which);
    }

    public org.omg.CORBA.Context client_context()
    {
        return m_down_stream_data.client_context();
    }

    /**
     * Same steps as createReply, but the wrapped handler builds an exception reply.
     */
    public org.omg.CORBA.portable.OutputStream createExceptionReply()
    {
        // Cleared first, so reply_stream returns null if anything below throws before a new stream
        // is stored.
        m_reply_stream = null;
        try
        {
            m_obj_handler.postdispatch(m_target, m_oid, m_down_stream_data.operation());
        }
        catch (SystemException e)
        {
            Any post_exception = m_down_stream_data.orb().create_any();
            post_exception.insert_Streamable(
                    new SystemExceptionStreamable(e));

            m_down_stream_data.set_exception(post_exception, true);
        }
        m_reply_stream = m_down_stream_data.response_handler().createExceptionReply();
        // Flagging ensures we don't call postdispatch again!
        this.m_request_callback.already_post_dispatched();
        return m_reply_stream;
    }

    public org.omg.CORBA.portable.OutputStream createReply()
    {
        m_reply_stream = null;
        try
        {
            // postdispatch runs before the real stream exists, so it finishes before any result is
            // marshalled; a system exception is recorded on the wrapped data as the request's
            // exception with the fault flag set.
            m_obj_handler.postdispatch(m_target, m_oid, m_down_stream_data.operation());
        }
        catch (SystemException e)
        {
            Any post_exception = m_down_stream_data.orb().create_any();
            post_exception.insert_Streamable(
                    new SystemExceptionStreamable(e));

            m_down_stream_data.set_exception(post_exception, true);
        }
        // The wrapped data's own handler builds the stream, and the result is kept so reply_stream
        // can return it.
        m_reply_stream = m_down_stream_data.response_handler().createReply();
        // Flagging ensures we don't call postdispatch again!
        this.m_request_callback.already_post_dispatched();
        return m_reply_stream;
    }

    public org.omg.CORBA.Any except()
    {
        return m_down_stream_data.except();
    }

    public com.gallerel.corba.IT_IOR.IOR forward_ior()
    {
        return m_down_stream_data.forward_ior();
    }

    public byte[] object_key()
    {
        return m_down_stream_data.object_key();
    }

    public String operation()
    {
        return m_down_stream_data.operation();
    }

    public org.omg.CORBA.ORB orb()
    {
        return m_down_stream_data.orb();
    }

    public EffectivePolicySet policies()
    {
        return m_down_stream_data.policies();
    }

    public ServiceContext[] reply_contexts()
    {
        return m_down_stream_data.reply_contexts();
    }

    public void reply_contexts(ServiceContext[] contexts)
    {
        m_down_stream_data.reply_contexts(contexts);
    }

    public UtcT reply_end_time()
    {
        return m_down_stream_data.reply_end_time();
    }

    public com.gallerel.corba.IT_CORBA.OutStream reply_stream()
    {
        // Returns the last stream made by createReply or createExceptionReply, cast to OutStream;
        // it is null before either is called.
        return (com.gallerel.corba.IT_CORBA.OutStream)m_reply_stream;
    }

    public ServiceContext[] request_contexts()
    {
        return m_down_stream_data.request_contexts();
    }

    public UtcT request_end_time()
    {
        return m_down_stream_data.request_end_time();
    }

    public com.gallerel.corba.IT_CORBA.InStream request_stream()
    {
        return m_down_stream_data.request_stream();
    }

    /**
     * Returning this rather than the wrapped handler is what routes reply creation through the
     * postdispatch step above.
     */
    public ResponseHandler response_handler()
    {
        return this;
    }

    public org.omg.CORBA.Any result()
    {
        return m_down_stream_data.result();
    }

    public void result(org.omg.CORBA.Any result)
    {
        m_down_stream_data.result(result);
    }

    public void set_exception(org.omg.CORBA.Any exception, boolean fault)
    {
        m_down_stream_data.set_exception(exception, fault);
    }

    public void set_forward_ior(
        com.gallerel.corba.IT_IOR.IOR forward_ior, boolean permanent)
    {
        m_down_stream_data.set_forward_ior(forward_ior, permanent);
    }

    public void set_success()
    {
        m_down_stream_data.set_success();
    }

    public ServerRequestStatus status()
    {
        return m_down_stream_data.status();
    }

    public ThreadContext thread_context()
    {
        return m_down_stream_data.thread_context();
    }

    private ServerStreamRequestData m_down_stream_data;
    private PostDispatchServerRequestCallbackImpl m_request_callback;
    private ObjectHandler m_obj_handler;
    private RequestTarget m_target;
    private byte[] m_oid;
    /**
     * Null until a reply stream is created.
     */
    private OutputStream m_reply_stream;
}
