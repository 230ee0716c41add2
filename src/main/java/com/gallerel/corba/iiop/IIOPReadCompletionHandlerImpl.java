package com.gallerel.corba.iiop;

import com.gallerel.common.misc.UnsignedUtility;
import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_ATLI.DataBufferHolder;
import com.gallerel.corba.IT_ATLI.EndOFStream;
import com.gallerel.corba.IT_ATLI.IOError;
import com.gallerel.corba.IT_ATLI.IOErrorData;
import com.gallerel.corba.IT_ATLI.ReadEventHandler;
import com.gallerel.corba.IT_ATLI.TimeoutExc;
import com.gallerel.corba.IT_ATLI_TCP.TCPConnection;
import com.gallerel.corba.IT_ATLI_TCP.TCPTransport;
import com.gallerel.corba.IT_GIOP.Buffer;
import com.gallerel.corba.IT_GIOP.InMessageInterceptor;
import com.gallerel.corba.IT_GIOP.InMessageInterceptorPackage.CloseState;
import com.gallerel.corba.IT_GIOP.TransportInterceptorPackage.CloseAction;
import com.gallerel.corba.IT_IOR.EndpointState;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;
import com.gallerel.corba.IT_WorkQueue.WorkQueuePolicy;
import com.gallerel.corba.IT_WorkQueue.WorkQueuePolicyHelper;
import com.gallerel.corba.giop.GIOPHelper;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;

/**
 *
 * The per-connection read event handler object used by ATLI to handle
 * read completion events.
 *
 *
 */

