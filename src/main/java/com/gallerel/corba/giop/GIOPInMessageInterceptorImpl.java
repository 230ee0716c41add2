/*
 * Reads incoming GIOP messages from one transport connection and routes each by type. Requests and
 * locate requests become work items on a work queue, while replies and fragments are appended to
 * input streams cached by request id; CloseConnection and MessageError messages shut the
 * connection down. A nested state machine counts active requests and tracks the closing state and
 * endpoint state, and from these it starts or stops the transport reader and reports idle changes.
 * The outer object and the state machine lock the same monitor, and the state machine moves cached
 * streams into closed or error states when the connection ends. The count returns to zero, and a
 * deferred close can run, only when each accepted client or server request begin is matched by a
 * request_complete call.
 */
package com.gallerel.corba.giop;

import com.gallerel.common.misc.UnsignedUtility;
import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_GIOP.Buffer;
import com.gallerel.corba.IT_GIOP.BufferWhence;
import com.gallerel.corba.IT_GIOP.DataSegmentHolder;
import com.gallerel.corba.IT_GIOP.InMessageInterceptor;
import com.gallerel.corba.IT_GIOP.InMessageInterceptorPackage.CloseState;
import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_GIOP.TransportInterceptor;
import com.gallerel.corba.IT_GIOP.TransportInterceptorPackage.CloseAction;
import com.gallerel.corba.IT_GIOP.TransportInterceptorPackage.ReaderAction;
import com.gallerel.corba.IT_IOR.EndpointState;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.GIOP.MsgType_1_1;

/**
 * Extends LocalObject, so instances are locality-constrained CORBA objects; mutex() returns this
 * instance, which is also the monitor the state machine locks.
 */
