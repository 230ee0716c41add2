package com.gallerel.corba.iiop;

import EDU.oswego.cs.dl.util.concurrent.Semaphore;
import EDU.oswego.cs.dl.util.concurrent.SynchronizedInt;
import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_ATLI.DataBufferHolder;
import com.gallerel.corba.IT_ATLI.TimeoutExc;
import com.gallerel.corba.IT_ATLI_TCP.TCPConnection;
import com.gallerel.corba.IT_Binding.ClientInterceptor;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_GIOP.Buffer;
import com.gallerel.corba.IT_GIOP.BufferHolder;
import com.gallerel.corba.IT_GIOP.BufferMappingHolder;
import com.gallerel.corba.IT_GIOP.InMessageInterceptor;
import com.gallerel.corba.IT_GIOP.TransportInterceptor;
import com.gallerel.corba.IT_GIOP.TransportInterceptorPackage.CloseAction;
import com.gallerel.corba.IT_GIOP.TransportInterceptorPackage.ReaderAction;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_0;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_0Helper;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_1Helper;
import com.gallerel.corba.IT_IOR.EndpointState;
import com.gallerel.corba.IT_IOR.ObjectKeyProfile;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import java.util.Enumeration;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.TIMEOUT;
import org.omg.GIOP.Version;
import org.omg.GIOP.VersionHolder;
import org.omg.TimeBase.UtcT;

/**
	 * INTERNAL.
	 * IIOP transport interceptor bound to a single TCP connection.
	 * 
	 * <p>
	 * The interceptor passes incoming message chunks to its sister in
	 * interceptor and writes outgoing messages to the connection held
	 * in its state.
	 * </p>
	 * 
	 * <p>
	 * The interceptor notifies the client connection manager (client side
	 * resource control) and the server connection manager (server side
	 * resource control) of its activity.
	 * </p>
	 * 
	 */
public class 	IIOPTransportInterceptorImpl extends LocalObject implements TransportInterceptor
{

    /**
     * UTILITY INTERFACE.
     * No methods, just fields to allow easy access
	 * to interceptor state.
     */
    
    interface InterceptorState
    {
        final byte UNBOUND = 0;
        final byte BINDING_COMPLETE = 1;
        final byte REAP_REQUESTED = 2;
        final byte REAP_PROPOGATED = 3;
        final byte CLOSED_GRACEFULLY = 4;
        final byte CLOSED_ABORTIVELY = 5;
    }
    
    /**
     * INTERNAL CLASS.
     * This keeps state and controls state transitions for
	 * this interceptor.
     * 
     */
    
    private class FiniteStateMachine
    {
        private byte m_interceptor_state = InterceptorState.UNBOUND;
        
            /**
             * Create a new finite state machine.
             */
        
        FiniteStateMachine()
        {
        }
        
            /**
             * Up call indicating that use or reuse of the interceptor
			 * has been initiated.
             */
        
        void
        binding_complete()
        {
            // A reap that arrives while the interceptor is still UNBOUND is only recorded as
            // REAP_REQUESTED. It is carried out here once binding completes, and the state moves
            // to REAP_PROPOGATED so it happens only once.
            boolean reap_needed = false;
            
            synchronized(mutex())
            {
                switch(m_interceptor_state)
                {
                    case InterceptorState.UNBOUND:
                        m_interceptor_state = InterceptorState.BINDING_COMPLETE;
                        break;
                    case InterceptorState.REAP_REQUESTED:
                        reap_needed = true;
                        m_interceptor_state = InterceptorState.REAP_PROPOGATED;
                        break;
                    default:
                }
            }
            
            // The sister reap runs outside the state lock, so the lock is never held while calling
            // into the read handler.
            if (reap_needed)
            {
                sister_in_interceptor().reap();
            }
        }

            /**
             * Returns whether we are running in the client side ORB.
             */
        
        private final boolean
        client_side()
        {
            return m_client_side;
        } 
        
            /**
             * Closes the resources for/via this Interceptor.
             */
        
        void
        close(CloseAction action)
        {
            synchronized(mutex())
            {
                // CloseAction values 0 and 1 both set CLOSED_GRACEFULLY here. Any other value
                // leaves the state unchanged.
                switch(action.value())
                {
                    case 0:
                        m_interceptor_state = InterceptorState.CLOSED_GRACEFULLY;
                        break;
                    case 1:
    					m_interceptor_state = InterceptorState.CLOSED_GRACEFULLY;
                        break;
                }
            }
        }