class IIOPReadCompletionHandlerImpl extends LocalObject
    implements ReadEventHandler
{
    /**
     * The IIOP ORB per-ORB state.
     */

    private IIOPPerORBState                   m_per_orb_state;


    /**
     * The effective policies used by bindings that use this transport.
     */

    private EffectivePolicySet                m_policies;


    /**
     * The sister out interceptor of this connection.
     */

    private IIOPTransportInterceptorImpl      m_sister_out_interceptor;


    /**
     * The previous interceptor in the chain of interceptors, set via
     * register_interceptor().
     */

    private InMessageInterceptor              m_prev_in_interceptor;


    /**
     * The connection used for this instance of the read callbacks.
     */

    private TCPConnection                     m_connection;


    /**
     * The service endpoint manager if this read handler is being
     * used on the server side, null on the client side.
     */

    private ServiceEndpointManagerBase        m_service_endpoint_manager;


    /**
     * The work queue specified by the policy handed to us at
     * construction time, if any.
     *
     */

    private WorkQueue                         m_work_queue;


    /**
     * Set only once in the constructor and determines the directional
     * sense of operation.
     */

    private boolean                           m_client_side;


    /**
     * Indicates whether the read chain is to continue with the next
     * message header.
     */

    private boolean                           m_reading;


    /**
     * The mutex guarding m_reading and the start of each read chain.
     */

    private Object                            m_reading_mutex;


    /**
     * Indicates if we are currently waiting for the complete message header
     * to arrive or if we are reading the payload data. Is set to true at the
     * start of a new read chain in initiate_read_header().
     */

    private boolean                           m_waiting_for_header;


    /**
     * The state of the message currently being read.
     */

    private IIOPInBufferImpl                  m_curr_buffer;

    /**
     * The payload bytes still to arrive for the current message. It counts down across segments.
     */
    private int                               m_curr_message_bytes_to_read;

    private IIOPSegment                       m_curr_segment;

    /**
     * The bytes still needed to finish the current read request into m_curr_segment.
     */
    private int                               m_curr_segment_bytes_to_read;


    /**
     * The transport and data buffer holder are used in read operations and
     * are allocated at this time for reuse for all subsequent read
     * operations.
     */

    private TCPTransport                      m_transport;

    private DataBufferHolder                  m_bytes_read_holder;


    IIOPReadCompletionHandlerImpl(
        /*in*/ IIOPPerORBState                   per_orb_state,
        /*in*/ EffectivePolicySet                policies,
        /*in*/ IIOPTransportInterceptorImpl      sister_out_interceptor,
        /*in*/ TCPConnection                     connection,
        /*in*/ ServiceEndpointManagerBase        service_endpoint_manager)
    {
        // initialise the reader side data buffer holder...

        m_bytes_read_holder = new DataBufferHolder();


        // set-up the handler's state.

        m_per_orb_state   = per_orb_state;

        m_transport       = (TCPTransport) m_per_orb_state.transport();

        m_policies        = policies;

        m_sister_out_interceptor
                                   = sister_out_interceptor;

        m_connection      = connection;

        m_service_endpoint_manager
                                   = service_endpoint_manager;

        // A null service endpoint manager marks the client side. This decides later whether a
        // missing interceptor leads to a server binding being requested or only logged.
        m_client_side     = (m_service_endpoint_manager == null)
                          ? true : false;


        // obtain the work queue from the work queue policy, if present.

        Policy work_queue_policy = m_policies.get_policy(
            1230266195);

        if (work_queue_policy != null)
        {
            WorkQueuePolicy work_queue_policy_impl = null;

            try
            {
                // A policy of this type that is not a work queue policy is tolerated; m_work_queue
                // then stays null.
                work_queue_policy_impl =
                    WorkQueuePolicyHelper.narrow(work_queue_policy);
            }
            catch (BAD_PARAM bp)
            {
                // not a work queue policy.
            }

            if (work_queue_policy_impl != null)
            {
                m_work_queue        = work_queue_policy_impl.work_queue();
            }
        }


        m_reading           = false;

        m_reading_mutex     = new Object();
    }


    /**
     * Passes a complete message to the previous interceptor. On the server
     * side a server binding is obtained first if there is none yet. The
     * next header read is started when the interceptor asks for it.
     *
     */

    private void dispatch_message(
        /*in*/ Buffer                m_message)
    {
        if (m_prev_in_interceptor != null)
        {
            // recv_message returning true means the interceptor wants the next message, so the
            // read chain goes on; false leaves reading stopped until initiate_read_header is
            // called again.
            if (m_prev_in_interceptor.recv_message(
                    m_message, m_sister_out_interceptor))
                initiate_read_header();
        }
        else
        {
            if (m_client_side)
            {
                m_per_orb_state.log_message(
                    14,
                    (short) 32,
                    IIOPEventMessages.INVALID_SERVER_MESSAGE_BINDING);
            }
            else
            {
                // the server binding is expected to register itself
                // as the previous interceptor.
                //
                m_per_orb_state.server_factory_manager().
                    get_server_binding(
                        m_policies,
                        m_sister_out_interceptor,
                        m_work_queue);

                if (m_prev_in_interceptor != null)
                {
                    // A newly bound interceptor needs the endpoint state before its first message.
                    m_prev_in_interceptor.endpoint_state(
                        m_service_endpoint_manager.endpoint_state());

                    if (m_prev_in_interceptor.recv_message(
                            m_message, m_sister_out_interceptor))
                        initiate_read_header();
                }
                else
                {
                    m_per_orb_state.log_message(
                        14,
                        (short) 32,
                        IIOPEventMessages.INVALID_SERVER_MESSAGE_BINDING);
                }
            }
        }
    }



    /**
     * Passes the endpoint state on to the previous interceptor.
     *
     */

    void endpoint_state(
        /*in */ EndpointState      endpoint_state)
    {
        if (m_prev_in_interceptor != null)
            m_prev_in_interceptor.endpoint_state(endpoint_state);
    }


    /**
     * Starts reading the header of the next message into a new buffer,
     * if reading is enabled.
     *
     */

    void initiate_read_header()
    {
        synchronized (m_reading_mutex)
        {
            // Every new header read happens under the mutex, so stop_reading() takes effect before
            // the next message begins and no second chain can start.
            if (m_reading)
            {
                m_waiting_for_header = true;

                m_curr_buffer =
                    new IIOPInBufferImpl(m_per_orb_state);

                // Each message gets a fresh buffer, because the previous one has been passed to
                // the interceptor.
                m_curr_segment = (IIOPSegment) m_curr_buffer.grow();

                // async read the header *only* and wait for read_complete().

                m_curr_segment_bytes_to_read = GIOPHelper.header_length();

                // The header is read asynchronously so no thread waits for the next message. Once
                // a header has arrived, the rest of the message is read synchronously.
                initiate_read_segment(
                    m_curr_segment,
                    m_curr_segment.index(),
                    m_curr_segment_bytes_to_read);
            }
        }
    }


    /**
     * Initiates an async read operation into the given segment.
     *
     */

    private void initiate_read_segment(
        /*in*/ IIOPSegment      curr_segment,

        /*in*/ int              offset,

        /*in*/ int              bytes_to_read)
    {
        m_bytes_read_holder.value = curr_segment.bytes();

        // Passing bytes_to_read as both bounds asks for exactly that many bytes into the segment
        // from offset; read_complete handles short counts.
        m_connection.read_async(
            m_bytes_read_holder,
            bytes_to_read,
            bytes_to_read,
            offset,
            UTCUtility.INFINITE_TIME,
            this);
    }


    /**
     * Initiate a synchronous read.
     *
     */

    private void initiate_sync_read_segment(
        /*in*/ IIOPSegment      curr_segment,

        /*in*/ int              offset,

        /*in*/ int              bytes_to_read)
    {
        m_bytes_read_holder.value = curr_segment.bytes();

        IntHolder                bytes_read = new IntHolder();
        try
        {
            m_connection.read(
                m_bytes_read_holder,
                bytes_to_read,
                bytes_to_read,
                offset,
                UTCUtility.INFINITE_TIME,
                bytes_read);

            // all data was read...
            read_complete(bytes_read.value);
        }
        catch (IOError e)
        {
            // Errors, timeouts and end of stream are sent to the same handlers as asynchronous
            // reads, so both paths close a connection the same way.
            read_error(e.error_data);
        }
        catch (TimeoutExc exc)
        {
            read_timeout(bytes_read.value);
        }
        catch (EndOFStream stream)
        {
            read_eos(bytes_read.value);
        }
    }


    // from ReadEventHandler....
    //

    /**
     * The connection has been closed. Close it abortively, notify the
     * previous interceptor and log the closure.
     */

    public void read_close()
    {
        // Closes the outgoing side before telling the interceptor, so nothing more is sent on the
        // dead connection.
        m_sister_out_interceptor.perform_closure(CloseAction.ABORTIVE_CLOSE);

        if (m_prev_in_interceptor != null)
            m_prev_in_interceptor.closed(CloseState.CLOSED_EOF);


        String hostname = null;

        try
        {
            // The name lookup is only for the log; if it fails, the host is logged as null.
            hostname =
                (String)m_transport.canonic_to_name(
                    m_connection.remote_host(),
                    UTCUtility.INFINITE_TIME)[0];
        }
        catch (Exception e)
        {}

        m_per_orb_state.log_message(
            205,
            (short) 2,
            IIOPEventMessages.SOCKET_CLOSE_INFO_MSG,
            hostname,
            UnsignedUtility.shift_unsigned_short(m_connection.remote_port()));
    }


    /**
     * Handles completed reads. First the header is read until complete,
     * then the payload is read segment by segment until the whole message
     * is in and can be dispatched.
     */

    public void read_complete(int bytes_read)
    {
        if (m_waiting_for_header)
        {
            // Only a complete header carries the length, so short reads loop below until the full
            // GIOP header is in.
            if (bytes_read == m_curr_segment_bytes_to_read)
            {
                // got the header.

                m_curr_segment.advance_index(bytes_read);

                // The message length is read from the header at offset 0, which is valid because
                // every new message starts in a fresh segment.
                m_curr_message_bytes_to_read =
                    GIOPHelper.read_msg_len(m_curr_segment.bytes(), 0);

                // A negative or oversized length from the peer ends the connection before anything
                // is allocated for the payload.
                if (!message_length_acceptable(m_curr_message_bytes_to_read))
                {
                    m_sister_out_interceptor.perform_closure(
                        CloseAction.ABORTIVE_CLOSE);

                    if (m_prev_in_interceptor != null)
                        m_prev_in_interceptor.closed(
                            CloseState.CLOSED_IO_ERROR);
                }
                else if (m_curr_message_bytes_to_read == 0)
                {
                    // Sets the length to the header size, so readers see only the valid octets.
                    m_curr_segment.length(m_curr_segment.index());

                    // no payload, the message is complete.
                    dispatch_message((Buffer) m_curr_buffer);
                }
                else
                {
                    m_waiting_for_header = false;

                    // read as much of the payload as fits into the segment.

                    m_curr_segment_bytes_to_read = Math.min(
                        m_curr_segment.space(),
                        m_curr_message_bytes_to_read);

                    initiate_sync_read_segment(
                        m_curr_segment,
                        m_curr_segment.index(),
                        m_curr_segment_bytes_to_read);
                }
            }
            else
            {
                // got less than we asked for, ask for the rest of the header.

                m_curr_segment_bytes_to_read -= bytes_read;

                // The next read continues at the advanced index, so the header bytes already read
                // are not overwritten.
                m_curr_segment.advance_index(bytes_read);

                initiate_sync_read_segment(
                    m_curr_segment,
                    m_curr_segment.index(),
                    m_curr_segment_bytes_to_read);
            }
        }
        else
        {
            // we are in payload read mode....

            m_curr_message_bytes_to_read -= bytes_read;

            m_curr_segment_bytes_to_read -= bytes_read;

            m_curr_segment.advance_index(bytes_read);

            if (m_curr_segment_bytes_to_read == 0)
            {
                if (m_curr_message_bytes_to_read == 0)
                {
                    // the message is complete.

                    m_curr_segment.length(m_curr_segment.index());

                    dispatch_message((Buffer) m_curr_buffer);
                }
                else
                {
                    // segment full, continue in a new segment.
                    //

                    IIOPSegment       temp_segment =
                        (IIOPSegment) m_curr_buffer.grow();

                    // The full segment stays in m_curr_buffer; only the write target moves on.
                    m_curr_segment = temp_segment;

                    m_curr_segment_bytes_to_read = Math.min(
                        m_curr_segment.space(),
                        m_curr_message_bytes_to_read);

                    initiate_sync_read_segment(
                        m_curr_segment,
                        m_curr_segment.index(),
                        m_curr_segment_bytes_to_read);
                }
            }
            else
            {
                // more processing to do.
                //
                initiate_sync_read_segment(
                    m_curr_segment,
                    m_curr_segment.index(),
                    m_curr_segment_bytes_to_read);
            }
        }
    }


    /**
     * Checks a message length read from a GIOP header: it must not be
     * negative and, when a maximum buffer size is configured, must not
     * exceed it.
     */

    private boolean message_length_acceptable(
        /*in*/ int              message_length)
    {
        if (message_length < 0)
            return false;

        int max_size = m_per_orb_state.max_buffer_size();

        // A max_buffer_size of 0 or less means no upper limit is applied.
        return max_size <= 0 || message_length <= max_size;
    }


    /**
     * End of stream. Close the connection abortively, notify the
     * previous interceptor and log the closure.
     */

    public void read_eos(int bytes_read)
    {
        m_sister_out_interceptor.perform_closure(CloseAction.ABORTIVE_CLOSE);

        if (m_prev_in_interceptor != null)
            m_prev_in_interceptor.closed(
                CloseState.CLOSED_EOF);


        String hostname = null;

        try
        {
            hostname =
                (String)m_transport.canonic_to_name(
                    m_connection.remote_host(),
                    UTCUtility.INFINITE_TIME)[0];
        }
        catch (Exception e)
        {}

        m_per_orb_state.log_message(
            205,
            (short) 2,
            IIOPEventMessages.SOCKET_CLOSE_INFO_MSG,
            hostname,
            UnsignedUtility.shift_unsigned_short(m_connection.remote_port()));
    }


    /**
     * Read error. Close the connection abortively, notify the previous
     * interceptor and log the error.
     */

    public void read_error(IOErrorData error_data)
    {
        m_sister_out_interceptor.perform_closure(CloseAction.ABORTIVE_CLOSE);

        if (m_prev_in_interceptor != null)
            m_prev_in_interceptor.closed(
                CloseState.CLOSED_IO_ERROR);

        m_per_orb_state.log_message(
            1,
            (short) 2,
            IIOPEventMessages.SOCKET_READ_ERROR_MSG,
            m_transport.get_printable_error(error_data));
    }


    /**
     * Timeouts are ignored.
     */

    public void read_timeout(int bytes_read)
    {
    }


    /**
     * Reaps the previous interceptor, if any.
     *
     **/

    void reap()
    {
        if (m_prev_in_interceptor != null)
            m_prev_in_interceptor.reap();
    }


    /**
     * Registers the previous interceptor in the message chain.
     */

    void register_interceptor(
        /*in*/ InMessageInterceptor          prev_in_interceptor)
    {
        m_prev_in_interceptor = prev_in_interceptor;
    }


    /**
     * Starts the read chain if it is not running yet.
     */

    void start_reading()
    {
        synchronized (m_reading_mutex)
        {
            if (!m_reading)
            {
                m_reading = true;

                initiate_read_header();
            }
        }
    }


    /**
     *
     * Clears the reading flag, so no further message header is read.
     *
     **/

    void stop_reading()
    {
        synchronized (m_reading_mutex)
        {
            // In-progress payload reads still finish and dispatch; only the next header read is
            // stopped.
            if (m_reading)
                m_reading = false;
        }
    }


    /**
     * The string value of this object, used for output and publication
     * purposes.
     */

    public String toString()
    {
        return "IIOPReadCompletionHandlerImpl";
    }


    /**
     * Unbinds the given interceptor and clears the reference to the
     * previous interceptor.
     *
     */

    void unregister_interceptor(
        /*in*/ InMessageInterceptor          interceptor)
    {
        if (interceptor != null)
        {
            // A null interceptor is ignored. Otherwise the reference is cleared whatever
            // interceptor is passed, even one that was never registered.
            interceptor.unbind();

            m_prev_in_interceptor = null;
        }
    }
}