class GIOPInMessageInterceptorImpl
    extends LocalObject
    implements InMessageInterceptor
{
    //
    // Inner interface describing states of protocol
    //
    interface InterceptorState {
	/**
	 * ACTIVE can move to TO_CLOSE_WHEN_INACTIVE and then CLOSE_ENQUEUED, or to CLOSE_ENQUEUED or
	 * MSG_ERR_ENQUEUED directly; responsive_close and closed set the two CLOSED states from any
	 * state.
	 */
	byte ACTIVE = 0;
	byte TO_CLOSE_WHEN_INACTIVE = 1;
	byte CLOSE_ENQUEUED = 2;
	byte MSG_ERR_ENQUEUED = 3;
	byte CLOSED_RESPONSIVE = 4;
	byte CLOSED_DISORDERLY = 5;
    }

    //
    // Inner class implements states and state changes for the protocol
    //
    private class FiniteStateMachine {

	FiniteStateMachine()
	{
	}


	//
	// caches the stream for a request id, or moves it to the
	// lifecycle state matching a closing interceptor
	//
	void cache_instream(int req_id, GIOPInStream instream)
	{
	    synchronized(mutex()) {

		switch (m_interceptor_state) {

		    // Only in these two states is the stream kept for later replies, fragments and
		    // cancels; in the other states it is never cached, and it is given the state value
		    // assigned to that closing case.
		    case InterceptorState.ACTIVE:
		    case InterceptorState.TO_CLOSE_WHEN_INACTIVE:
			// A second stream with the same request id replaces the first one in the HashMap.
			Integer key = new Integer(req_id);
			instream_cache().put(key, instream);
			break;

		    // These values match the ones protocol_error and closed give cached streams for
		    // MSG_ERR_ENQUEUED and CLOSED_DISORDERLY, so a late stream ends in the same state as
		    // earlier ones.
		    case InterceptorState.MSG_ERR_ENQUEUED:
			instream.change_state((byte) 4);
			break;

		    case InterceptorState.CLOSE_ENQUEUED:
			instream.change_state((byte) 7);
			break;

		    case InterceptorState.CLOSED_RESPONSIVE:
			instream.change_state((byte) 5);
			break;

		    case InterceptorState.CLOSED_DISORDERLY:
			instream.change_state((byte) 6);
			break;
		}
	    }
	}

	
	/**
	 * Only changes each stream's state; no entries are removed, so streams stay cached until
	 * removed elsewhere.
	 */
	private void change_cached_instreams_state(final byte state)
	{
	    // callers hold the mutex that guards the cache

	    Iterator i = instream_cache().entrySet().iterator();
	    while(i.hasNext()) {
		final GIOPInStream m_stream = 
		    (GIOPInStream)((Map.Entry)i.next()).getValue();
		
		m_stream.change_state(state);
	    }
	}


	//
	// client side: count a new active request
	//
	void client_request_begin()
	{
	    boolean go_active = false;

	    synchronized(mutex()) {

		// TO_CLOSE_WHEN_INACTIVE is rejected as well, so no new client request can start once a
		// close is pending.
		switch (m_interceptor_state) {

		    case InterceptorState.ACTIVE:
			break;

		    default:
			throw new COMM_FAILURE(1230242304, 
					       CompletionStatus.COMPLETED_NO);
		}

		m_active_request_count++;
		// Always true when reached, since every other state throws above.
		go_active = true;
	    }

	    if(go_active) {
		// Called after the mutex is released, so the transport is not invoked while the lock is
		// held.
		transport_interceptor().idle((byte) 16);
	    }
	}

	private final boolean client_side()
	{
	    return m_client_side;
	}


	//
	// close the connection once no request is active
	//
	void close_when_inactive()
	{
	    synchronized(mutex()) {

		// Any state except ACTIVE makes this a no-op, so repeated reaps enqueue at most one close.
		if (m_interceptor_state != InterceptorState.ACTIVE)
		    return;

		if(m_active_request_count == 0) {

		    TransportInterceptor ti = transport_interceptor();
		    WorkItem close_wt = null;

		    // The client side aborts the transport directly, while the server side queues a
		    // CloseConnection message at the lowest supported GIOP version.
		    if(client_side()) {
		         close_wt = new GIOPTransportCloseWorkItemImpl(
					  per_orb_state(),
					ti, CloseAction.ABORTIVE_CLOSE
                                               );
		    } else {
		         close_wt = new GIOPControlWorkItemImpl(
			         per_orb_state(),
				 codeset_negotiator(),
                                 ti,
	    			 MsgType_1_1.CloseConnection,
	    			 GIOPHelper.min_supported_version()
                                   );
		    }
		    per_orb_state().work_queue().enqueue(close_wt, 0);
		    m_interceptor_state = InterceptorState.CLOSE_ENQUEUED;
		} else {
		    // The close is deferred: request_complete enqueues it when the active count later
		    // drops to zero.
		    m_interceptor_state = InterceptorState.TO_CLOSE_WHEN_INACTIVE;
		}
	    }
	}


	//
	// transport has been closed
	//
	void closed(CloseState close_state)
	{

	    synchronized(mutex()) {

		// Streams are marked only if no close or error path has set their state yet.
		if (m_interceptor_state == InterceptorState.ACTIVE ||
		    m_interceptor_state == InterceptorState.TO_CLOSE_WHEN_INACTIVE)
		    change_cached_instreams_state((byte) 6);
		
		// Set unconditionally, so it also replaces CLOSED_RESPONSIVE.
		m_interceptor_state = InterceptorState.CLOSED_DISORDERLY;
	    }

	    // Unregisters every out interceptor gathered by register_with_out_interceptor, outside the
	    // lock.
	    factory().unregister_interceptors(
			transport_interceptor(), m_sisters_out_interceptor_list);
	}


	private final GIOPCodeSetNegotiator codeset_negotiator()
	{
	    return m_codeset_negotiator;
	}

	//
	// endpoint state change: stop or resume reading
	//
	void endpoint_state(EndpointState endpoint_state)
	{
	    synchronized(mutex()) {

		// Value 0 stops the reader only when no request is active (otherwise request_complete
		// stops it when the count reaches zero); values 1 to 3 restart reading only when leaving
		// the holding state.
		switch(endpoint_state.value()) {

		    case 0:

			// stop reading while no request is active
			if (m_active_request_count == 0)
			    transport_interceptor().reader(
						   ReaderAction.STOP_READING);
			break;

		    case 1:

			if (m_endpoint_state == EndpointState.holding)
			    transport_interceptor().reader(
						   ReaderAction.START_READING);

			break;

		    case 2:

			if (m_endpoint_state == EndpointState.holding)
			    transport_interceptor().reader(
						   ReaderAction.START_READING);

			break;
		
		    case 3:

			if (m_endpoint_state == EndpointState.holding)
			    transport_interceptor().reader(
						   ReaderAction.START_READING);

			break;

		}

		// Recorded after the switch, so the comparisons above see the previous endpoint state.
		m_endpoint_state = endpoint_state;
	    }
	}

	private final GIOPClientInterceptorFactoryImpl factory()
	{
	    return m_factory;
	}

	private final Map instream_cache()
	{
	    return m_instream_cache;
	}

	private final Object mutex()
	{
	    return GIOPInMessageInterceptorImpl.this.mutex();
	}

	private final GIOPPerORBState per_orb_state()
	{
	    return m_per_orb_state;
	}


        //
        // called to shut down protocol on a protocol error
        //
	void protocol_error()
	{
	    synchronized(mutex()) {

		// Marks cached streams in every state, but the MessageError work item below is enqueued at
		// most once, since its state change prevents re-entry.
		change_cached_instreams_state((byte) 4);

		if (m_interceptor_state == InterceptorState.ACTIVE ||
		    m_interceptor_state == InterceptorState.TO_CLOSE_WHEN_INACTIVE)
		    {
		    WorkItem wt =
			       new GIOPControlWorkItemImpl(per_orb_state(),
							codeset_negotiator(),
							transport_interceptor(),
							MsgType_1_1.MessageError,
							GIOPHelper.min_supported_version()
						       );
		    per_orb_state().work_queue().enqueue(wt, 0);
		    m_interceptor_state = InterceptorState.MSG_ERR_ENQUEUED;
		}
	    }
	}


	//
	// registers with an out message interceptor while active and
	// starts the reader on the first registration
	//
	boolean register_with_out_interceptor(
						OutMessageInterceptor out_mi
					     )
	{
	    boolean registered_ok = false;
	    boolean start_reader = false;

	    synchronized(mutex()) {

		if (m_interceptor_state == InterceptorState.ACTIVE) {
		    registered_ok = true;
		    // The list is not checked for duplicates, so the same out interceptor can be added
		    // more than once.
		    m_sisters_out_interceptor_list.add(out_mi);
		    if(!m_registered_with_out_interceptor) {
			m_registered_with_out_interceptor = true;
			start_reader = true;
		    }
		}
	    }

	    if (registered_ok) {

		// Called for each successful registration, outside the lock; the reader starts only on the
		// first one.
		out_mi.register_interceptor(
				GIOPInMessageInterceptorImpl.this);

		if (start_reader) {
		    transport_interceptor().reader(
					    ReaderAction.START_READING);
		}	 	
	    }

	    return registered_ok;
	}


	//
	// a request has completed; releases its cached stream
	//
	void request_complete(int req_id)
	{
	    boolean req_is_idle = false;

	    synchronized(mutex()) {

		// Each call lowers the count by one, so it must pair with a counted client_request_begin
		// or an accepted server_request_begin.
		m_active_request_count--;
		// A req_id of -1 means no stream is removed from the cache.
		if (req_id != -1) {
		    instream_cache().remove(new Integer(req_id));
		}

		if (m_active_request_count == 0) 
		{
		    req_is_idle = true;
		    TransportInterceptor ti = transport_interceptor();

		    // Performs the close deferred by close_when_inactive, using the same client or server
		    // work item choice.
		    if (m_interceptor_state == InterceptorState.TO_CLOSE_WHEN_INACTIVE) {

			WorkItem wt = null;

                	if(client_side()) {
                    		wt = new GIOPTransportCloseWorkItemImpl(
                                    	per_orb_state(),
                                    	ti, 
                                        CloseAction.ABORTIVE_CLOSE
                                   );
                	} else {
                    		wt = new GIOPControlWorkItemImpl(
                                	    per_orb_state(),
                                	    codeset_negotiator(),
                                	    ti,
                                    	    MsgType_1_1.CloseConnection,
                                    	    GIOPHelper.min_supported_version()
                               		);
                	}

			per_orb_state().work_queue().enqueue(wt, 0);
			m_interceptor_state = InterceptorState.CLOSE_ENQUEUED;
		    }

		    // Completes the deferred stop from endpoint_state: while holding, reading stops once
		    // the last request finishes.
		    if (m_endpoint_state == EndpointState.holding)
		    {
			ti.reader(ReaderAction.STOP_READING);
		    }
		}
	    }

	    if (req_is_idle == true) {
		// The idle value differs by side and is reported after the lock is released.
		transport_interceptor().idle(client_side() ? 
						(byte) 2 :
						(byte) 4);
	    }
	}


	//
	// peer sent CloseConnection or MessageError: close the transport
	// and move the cached streams to a closed state
	//
	void responsive_close(MsgType_1_1 message_type)
	{
	    synchronized(mutex()) { 
		// Set first so concurrent server_request_begin calls return 1 while the transport is being
		// closed.
		m_interceptor_state = InterceptorState.CLOSED_RESPONSIVE;
	    }

	    // The transport close and unregistering run outside the lock; the lock is taken again only
	    // to mark the cached streams.
	    transport_interceptor().close(CloseAction.ABORTIVE_CLOSE);
	    factory().unregister_interceptors(
			transport_interceptor(), m_sisters_out_interceptor_list);

	    synchronized(mutex()) { 
		// Streams get 5 after a peer CloseConnection and 3 after a peer MessageError.
		change_cached_instreams_state((
				message_type == MsgType_1_1.CloseConnection) ?
					(byte) 5 :
					(byte) 3);
	    }
	}


	//
	// returns 0 when the request is accepted, 1 when the connection
	// is closing or closed, 2 when the endpoint is holding or
	// discarding and 3 when it is inactive
	//
	int server_request_begin()
	{
	    boolean go_busy = false;
	    int ret_code = 0;

	    synchronized(mutex()) {

		// Closing states are checked before the endpoint state, so a closing connection with a
		// holding endpoint returns 1, not 2.
		if(m_interceptor_state == InterceptorState.TO_CLOSE_WHEN_INACTIVE ||
		   m_interceptor_state == InterceptorState.CLOSE_ENQUEUED ||
		   m_interceptor_state == InterceptorState.MSG_ERR_ENQUEUED ||
		   m_interceptor_state == InterceptorState.CLOSED_DISORDERLY
		)
		    ret_code = 1;

		else if(m_interceptor_state == InterceptorState.CLOSED_RESPONSIVE)
		    ret_code = 1;

		else if(m_endpoint_state ==  EndpointState.holding)
		    ret_code = 2;

		else if(m_endpoint_state ==  EndpointState.discarding)
		    ret_code = 2;

		else if(m_endpoint_state ==  EndpointState.inactive)
		    ret_code = 3;

		else {
		    // Only an accepted request is counted; for example an active connection with a
		    // discarding endpoint returns 2 and leaves the count unchanged.
		    m_active_request_count++;
		    go_busy = true;
		    ret_code = 0;
		}
	    }

	    if(go_busy) 
	    {
		transport_interceptor().idle((byte) 32);
	    }
	    return ret_code;
	}

	private final TransportInterceptor transport_interceptor()
	{
	    return m_transport_interceptor;
	}

	private final WorkQueue work_queue()
	{
	    return m_per_orb_state.work_queue();
	}

	//
	// Ivars
	//
	private byte	           m_interceptor_state = 
					InterceptorState.ACTIVE;

	/**
	 * Starts active; endpoint_state replaces it and request_complete reads it.
	 */
	private EndpointState      m_endpoint_state = EndpointState.active;

	/**
	 * Out interceptors registered while active, handed to the factory for unregistering when the
	 * connection closes.
	 */
	private List m_sisters_out_interceptor_list = 
				new ArrayList();

	/**
	 * Number of started requests not yet completed; guarded by the mutex.
	 */
	private int                m_active_request_count;

	/**
	 * Becomes true on the first successful registration so the reader is started only once.
	 */
	private boolean		   m_registered_with_out_interceptor;
    }

    //
    // Interceptor protocol name
    //
    static private final String GIOP_INTERCEPTOR_NAME = "GIOP";


    GIOPInMessageInterceptorImpl(GIOPPerORBState per_orb_state,
				 TransportInterceptor transport_interceptor,
				 WorkQueue work_queue,
				 Profile client_side_profile,
				 GIOPClientInterceptorFactoryImpl factory)
    {
        m_per_orb_state = per_orb_state;
        m_transport_interceptor = transport_interceptor;

        // A null work queue falls back to the per-ORB one; the state machine's close work items
        // always use the per-ORB queue.
        if (work_queue != null) {
            m_work_queue = work_queue;
        } else {
            m_work_queue = m_per_orb_state.work_queue();
        }

	// A non-null client profile marks this interceptor as the client side of the connection.
	m_client_side = (client_side_profile != null);

        m_factory = factory;
	m_codeset_negotiator 
	    = new GIOPCodeSetNegotiator(m_per_orb_state,
					client_side_profile);

	m_instream_cache = new HashMap();
	m_finite_state_machine = new FiniteStateMachine();

    }


    void cache_instream(int req_id, GIOPInStream instream)
    {
	m_finite_state_machine.cache_instream(req_id, instream);
    }


    void client_request_begin()
    {
	m_finite_state_machine.client_request_begin();
    }


    void close_when_inactive()
    {
	m_finite_state_machine.close_when_inactive();
    }


    public void closed(CloseState close_state)
    {
	m_finite_state_machine.closed(close_state);
    }


    final GIOPCodeSetNegotiator codeset_negotiator()
    {
	return m_codeset_negotiator;
    }

        

    public void endpoint_state(EndpointState endpoint_state)
    {
	m_finite_state_machine.endpoint_state(endpoint_state);
    }


    final Object mutex()
    {
	return this;
    }
    
    
    public String name()
    {
	return GIOP_INTERCEPTOR_NAME;
    }

    
    public void protocol_error()
    {
	m_finite_state_machine.protocol_error();
    }

    
    /**
     * Reaping asks for a close that happens at once if no request is active, or after the last
     * request completes.
     */
    public void reap()
    {
	close_when_inactive();
    }


    public boolean recv_message(Buffer b, OutMessageInterceptor oms)
    {
        // Stays true unless the buffer is handed to a work item or the connection is closed by the
        // peer.
        boolean result = true;

        DataSegmentHolder data_holder = new DataSegmentHolder();

        // Reads the first segment, which holds the fixed GIOP header; the following lines take the
        // version from bytes 4 and 5, flags from byte 6 and message type from byte 7.
        UnsignedUtility.shift_unsigned_long(
            b.get_segment(data_holder, BufferWhence.FIRST_SEGMENT));

        //
        // verify the GIOP version
        //
        int msg_version = data_holder.value[4] << 8 | data_holder.value[5];

        // The version packs major and minor bytes as major<<8|minor, so 1.0 is 256, 1.1 is 257
        // (1<<8|1) and 1.2 is 258.
        if (!GIOPHelper.verify_supported_version(msg_version))
        {
	    m_finite_state_machine.protocol_error();
            return result;
        }

 	// more fragments of this GIOP message follow
        boolean more_fragments = 
              ((data_holder.value[6] & 0x02) > 0);

	// a fragmented 1.0 message is a protocol error
	//
	if (more_fragments && msg_version == 256)
	{
	    // Bit 0x02 of the flags byte marks that more fragments follow, and GIOP 1.0 cannot
	    // fragment.
	    m_finite_state_machine.protocol_error();
	    return result;
	}

        //
        // read the message type
	//
	MsgType_1_1 msg_type_enum = MsgType_1_1.from_int(data_holder.value[7]);

	// A type byte that from_int cannot map is treated as a protocol error.
	if (msg_type_enum == null)
	{
	    m_finite_state_machine.protocol_error();
	    return result;
	}


        switch (msg_type_enum.value()) {

        case MsgType_1_1._Request:
	    {
		GIOPWorkItemImpl work_item =
		    new GIOPWorkItemImpl(m_per_orb_state, this, oms, b,
					 msg_type_enum, msg_version,
					 UTCUtility.INFINITE_TIME);

		if (more_fragments && 
		    msg_version == 257) 
		{
		    // A GIOP 1.1 Fragment message carries no request id, so the stream awaiting further
		    // fragments is remembered here.
		    m_current_fragmented_1_1_instream = work_item.instream();
		}
	    
		// Cached before the work item is queued, so a CancelRequest or 1.2 Fragment read next can
		// find the stream by request id.
		cache_instream(
		    GIOPHelper.read_request_id(data_holder.value,
					       msg_type_enum, msg_version),

				      work_item.instream()
				     );

		// The work item now owns the buffer, so false is returned.
		oms.proceed_next_message(); // allow the next message to be read
		result = false; 

                m_work_queue.enqueue(work_item, 0);
		break;
	    }

        case MsgType_1_1._Reply:
	    {
		Integer req_id = new Integer(
			GIOPHelper.read_request_id(data_holder.value,
						   msg_type_enum, msg_version)
				 );

		GIOPInStream m_stream = null;

		synchronized(mutex()) {
		    m_stream = (GIOPInStream)m_instream_cache.get(req_id);
		}

		// A reply for an id that is not cached is dropped and result stays true.
		if (m_stream == null)
		{
		    // nothing to do but ignore the message
		    return result;
		}
		else
		if (more_fragments)
		{
		    if (msg_version == 257)
		    {
			m_current_fragmented_1_1_instream = m_stream;
		    }
		}
		else
		{
		    // On the last or only piece the entry is removed before appending; with fragments
		    // pending it stays cached so later Fragment messages can find it.
		    synchronized(mutex()) {
			m_instream_cache.remove(req_id);
		    }
		}

		m_stream.append_fragment(b);

		break;
	    }

        case MsgType_1_1._CancelRequest:
	    {
		// A CancelRequest must arrive whole; a fragmented one is a protocol error.
		if (more_fragments)
		{
		    m_finite_state_machine.protocol_error();
		    return result;
		}

		Integer req_id = new Integer(
			GIOPHelper.read_request_id(data_holder.value,
						   msg_type_enum, msg_version)
				 );

		m_per_orb_state.log_message(
				 202,
				 (short) 1,
				 GIOPEventMessages.CANCEL_REQUEST_MSG, 
				 GIOPEventMessages.message_direction(true), 
				 req_id.intValue()
				 );
		
		GIOPInStream m_stream = null;

		synchronized(mutex()) {
		    m_stream = (GIOPInStream)m_instream_cache.get(req_id);
		}

		if (m_stream != null)
		{
		    // The stream is moved to a cancelled-style state and dropped from the cache; an
		    // unknown id only leads to the log entry.
		    m_stream.change_state((byte) 2);
		    
		    synchronized(mutex()) {
			m_instream_cache.remove(req_id);
		    }
		}
		return result;
	    }
        case MsgType_1_1._CloseConnection:
	    {
		m_per_orb_state.log_message(
				 205,
                                 (short) 1,
                                 GIOPEventMessages.CLOSE_CONNECTION_MSG,
                                 GIOPEventMessages.message_direction(true)
				);

                // False is returned because the connection is being closed in response.
                m_finite_state_machine.responsive_close(MsgType_1_1.CloseConnection);
		return false;
	    }
        case MsgType_1_1._MessageError:
	    {
		m_per_orb_state.log_message(
				 206,
                                 (short) 1,
                                 GIOPEventMessages.MESSAGE_ERROR_MSG,
                                 GIOPEventMessages.message_direction(true)
				);


                m_finite_state_machine.responsive_close(MsgType_1_1.MessageError);
		return false;
	    }
        case MsgType_1_1._LocateRequest:
	    {
		// fragmented locate requests need GIOP 1.2
		if (more_fragments && msg_version < 258)
		{
		    m_finite_state_machine.protocol_error();
		    return result;
		}

		// Fragmented locate requests are accepted only from GIOP 1.2, whose Fragment messages
		// carry a request id.
		GIOPWorkItemImpl work_item =
		    new GIOPWorkItemImpl(m_per_orb_state, this, oms, b,
					 msg_type_enum, msg_version,
					 UTCUtility.INFINITE_TIME);
	    
		cache_instream(
			GIOPHelper.read_request_id(data_holder.value,
						   msg_type_enum, msg_version),

				      work_item.instream()
				   );
		
		oms.proceed_next_message(); // allow the next message to be read
		result = false;

                m_work_queue.enqueue(work_item, 0);
		break;
	    }
        case MsgType_1_1._LocateReply:
	    {
		// fragmented locate replies need GIOP 1.2
		if (more_fragments && msg_version < 258)
		{
		    m_finite_state_machine.protocol_error();
		    return result;
		}

		Integer req_id = new Integer(
			GIOPHelper.read_request_id(data_holder.value,
						   msg_type_enum, msg_version)
				 );

		GIOPInStream m_stream = null;

		synchronized(mutex()) {
		    m_stream = (GIOPInStream)m_instream_cache.get(req_id);
		}

		// Same lookup as for replies, but the 1.1 current stream is never set here because
		// fragmented 1.1 locate replies are rejected above.
		if (m_stream == null)
		{
		    // nothing to do but ignore the message
		    return result;
		}
		else
		if (!more_fragments)
		{
		    synchronized(mutex()) {
			m_instream_cache.remove(req_id);
		    }
		}

		m_stream.append_fragment(b);

		break;
	    }
        case MsgType_1_1._Fragment:
	    {
		m_per_orb_state.log_message(
				 207,
                                 (short) 1,
                                 GIOPEventMessages.FRAGMENT_MSG,
                                 GIOPEventMessages.message_direction(true)
				);

		// Fragments are matched by version: 1.0 has none, 1.1 uses the single remembered stream,
		// 1.2 looks the stream up by request id.
		switch(msg_version)
		{
		case 256: // GIOP 1.0
		{
		    m_finite_state_machine.protocol_error();
		    return result;
		}
		case 257: // GIOP 1.1
		{
		    // A 1.1 Fragment without a preceding fragmented message is a protocol error.
		    if (m_current_fragmented_1_1_instream == null)
		    {
			m_finite_state_machine.protocol_error();
			return result;
		    }
		    else
		    {
			m_current_fragmented_1_1_instream.append_fragment(b);
		
			// Cleared after the last fragment so a stray Fragment afterwards is rejected.
			if (!more_fragments) 
			{
			    // that was the last fragment in a sequence
			    m_current_fragmented_1_1_instream = null;
			}
		    }
		    break;
		}
		case 258: // GIOP 1.2
		{
		    Integer req_id = new Integer(
				GIOPHelper.read_request_id(data_holder.value,
						       msg_type_enum, msg_version)
				     );

		    GIOPInStream m_stream = null;

		    synchronized(mutex()) {
			m_stream = (GIOPInStream)m_instream_cache.get(req_id);
		    }

		    if (m_stream == null)
		    {
			// nothing to do but ignore the message
			return result;
		    }
		    else
		    {
			// After the last fragment, only reply and locate reply streams (message types 1 and 4)
			// leave the cache; request streams remain until request_complete removes them.
			m_stream.append_fragment(b);
		    
			//
			// on the last fragment of a reply or locate reply
			// the cached stream is no longer needed
			//
			if (!more_fragments &&
			    (m_stream.message_type() == 1 ||
			     m_stream.message_type() == 4 ))
			{
			    synchronized(mutex()) { 
				m_instream_cache.remove(req_id);
			    }
			}
		    }
		    break;
		}
		}

		break;
	    }
        // Any other message type, and Fragment messages of other versions, fall through with
        // result still true.
        default:
	    {
		// unknown message types are ignored
	    }
	}
        return result;
    }


    //
    // registers with an out message interceptor while active and
    // starts the reader on the first registration
    //
    boolean register_with_out_interceptor(OutMessageInterceptor out_mi)
    {
	return m_finite_state_machine.register_with_out_interceptor(out_mi);
    }


    //
    // a request has completed
    //
    void request_complete(int req_id)
    {
	m_finite_state_machine.request_complete(req_id);
    }


    //
    // starts a server-side request; returns 0 when it is accepted
    //
    public int server_request_begin()
    {
	return m_finite_state_machine.server_request_begin();
    }

    
    public String toString()
    {
	return "GIOPInMessageInterceptorImpl";
    }


    public void unbind()
    {
	// No action at present
    }


    //
    // Ivars
    //
    private GIOPCodeSetNegotiator     		m_codeset_negotiator;
    /**
     * Queue for incoming request work items, chosen in the constructor.
     */
    private WorkQueue                 		m_work_queue;
    private GIOPPerORBState           		m_per_orb_state;
    private TransportInterceptor      		m_transport_interceptor;
    /**
     * Maps request id to input stream; every access is made while holding mutex().
     */
    private Map               			m_instream_cache;
    private GIOPClientInterceptorFactoryImpl 	m_factory;
    private boolean				m_client_side;

    /**
     * Read and written only in recv_message; non-null while a fragmented GIOP 1.1 message is still
     * receiving fragments.
     */
    private GIOPInStream         m_current_fragmented_1_1_instream;

    private FiniteStateMachine			m_finite_state_machine;
}