            /**
             * Answer true if reaping has been initiated.
             */
        
        boolean
        is_reaping()
        {
            synchronized(mutex())
            {
                // Both the requested and the propagated reap states count as reaping, so this is
                // true even before the sister has been reaped.
                boolean result =
                    m_interceptor_state == InterceptorState.REAP_REQUESTED
                    ||
                    m_interceptor_state == InterceptorState.REAP_PROPOGATED;
                
                return result;
            }
        }
        
            /**
             * Utility method to return the mutex used by this class.
             */
        
        private final Object
        mutex()
        {
            // The state machine locks on itself, separate from the send mutexes.
            return this;
        }

			/**
			 * Access the ORBs per ORB state.
			 */
		
		private final IIOPPerORBState per_orb_state()
		{
			return m_per_orb_state;
		}

            /**
             * Reaps message instances destined for the underlying connection.
             */
        
        void
        reap()
        {
            // Only UNBOUND and BINDING_COMPLETE react to a reap. Reaping, reaped and closed states
            // ignore it, so the chain is reaped at most once.
            boolean reap_whole_chain = false;
            
            synchronized(mutex())
            {
                switch(m_interceptor_state)
                {
                    case InterceptorState.UNBOUND:
                        m_interceptor_state = InterceptorState.REAP_REQUESTED;
                        break;
                    case InterceptorState.BINDING_COMPLETE:
                        reap_whole_chain = true;
                        m_interceptor_state = InterceptorState.REAP_PROPOGATED;
                        break;
                }
            }
            
            if (reap_whole_chain)
            {
                sister_in_interceptor().reap();
            }
        }

            /**
             * Asks if a message can be sent.
             */
        
        void
        send_message()
        {
            // A closed state makes a send fail on the client side with COMM_FAILURE. On the server
            // side it is only logged and the send continues.
            boolean no_connection = false;
            
            synchronized(mutex())
            {
                switch(m_interceptor_state)
                {
                    case InterceptorState.CLOSED_ABORTIVELY:
                    case InterceptorState.CLOSED_GRACEFULLY:
                        no_connection = true;
                }
            }
            
            if (no_connection)
            {
    			per_orb_state().log_message(
    				10,
    				(short) 32,
    				IIOPEventMessages.SOCKET_NO_CONNECTION_MSG
    			);

		        if (client_side())
				{
					throw new org.omg.CORBA.COMM_FAILURE(
						1230242572, 
						CompletionStatus.COMPLETED_NO
					);
				}	
            }  // if
            
        }  // send_message()
        
            /**
             * Utility method to return our sister in interceptor.
             */
        
        private final IIOPReadCompletionHandlerImpl
        sister_in_interceptor()
        {
            return m_sister_in_interceptor;
        }
        
    }  // class FiniteStateMachine
    
    /**
     * INSTANCE DATA.
     * The instance data for IIOPTransportInterceptorImpl.
     */
    
    private static final String IIOP_INTERCEPTOR_NAME = "IIOP";
    
    // INTERNAL.
	//
	// Holds a reference to the ORBs per ORB state.
    
    private IIOPPerORBState m_per_orb_state;
    
    // INTERNAL.
    //
    // Current policies for the interceptor.
    
    private EffectivePolicySet m_policies;
    
    // INTERNAL.
    //
    // Connection used to communicate with the endpoint.
    
    private TCPConnection m_connection;
    
    // INTERNAL.
    //
    // Connection key for the interceptor.
    
    private ConnectionKey m_connection_key;
    
    // INTERNAL.
    //
    // True - the interceptor is operating on the client side.
    
    private boolean m_client_side;
    
    // INTERNAL.
    //
    // Factory the interceptor is registered with.
    
    private TransportInterceptorFactory m_factory;
    
    // INTERNAL.
    //
    // Manages the connection.
    
    private ServiceEndpointManagerBase m_service_endpoint_manager;
    
    // INTERNAL.
    //
    // Master request_id for requests sent over the connections.

    private SynchronizedInt m_master_id;
    
    // INTERNAL.
    //
    // Number of callbacks currently registered with the interceptor.
    
    private SynchronizedInt m_ref_count;
    
    // INTERNAL.
    //
    // The IIOPReadCompletionHandlerImpl sister in interceptor.
    
    private IIOPReadCompletionHandlerImpl m_sister_in_interceptor;
    
