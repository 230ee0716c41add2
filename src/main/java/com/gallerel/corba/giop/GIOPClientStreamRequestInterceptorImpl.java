/*
 * Sends GIOP requests and locate requests for one client binding and, when a reply is expected,
 * reads it on the calling thread and passes it to the reply processor for that GIOP version. Each
 * send path asks the next outbound interceptor for the profile's GIOP version and packs it as
 * major<<8|minor. It then picks a writer from the per-ORB state by the minor number and registers
 * a reply stream with the sister inbound interceptor under the request id before flushing. Every
 * send sits between client_request_begin on the sister interceptor and request_complete(-1) in a
 * finally block. A streamed call takes two steps: stream_pre_invoke writes the header and returns
 * a stream for the caller to fill, then stream_invoke sends it and reads the reply. An inner state
 * machine, locked on this object, records binding validation and decides whether a locate exchange
 * runs.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.ClientInterceptor;
import com.gallerel.corba.IT_Binding.ClientRequest;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_Binding.Rebind;
import com.gallerel.corba.IT_Binding.Retry;
import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.ObjectKeyProfile;
import com.gallerel.corba.IT_IOR.ObjectKeyProfileHelper;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequestInterceptor;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.Policy;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TIMEOUT;
import org.omg.GIOP.VersionHolder;
import org.omg.Messaging.SyncScopePolicy;
import org.omg.Messaging.SyncScopePolicyHelper;
import org.omg.TimeBase.UtcT;

class GIOPClientStreamRequestInterceptorImpl
    extends LocalObject
    implements ClientStreamRequestInterceptor
{
    // Public -----------------------------------------------------------------

    // LocalObject Overrides --------------------------------------------------

    /**
     * Returns the text representation of this OBJECT.
     *
     * @return The text representation of this OBJECT.
     */
    public String toString()
    {
        return "GIOPClientStreamRequestInterceptorImpl";

    } // toString


    // GIOPClientStreamRequestInterceptorImpl Methods ------------------------

    GIOPClientStreamRequestInterceptorImpl(
        GIOPPerORBState per_orb_state,
        GIOPInMessageInterceptorImpl sister_in_interceptor,
        OutMessageInterceptor next_out_interceptor,
        GIOPClientInterceptorFactoryImpl factory
    )
    {
        m_per_orb_state = per_orb_state;
        m_sister_in_interceptor = sister_in_interceptor;
        m_next_out_interceptor = next_out_interceptor;
        m_factory = factory;
        // The negotiator comes from the sister inbound interceptor rather than being built here,
        // so outbound headers use whatever negotiation state that interceptor holds.
        m_codeset_negotiator = m_sister_in_interceptor.codeset_negotiator();
        m_finite_state_machine = new FiniteStateMachine();

    }


    /**
     * Invokes a locate request.
     *
     */
    void locate(
        ObjectKeyProfile profile,
        IOR ior,
        int giop_version,
        UtcT reply_end_time)
        throws LocationForward
    {
        // Runs a locate exchange for the profile and returns normally once the reply processor
        // reports a final disposition; exceptions from the writer, the transport or the processor
        // propagate to the caller.
        VersionHolder version_holder = new VersionHolder();
        if ( ! m_next_out_interceptor.version(profile, version_holder) )
        {
            throw
                new BAD_PARAM(
                    1230242304,
                    CompletionStatus.COMPLETED_NO
                );
        }
        // A transport that is not connection oriented gives no way to read a locate reply, so the
        // exchange is skipped and the method returns as if the target was located.
        if ( ! m_next_out_interceptor.connection_oriented() )
        {
            return;
        }
        int request_id = m_next_out_interceptor.request_id();
        // GIOP 1.2 packs to 0x0102 (258); the same packed value is compared with the reply header
        // and split with >>8 and &0xFF when a mismatch is logged.
        int version_out = (version_holder.value.major << 8) | version_holder.value.minor;
        GIOPInStream in_stream =
            new GIOPInStream(
                m_per_orb_state,
                m_codeset_negotiator,
                m_next_out_interceptor,
                version_out,
                reply_end_time
            );
        // The reply stream is cached under request_id before anything is sent, so it is in place
        // by the time a reply with that id can come back.
        m_sister_in_interceptor.cache_instream(request_id, in_stream);
        m_sister_in_interceptor.client_request_begin();
        try
        {
            // The first locate goes out with disposition 0; each pass sends again with the
            // disposition the reply processor returned, and the loop ends when that value is
            // negative. For example, a return of 1 sends a second locate carrying 1, and a later
            // return of -1 ends the exchange.
            short disposition = 0;
            do
            {
                m_per_orb_state.locate_request_writers()[version_holder.value.minor].
                    write_locate_request(
                        profile,
                        ior,
                        giop_version,
                        request_id,
                        disposition,
                        version_out,
                        m_next_out_interceptor,
                        m_codeset_negotiator,
                        reply_end_time
                    ).flush();
                in_stream.read_header();
                // Here a reply version mismatch is only logged, and the reply is still processed
                // with the outbound version.
                if ( in_stream.version() != version_out )
                {
                    m_per_orb_state.log_message(
                        102,
                        (short)16,
                        GIOPEventMessages.LOCATE_REPLY_VERSION_MISMATCH_MSG,
                        version_out >> 8,
                        version_out & 0xFF,
                        in_stream.version() >> 8,
                        in_stream.version() & 0XFF
                    );
                }
                disposition = m_per_orb_state.locate_reply_processors()[version_holder.value.minor].process_reply(
                    in_stream, null, version_out, m_codeset_negotiator
                );
            }
            while ( disposition >= 0 );
        }
        finally
        {
            // Runs whether the exchange finishes or throws, closing the client_request_begin call
            // above.
            m_sister_in_interceptor.request_complete(-1);
        }
    }


    /**
     * The lock for the validation state machine; any code that must coordinate with binding
     * validation has to synchronize on this same object.
     */
    final Object mutex()
    {
        return this;
    }


    boolean validate_binding(
        ObjectKeyProfile profile,
        IOR ior,
        int giop_version,
        UtcT reply_end_time)
        throws LocationForward
    {
        // Returns true when the binding counts as validated and false otherwise; LocationForward
        // and system exceptions raised during a locate reach the caller.
        return m_finite_state_machine.validate_binding(profile, ior, giop_version, reply_end_time);
    }


    // ClientInterceptor Interface --------------------------------------------


    public String name()
    {
        return GIOP_INTERCEPTOR_NAME;
    }


    /**
     * Sends a complete request in one call: checks, header and body writing, flush, then, if the
     * flags call for a reply, reading and processing that reply before returning.
     */
    public void invoke(ClientRequest request)
        throws LocationForward, Rebind, Retry
    {
        if ( request == null )
        {
            throw
                new BAD_PARAM(
                    1230242305,
                    CompletionStatus.COMPLETED_NO
                );
        }
        // A two-way call needs a reply path, which only a connection-oriented transport gives
        // here; the operation name is logged before NO_IMPLEMENT is thrown.
        if (
            request.response_expected() &&
            ! m_next_out_interceptor.connection_oriented()
        )
        {
            m_per_orb_state.log_message(
                8,
                (short)32,
                GIOPEventMessages.TRANSPORT_TWOWAY_UNSUPPORTED_MSG,
                request.request().operation()
            );
            throw
                new NO_IMPLEMENT(
                    1230242312,
                    CompletionStatus.COMPLETED_NO
                );
        }
        ObjectKeyProfile profile = null;
        // When the profile is of another type, narrow throws BAD_PARAM; it is swallowed so that a
        // null profile and an unsupported version both end in the single BAD_PARAM below.
        try
        {
            profile =
                ObjectKeyProfileHelper.narrow(request.profile());
        }
        catch (BAD_PARAM e) {}
        VersionHolder version_holder = new VersionHolder();
        if (
            profile == null ||
            ! m_next_out_interceptor.version(profile, version_holder)
        )
        {
            throw
                new BAD_PARAM(
                    1230242304,
                    CompletionStatus.COMPLETED_NO
                );
        }
        int request_id = m_next_out_interceptor.request_id();
        byte response_flags =
            GIOPHelper.response_flags(request.response_expected());
        boolean blocking = true;
        // For a oneway request a sync scope policy, when set, decides both the response flags and
        // whether the send blocks; without one the flags say no response and blocking stays true.
        if ( ! request.response_expected() )
        {
            // 24 is the sync scope policy type
            Policy sync_scope_base_policy =
                request.policies().get_policy(24);
            if ( sync_scope_base_policy != null )
            {
                 SyncScopePolicy sync_scope_policy =
                    SyncScopePolicyHelper.narrow(sync_scope_base_policy);
                 short sync_scope = sync_scope_policy.synchronization();
                 response_flags = GIOPHelper.response_flags(sync_scope);
                 blocking = GIOPHelper.blocking(sync_scope);
            }
        }
        int version_out = (version_holder.value.major << 8) | version_holder.value.minor;
        GIOPInStream in_stream = null;
        // The flags decide this rather than response_expected(), so a oneway whose sync scope
        // yields reply-bearing flags still gets a reply stream.
        if ( GIOPHelper.response_expected(response_flags) )
        {
            in_stream =
                new GIOPInStream(
                    m_per_orb_state,
                    m_codeset_negotiator,
                    m_next_out_interceptor,
                    version_out,
                    request.reply_end_time()
                );
            m_sister_in_interceptor.cache_instream(request_id, in_stream);
        }

        // Header and body are written by the writer for the negotiated minor version, so minor 2
        // uses request_writers()[2]; the array must cover every minor the next interceptor can
        // report.
        OutStreamImpl stream_out =
            m_per_orb_state.request_writers()[version_holder.value.minor].write_request_header(
                request,
                request_id,
                response_flags,
                (short)0,
                blocking,
                version_out,
                m_next_out_interceptor,
                m_codeset_negotiator
            );
        m_per_orb_state.request_writers()[version_holder.value.minor].write_request_body(
            request,
            stream_out
        );
        m_sister_in_interceptor.client_request_begin();
        try
        {
            stream_out.flush();
            if ( GIOPHelper.response_expected(response_flags) )
            {
                in_stream.read_header();
                // Unlike in locate, a mismatch here is logged and thrown as MARSHAL with
                // COMPLETED_MAYBE, because the request has already gone out.
                if ( in_stream.version() != version_out )
                {
                    m_per_orb_state.log_message(
                        1230242305,
                        (short)16,
                        GIOPEventMessages.REPLY_VERSION_MISMATCH_MSG,
                        version_out >> 8,
                        version_out & 0xFF,
                        in_stream.version() >> 8,
                        in_stream.version() & 0XFF
                    );
                    throw
                        new MARSHAL(
                            1230242305,
                            CompletionStatus.COMPLETED_MAYBE
                        );
                }
                // The processor reads the reply body from in_stream and applies it to the same
                // request object that was sent.
                m_per_orb_state.reply_processors()[version_holder.value.minor].process_reply(
                    in_stream, request, version_out, m_codeset_negotiator
                );
            }
        }
        finally
        {
            m_sister_in_interceptor.request_complete(-1);
        }
    }


    /**
     * Second step of a streamed call: out_stream must be the GIOPOutStream returned by
     * stream_pre_invoke with the body already written, or the cast fails.
     */
    public ClientStreamRequest stream_invoke(OutStream out_stream)
        throws LocationForward, Rebind, Retry
    {
        GIOPOutStream out = (GIOPOutStream)out_stream;
        int version_major_minor = out.version();
        // For GIOP 1.2 and later (packed 0x0102 or more) the body was started on an 8-byte
        // boundary by stream_pre_invoke, and this runs the matching alignment check before
        // sending.
        if ( version_major_minor >= 0x0102 )
        {
            ((OutStreamImpl)out_stream).check_8_boundary_alignment();
        }
        m_sister_in_interceptor.client_request_begin();
        try
        {
            out.flush();
            // stream_pre_invoke attaches a reply stream only when the flags called for a reply, so
            // null here means the call is sent without reading anything back.
            if ( out.reply_stream() != null )
            {
                GIOPInStream in_stream = out.reply_stream();
                java.lang.Thread.yield();
                in_stream.read_header();
                if ( in_stream.version() != out.version() )
                {
                    m_per_orb_state.log_message(
                        1230242305,
                        (short)16,
                        GIOPEventMessages.REPLY_VERSION_MISMATCH_MSG,
                        out.version() >> 8,
                        out.version() & 0xFF,
                        in_stream.version() >> 8,
                        in_stream.version() & 0XFF
                    );
                    throw
                        new MARSHAL(
                            1230242305,
                            CompletionStatus.COMPLETED_MAYBE
                        );
                }
                // The low byte of the packed version is the minor number, which picks the reply
                // processor, e.g. 0x0102 & 0xFF gives index 2.
                m_per_orb_state.reply_processors()[version_major_minor & 0xFF].process_reply(
                    in_stream, out.client_stream_request(), version_major_minor, m_codeset_negotiator
                );
            }
        }
        finally
        {
            m_sister_in_interceptor.request_complete(-1);
        }
        // The same ClientStreamRequest given to stream_pre_invoke is returned, now holding any
        // reply that was processed.
        return out.client_stream_request();
    }


    /**
     * First step of a streamed call: applies the same checks and flag choice as invoke, but writes
     * only the header and returns the stream for the caller to fill.
     */
    public OutStream stream_pre_invoke(ClientStreamRequest stream_request)
    {
        if ( stream_request == null )
        {
            throw
                new BAD_PARAM(
                    1230242305,
                    CompletionStatus.COMPLETED_NO
                );
        }
        if (
            stream_request.response_expected() &&
            ! m_next_out_interceptor.connection_oriented()
        )
        {
            m_per_orb_state.log_message(
                8,
                (short)32,
                GIOPEventMessages.TRANSPORT_TWOWAY_UNSUPPORTED_MSG,
                stream_request.request().operation()
            );
            throw
                new NO_IMPLEMENT(
                    1230242312,
                    CompletionStatus.COMPLETED_NO
                );
        }
        ObjectKeyProfile profile = null;
        try
        {
            profile =
                ObjectKeyProfileHelper.narrow(stream_request.profile());
        }
        catch (BAD_PARAM e) {}
        VersionHolder version_holder = new VersionHolder();
        if (
            profile == null ||
            ! m_next_out_interceptor.version(profile, version_holder)
        )
        {
            throw
                new BAD_PARAM(
                    1230242304,
                    CompletionStatus.COMPLETED_NO
                );
        }
        int request_id = m_next_out_interceptor.request_id();
        byte response_flags =
            GIOPHelper.response_flags(stream_request.response_expected());
        boolean blocking = true;
        if ( ! stream_request.response_expected() )
        {
            // 24 is the sync scope policy type
            Policy sync_scope_base_policy =
                stream_request.policies().get_policy(24);
            if ( sync_scope_base_policy != null )
            {
                 SyncScopePolicy sync_scope_policy =
                    SyncScopePolicyHelper.narrow(sync_scope_base_policy);
                 short sync_scope = sync_scope_policy.synchronization();
                 response_flags = GIOPHelper.response_flags(sync_scope);
                 blocking = GIOPHelper.blocking(sync_scope);
            }
        }
        int version_out = (version_holder.value.major << 8) | version_holder.value.minor;
        GIOPInStream in_stream = null;
        if ( GIOPHelper.response_expected(response_flags) )
        {
            in_stream =
                new GIOPInStream(
                    m_per_orb_state,
                    m_codeset_negotiator,
                    m_next_out_interceptor,
                    version_out,
                    stream_request.reply_end_time()
                );
            // Unlike the stream built in invoke, this reply stream is marked as streams based.
            in_stream.streams_based(true);
            m_sister_in_interceptor.cache_instream(request_id, in_stream);
        }
        GIOPOutStream out_stream =
            (GIOPOutStream)
            m_per_orb_state.request_writers()[version_holder.value.minor].write_request_header(
                stream_request,
                request_id,
                response_flags,
                (short)0,
                blocking,
                version_out,
                m_next_out_interceptor,
                m_codeset_negotiator
            );
        // The request and its reply stream travel on the returned stream, because stream_invoke
        // receives nothing else.
        out_stream.client_stream_request(stream_request);
        out_stream.reply_stream(in_stream);
        // From GIOP 1.2 on, the body starts on an 8-byte boundary; stream_invoke checks the same
        // condition before flushing.
        if (version_out >= 0x0102)
        {
            out_stream.align_on_8_boundary();
        }
        return (OutStream) out_stream;
    }


    public ClientInterceptor next_interceptor()
    {
        return m_next_out_interceptor;
    }


    public boolean collocated()
    {
        // With no next interceptor the binding is reported as not collocated.
        return
            m_next_out_interceptor != null
                ? m_next_out_interceptor.collocated()
                : false;
    }


    // Implementation ---------------------------------------------------------


    interface ValidationState
    {
        /**
         * Byte codes for the validation state held in FiniteStateMachine.m_validation_state.
         */
        byte UNBOUND                = 0;
        byte VALIDATION_IN_PROGRESS = 1;
        byte VALIDATION_TIMEOUT     = 2;
        byte VALIDATION_FAILED      = 3;
        byte VALIDATION_COMPLETE    = 5;
    }


    /**
     * Holds the binding's validation state; every read and write of that state happens while
     * holding mutex(), which is the outer interceptor object.
     */
    private class FiniteStateMachine
    {
        FiniteStateMachine()
        {
            super();
        }


        boolean validate_binding(
            ObjectKeyProfile profile,
            IOR ior,
            int giop_version,
            UtcT reply_end_time)
            throws LocationForward
        {
            boolean is_validated = false;
            boolean execute_locate = false;
            synchronized ( mutex() )
            {
                // UNBOUND and VALIDATION_TIMEOUT lead to a new locate outside the lock;
                // VALIDATION_FAILED returns false without trying again; VALIDATION_COMPLETE
                // returns true at once.
                switch ( m_validation_state )
                {
                case ValidationState.UNBOUND:
                case ValidationState.VALIDATION_TIMEOUT:
                    execute_locate = true;
                    break;
                case ValidationState.VALIDATION_IN_PROGRESS:
                    // Waits until another thread changes the state and calls notifyAll; an
                    // interrupt is ignored and the wait resumes, and the result is true only if
                    // the state became VALIDATION_COMPLETE.
                    while ( m_validation_state == ValidationState.VALIDATION_IN_PROGRESS )
                    {
                         try
                         {
                             mutex().wait();
                         }
                         catch (java.lang.InterruptedException e)
                         {
                         }
                         is_validated = m_validation_state == ValidationState.VALIDATION_COMPLETE;
                    }
                    break;
                case ValidationState.VALIDATION_FAILED:
                    break;
                case ValidationState.VALIDATION_COMPLETE:
                    is_validated = true;
                    break;
                }
            }
            // The locate runs outside the lock so that waiting callers are not held by the
            // exchange itself; if the sister interceptor does not register with the next outbound
            // interceptor, no locate runs and false is returned.
            if (
                execute_locate &&
                sister_in_interceptor().register_with_out_interceptor(next_out_interceptor())
            )
            {
                // When the per-ORB state turns locate requests off, the binding counts as
                // validated with no exchange and the state is left unchanged.
                if ( m_per_orb_state.send_locate_request() )
                {
                    try
                    {
                        locate(profile, ior, giop_version, reply_end_time);
                        synchronized ( mutex() )
                        {
                            m_validation_state = ValidationState.VALIDATION_COMPLETE;
                            mutex().notifyAll();
                            is_validated = true;
                        }
                    }
                    catch (OBJECT_NOT_EXIST objNotEx)
                    {
                        // OBJECT_NOT_EXIST still marks the binding complete, so later calls return
                        // true without a locate while this call rethrows.
                        synchronized ( mutex() )
                        {
                            m_validation_state = ValidationState.VALIDATION_COMPLETE;
                            mutex().notifyAll();
                        }
                        throw objNotEx;
                    }
                    catch (LocationForward locFor)
                    {
                        // A forward leaves the state unchanged, so a later call in the same state
                        // runs locate again.
                        throw locFor;
                    }
                    catch (TIMEOUT t)
                    {
                        // A timeout records VALIDATION_TIMEOUT, which lets the next call try the
                        // locate again.
                        synchronized ( mutex() )
                        {
                            m_validation_state = ValidationState.VALIDATION_TIMEOUT;
                            mutex().notifyAll();
                        }
                        throw t;
                    }
                    catch (SystemException e)
                    {
                        // Any other system exception records VALIDATION_FAILED, after which later
                        // calls return false with no new locate.
                        synchronized ( mutex() )
                        {
                            m_validation_state = ValidationState.VALIDATION_FAILED;
                            mutex().notifyAll();
                        }
                        throw e;
                    }
                }
                else
                {
                    is_validated = true;
                }
            }
            return is_validated;
        }


        private final Object mutex()
        {
            return GIOPClientStreamRequestInterceptorImpl.this.mutex();
        }


        private final OutMessageInterceptor next_out_interceptor()
        {
            return GIOPClientStreamRequestInterceptorImpl.this.m_next_out_interceptor;
        }


        private final GIOPInMessageInterceptorImpl sister_in_interceptor()
        {
            return GIOPClientStreamRequestInterceptorImpl.this.m_sister_in_interceptor;
        }


        /**
         * Starts UNBOUND, so the first validation always reaches the locate branch.
         */
        private byte m_validation_state = ValidationState.UNBOUND;
    }


    private GIOPPerORBState m_per_orb_state;
    private GIOPInMessageInterceptorImpl m_sister_in_interceptor;
    /**
     * Supplies the GIOP version, request ids and transport for every send, and is also returned as
     * the next interceptor in the chain.
     */
    private OutMessageInterceptor m_next_out_interceptor;
    private GIOPClientInterceptorFactoryImpl m_factory;
    /**
     * The same negotiator is passed to every reader, writer and reply processor this object uses.
     */
    private GIOPCodeSetNegotiator m_codeset_negotiator;
    private FiniteStateMachine m_finite_state_machine;


    private static final String GIOP_INTERCEPTOR_NAME = "GIOP";


} // class GIOPClientStreamRequestInterceptorImpl