    // INTERNAL.
	//
	// Mutex used to ensure that only one message using GIOP
	// fragmentation is written over the socket at one time.

	private Semaphore m_interleaving_mutex;
	
	// INTERNAL.
	//
	// Mutex used to prevent partial writes of message segments.
	
    private Semaphore
    m_write_mutex;
    
    // INTERNAL.
    //
    // Finite state machine.
    
    private FiniteStateMachine m_finite_state_machine;
    
    /**
     * Constructs a IiopTransportInterceptor. Upon construction
	 * if on the server side, requests the ServiceEndpointManager to
	 * register the interceptor.
     */
    
    protected IIOPTransportInterceptorImpl(
        IIOPPerORBState 			per_orb_state, 
        EffectivePolicySet			policies,
        TCPConnection      	    	connection, 
        ConnectionKey 				connection_key, 
        TransportInterceptorFactory factory,
        ServiceEndpointManagerBase 	service_endpoint_manager
    )
	{
		//
		// Store the per ORB state for future reference.
		//
		
		m_per_orb_state = per_orb_state;
		
		m_policies = policies;
		
		//
		// Update local data.
		//
		
		m_connection = connection;
		m_connection_key = connection_key;

		m_factory = factory;
		m_service_endpoint_manager = service_endpoint_manager;
		
		//
		// Client transport interceptors are passed a null
		// service_endpoint_manager.
		//

		m_client_side = (m_service_endpoint_manager == null);
		
		//
		// Create the finite state machine.
		//
		
		m_finite_state_machine = new FiniteStateMachine();
		
		//
		// Create counters.
		//
		
		m_master_id = new SynchronizedInt(0);
		m_ref_count = new SynchronizedInt(0);
		
		//
		// Create the mutexes
		//
		
	    m_interleaving_mutex = new Semaphore(1);
	    m_write_mutex = new Semaphore(1);

		//
		// Create the sister in interceptor.
		//
		
		m_sister_in_interceptor = new IIOPReadCompletionHandlerImpl(
			m_per_orb_state, m_policies, this, m_connection, m_service_endpoint_manager
		);

		//
		// If we are a server, register the interceptor with the
		// ServiceEndpointManager and request some reading.
		//
		
		if (! m_client_side)
		{
			m_service_endpoint_manager.register_interceptor(
				m_connection_key, this
			);
			
			// Server connections begin reading at once. Client connections wait for a later reader
			// call.
			reader(ReaderAction.START_READING);
		}
	}
	
    /**
     * IDL:omg.org/IT_GIOP/TransportInterceptor/close:1.0
     */

    public void 
    close(CloseAction action)
    {
		perform_closure(action);
    }

    /**
     * IDL:omg.org/IT_Binding/ClientInterceptor/collocated:1.0
	 * Answer true if a collocated request.
     */

    public boolean
    collocated()
    {
        return false;
    }

    /**
     * IDL:omg.org/IT_GIOP/TransportInterceptor/connection_oriented:1.0
	 * Answer true if a connection oriented interceptor.
     */

    public boolean
    connection_oriented()
    {
        return true;
    }

    /**
     * INTERNAL.
	 * Conveys information about the state of the endpoint to the
	 * sister in interceptor.
     * 
     * @param value The new state of the endpoint.
     */

	void
	endpoint_state(EndpointState value)
	{
		m_sister_in_interceptor.endpoint_state(value);
	}

	/**
	 * IDL:omg.org/IT_GIOP/TransportInterceptor/idle:1.0
	 */

    public void 
    idle(byte event)
    {
		//
		// Set the connection manager state according to the state of the
		// traffic.
		//

		switch(event)
		{
			case 1:
				m_per_orb_state.client_connection_manager().connection_idle(this);
				m_per_orb_state.server_connection_manager().connection_idle(this);
				break;
			case 2:
				m_per_orb_state.client_connection_manager().connection_idle(this);
				break;
			case 4:
				m_per_orb_state.server_connection_manager().connection_idle(this);
				break;
			case 8:
				m_per_orb_state.client_connection_manager().connection_busy(this);
				m_per_orb_state.server_connection_manager().connection_busy(this);
				break;
			case 16:
				m_per_orb_state.client_connection_manager().connection_busy(this);
				break;
			case 32:
				m_per_orb_state.server_connection_manager().connection_busy(this);
				break;
		}
    }

    /**
     * INTERNAL.
     * Answers whether the interceptor is reaping.
	 *
	 * @return true The interceptor is reaping.
	 */
    
    boolean
    is_reaping()
    {
        return m_finite_state_machine.is_reaping();
    }
    
    /**
     * IDL:omg.org/IT_Binding/ClientInterceptor/last_interceptor:1.0
	 * Returns the last interceptor (this) in the chain.
     */

    public TransportInterceptor
    last_interceptor()
    {
        return this;
    }

    /**
     * IDL:omg.org/IT_Binding/ClientInterceptor/name:1.0
	 * Answer the name of the interceptor.
     */

    public String 
    name()
    {
        return IIOP_INTERCEPTOR_NAME;
    }
    
    /**
     * IDL:omg.org/IT_GIOP/TransportInterceptor/new_buffer:1.0
	 * Create a new buffer.
     */

    public Buffer 
    new_buffer(byte load_hint, BufferMappingHolder buffer_mapping) 
	{
		//
		// Create the IT_GIOP::Buffer instance.
		//
 		
		IIOPOutBufferImpl result = new IIOPOutBufferImpl(m_per_orb_state, load_hint);
		
		//
		// Notify our caller of the fragment mapping instance.
		//
		
		buffer_mapping.value = result.fragment_mapping();
		
		//
		// Done.
		//
		
		return result;
	}

    /**
     * IDL:omg.org/IT_Binding/ClientInterceptor/next_interceptor:1.0
	 * Always returns null; this is the last interceptor.
     */

    public ClientInterceptor next_interceptor()
	{	
	  return null;
	}
	
	/**
	 * Performs closure in accordance with the parameter.
	 */
	
	void
	perform_closure(CloseAction action)
	{
		//
		// Unbind the interceptor from the factory and the ServiceEndpointManager.
		//
		
		m_factory.unregister_interceptor(m_connection_key);
		
		// Only need to unregister it from the
		// service endpoint manager for server side connections.
		if (!m_client_side)
		{
		  // Only server interceptors were registered with the service endpoint manager. Client
		  // ones have none.
		  m_service_endpoint_manager.unregister_interceptor(m_connection_key);
		}
		
		//
		// Close the socket.
		//
		
		m_connection.close();
		
		//
		// Notify the connection manager that the connection has been closed.
		//

		if (m_client_side) 
		{
			m_per_orb_state.client_connection_manager().connection_closed(this);
		}
		else
		{
			m_per_orb_state.server_connection_manager().connection_closed(this);		
		}
		
		//
		// Set the state of the interceptor.
		//
		
		m_finite_state_machine.close(action);
	}
	
    /**
	 * IDL:omg.org/IT_Binding/ClientInterceptor/populate_thread_context:1.0
	 * Does nothing.
     */

    public void 
    populate_thread_context(ThreadContext thread_context)
    {
    	return;
    }
    
    /**
     * Proceeds to read the next request from the connection.
     */
   
    public void
    proceed_next_message()
    {
        m_sister_in_interceptor.initiate_read_header();
    }

    /**
     * IDL:omg.org/IT_GIOP/TransportInterceptor/reader:1.0
	 * Stops and starts reading from the connection.
     * 
     * @param action A stop/start reading enum value.
     */

    public void 
    reader(ReaderAction action)
    {
        switch(action.value())
        {
            // ReaderAction value 0 stops reading and 1 starts it. Other values do nothing.
            case 0:
                m_sister_in_interceptor.stop_reading();
                break;
            case 1:
				m_sister_in_interceptor.start_reading();
                break;
        }
    }
    
    /**
     * Reaps connection establishment requests made
     * to/from ServiceEndpoint's for/from the interceptor.
     */
    
    void
    reap()
    {
        m_finite_state_machine.reap();
    }
    
    /**
	 * Binds a new callback to the interceptor.
     */

    public void 
    register_interceptor(InMessageInterceptor callback)
	{
	    // The count rises before the callback is bound, and binding_complete then runs any reap
	    // deferred while unbound.
	    m_ref_count.increment();
	    
	    m_sister_in_interceptor.register_interceptor(callback);
	    
	    m_finite_state_machine.binding_complete();
	}

    /**
	 * Generates a request_id for use over this interceptor.
     */

    public int 
    request_id()
    {
	    // The counter wraps before it is incremented, so it never overflows. Ids start at 1, and
	    // after Integer.MAX_VALUE the next id is 1 again.
	    if (m_master_id.get() == Integer.MAX_VALUE)
        {
            m_master_id.set(0);
        }
	    
	    return m_master_id.increment();
    }

    /**
	 * IDL:omg.org/IT_GIOP/TransportInterceptor/send_message:1.0
	 * Sends the Buffer.
	 * 
     * @param bufferParam An IDL:omg.org/IT_GIOP/Buffer:1.0
	 * @param blocking Indicates that the message may be fragmented.
     */

    public void 
    send_message(BufferHolder bufferParam, boolean blocking, UtcT deadline)
    {
		boolean write_mutex_acquired = false;
		boolean completed = false;
		
	    // The closed state is checked before any mutex is taken, so a send on a closed client
	    // connection fails without waiting.
	    m_finite_state_machine.send_message();
	    
	    IIOPOutBufferImpl buffer = (IIOPOutBufferImpl)bufferParam.value;
	    
	    try
	    {  
		    if (blocking)
		    {
		        if (buffer.connection_mutex())
		        {
					// A fragmented (blocking) message must hold the interleaving mutex until its
					// last fragment is sent, so fragments of two messages never mix on the socket.
					// The buffer records whether it already holds the mutex, so later fragments of
					// the same message skip this loop. An interrupted wait simply retries with the
					// remaining time.
					while(! buffer.interleaving_mutex_held())
		            {
		                try
		                {
		                    if (
		                    	m_interleaving_mutex.attempt(
									UTCUtility.short_remaining_time(deadline)
								)
		                    )
		                    {
		                        buffer.interleaving_mutex_held(true);
		                    }

							else
							{
								m_per_orb_state.log_message(							
									104,
									(short) 16,
									"message write timed out - bytes processed %0",
									0
								);
					
								throw new TIMEOUT(
									IIOPExceptionMessages.MESSAGE_WRITE_TIMEOUT_MSG,
									1230242562,
									CompletionStatus.COMPLETED_NO
								);

							}
				
		                }
		                catch(java.lang.InterruptedException e)
		                {
							continue;
		                }
		            }
		        }
		    }

			//
			// Attempt to acquire the write mutex. Throw exception if timeout exceeded.
			//
		    
		    while (! write_mutex_acquired)
		    {
				try
				{
					write_mutex_acquired = m_write_mutex.attempt(
						UTCUtility.short_remaining_time(deadline)
					);

					if (! write_mutex_acquired)
					{
						m_per_orb_state.log_message(							
							104,
							(short) 16,
							"message write timed out - bytes processed %0",
							0
						);
			
						throw new TIMEOUT(
							IIOPExceptionMessages.MESSAGE_WRITE_TIMEOUT_MSG,
							1230242562,
							CompletionStatus.COMPLETED_NO
						);
					}				
				}
				catch(java.lang.InterruptedException e)
				{
					continue;
				}
		    }	    					    
			
			buffer.blocking();
		    
			//
			// Call the worker method to write the buffer.
			//
		
		    write_buffer(buffer, deadline);

		    //
			// If the transport retains ownership then recycle the buffer.

		    if (buffer.blocking())
		    {
		        if (blocking)
		        {
				    buffer.reset();
		        }
				
				else
				{
			        buffer.recycle();
				}
		    }

			else if (blocking)
		    {
                    // Allocate a new buffer for the caller.
					bufferParam.value = new IIOPOutBufferImpl(buffer);
		    }
		    
		    completed = true;
	    
	    }
	    finally
	    {
	    	//
	    	// If we have the write mutex, release it.
	    	
	    	if (write_mutex_acquired)
	    	{
	    		m_write_mutex.release();
	    	}
	    	
	    	//
	    	// If the transport does not retain ownership, or the send failed, release that mutex.

	    	if ((! blocking || ! completed) && buffer.interleaving_mutex_held())
	    	{
		        buffer.interleaving_mutex_held(false);
		        m_interleaving_mutex.release();
	    	}
	    }
	}
	
    /**
     * Returns a string describing this instance.
     */
    
    public String
    toString()
    {
        return "IIOPTransportInterceptorImpl";
    }

    /**
	 * IDL:omg.org/IT_GIOP/TransportInterceptor/unregister_interceptor:1.0
	 * Removes a previously registered callback to the interceptor.
	 * 
     * @param callback A previously registered
	 * IDL:omg.org/IT_GIOP/InMessageCallback:1.0
     */

    public void 
    unregister_interceptor(InMessageInterceptor callback)
    {
        m_ref_count.decrement();
        
		//
		// Notify sister in interceptor once no callbacks remain.
		//
		
        if (m_ref_count.get() == 0)
        {
            m_sister_in_interceptor.unregister_interceptor(callback);
        }
    }
    
    /**
	 * IDL:omg.org/IT_GIOP/TransportInterceptor/version:1.0
	 * Finds the highest version of GIOP supported by both
	 * client and server.
	 *
	 * @param profile An IIOP profile from a remote objref
	 * @param vh A VersionHolder to receive the highest GIOP version supported.
     */

    public boolean 
    version(ObjectKeyProfile profile, VersionHolder vh) 
    {
        boolean profile_ok = true;
		Version version = null;
		
		//
		// Narrow to a Profile_1_0 of some sort, preferring Profile_1_1.
		//
		
		Profile_1_0 iiop_profile = null;
		
		boolean try_1_0_profile = false;
		
		try
		{
			// A Profile_1_1 narrow that returns null or throws BAD_PARAM falls back to
			// Profile_1_0.
			iiop_profile = Profile_1_1Helper.narrow(profile);

			if (iiop_profile != null)
			{
				version = new Version(
					iiop_profile.version_major(), 
					iiop_profile.version_minor()
				);
			}
			
			else
			{
				try_1_0_profile = true;
			}
		}

		catch(org.omg.CORBA.BAD_PARAM be)
		{
			try_1_0_profile = true;
		}
		
		if (try_1_0_profile)
		{
			try
			{
				iiop_profile = Profile_1_0Helper.narrow(profile);
				
				if (iiop_profile != null)
				{
					version = new Version(
						iiop_profile.version_major(), 
						iiop_profile.version_minor()
					);
				}

				else
				{
					// When neither narrow succeeds, vh receives null and false is returned. The
					// version policy is not applied because version is null.
					profile_ok = false;
				}
			}

			catch(org.omg.CORBA.BAD_PARAM be)
			{
				profile_ok = false;
			}
		}
		
		//
		// Adjust for client version policies.
		//
		
		if (profile_ok)
		{
			// Only the low byte of the client version policy is used, and it caps the minor
			// version only. For example, a low byte of 1 turns a profile version 1.2 into 1.1; the
			// major version is kept.
			byte my_maximum_version = 
				(byte)(m_per_orb_state.client_version_policy() & 0xff);
			
			if (version.minor > my_maximum_version)
			{
				version.minor = my_maximum_version;
			}
		}
		
		//
		// Notify caller. 
		//
		
        vh.value = version;
		
		return profile_ok;
    }

    /** INTERNAL.
	 * Writes a buffer to the underlying socket/connection. 
     * 
     * @param buffer An instance of IiopOutBufferImpl.
     */

    private void 
    write_buffer(IIOPOutBufferImpl buffer, UtcT deadline)
	{
		try
		{	
			// Segments are written in enumeration order, each with its own space and index, under
			// the caller's write mutex.
			Enumeration segments = buffer.segment_enumeration();

			while (segments.hasMoreElements())
			{
				IIOPSegment segment =
					(IIOPSegment)segments.nextElement();

				m_connection.write(
					new DataBufferHolder(segment.bytes()),
					segment.space(),
					segment.index(),
					deadline
				);
			}
		}

		catch(TimeoutExc e)
		{
			//
			// Deadline exceeded.

			m_per_orb_state.log_message(							
				104,
				(short) 16,
				"message write timed out - bytes processed %0",
				e.bytes_processed
			);


			if (m_client_side)
			{
				throw new TIMEOUT(
					IIOPExceptionMessages.MESSAGE_WRITE_TIMEOUT_MSG,
					1230242562,
					CompletionStatus.COMPLETED_NO
				);
			}
		}

		catch(Exception e)
		{
			// Any other write failure closes the connection abortively before logging, so later
			// sends see a closed state. On the server side the failure is then swallowed.
			perform_closure(CloseAction.ABORTIVE_CLOSE);
			
			m_per_orb_state.log_message(
				2,
				(short) 2,
				IIOPEventMessages.SOCKET_WRITE_ERROR_MSG,
				e.toString()
			);
			
	        if (m_client_side)
			{
				throw new COMM_FAILURE(
					1230242565, 
					CompletionStatus.COMPLETED_NO
				);
			}
			
		}
    }

}
