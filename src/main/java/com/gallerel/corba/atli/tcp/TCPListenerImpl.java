/*
 * Listens on a server socket and wraps each incoming socket in a TCPConnectionImpl. At most one
 * accept runs at a time. It either blocks in accept(), or goes through accept_async, which queues
 * an AcceptWorkItem on the transport's work-queue executor; the item's run reports the result to
 * an AcceptEventHandler. The state (READY or CLOSED) and the accept-in-progress flag are shared.
 * They are read and set under mutex(), which is the listener itself. socket_accept clears the flag
 * in a finally block, whatever the outcome. close() marks the listener CLOSED. If an accept is
 * running, it then wakes it with a connection from the listener to itself before closing the
 * server socket.
 */
package com.gallerel.corba.atli.tcp;

import com.gallerel.common.misc.ArrayUtility;
import com.gallerel.common.misc.UnsignedUtility;
import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_ATLI.AcceptEventHandler;
import com.gallerel.corba.IT_ATLI.Connection;
import com.gallerel.corba.IT_ATLI.IOError;
import com.gallerel.corba.IT_ATLI.IOErrorData;
import com.gallerel.corba.IT_ATLI.IOErrorMinorCode;
import com.gallerel.corba.IT_ATLI.IOErrorType;
import com.gallerel.corba.IT_ATLI.TimeoutExc;
import com.gallerel.corba.IT_ATLI_TCP.TCPListener;
import com.gallerel.corba.atli.ServerSocketFactory;

import java.net.ServerSocket;
import java.net.Socket;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.TimeBase.UtcT;

public class
TCPListenerImpl
    extends org.omg.CORBA.LocalObject
    implements TCPListener
{
    /**
     * This class handles an asynchronous accept request
     */
    class
    AcceptWorkItem
        implements java.lang.Runnable
    {
        /**
         * Expiry and handler are set afterwards through the synchronized setters, before the item
         * is handed to the executor.
         */
        public 
        AcceptWorkItem(TCPListenerImpl listener)
        {
            m_listener = listener;
        }
        
        
        public void
        run() 
        {
            // One local handler receives every callback below.
            AcceptEventHandler handler = m_handler;
            
            // Once the listener is closed, the handler gets accept_close and no accept is tried.
            if (m_listener.state() != READY)
            {
                handler.accept_close();
                return;
            }

            Connection connection = null;
            
            try
            {
                // Inside this inner try, a failure caused by close() is reported as accept_close.
                // Any other exception is rethrown to the outer catch blocks, which map it by type.
                try
                {
                    // Blocks until a client connects, the expiry passes, or the cancel socket
                    // wakes it. In the last case it returns null.
                    connection = socket_accept(m_expiry);
                    
                    // handle the edge case where we passed the READY check
                    // but then were closed
                    if (m_listener.state() == CLOSED)
                    {
                        handler.accept_close();
                    }
                    else
                    {
                        handler.accept_complete(connection);
                    }
                }
                catch (Exception e)
                {
                    // handle the edge case where we passed the READY check
                    // but then were closed
                    if (m_listener.state() == CLOSED)
                    {
                        handler.accept_close();
                    }
                    else
                    {
                        // rethrow the exception to handle it
                        throw e;
                    }
                }
            }
            catch (java.io.InterruptedIOException e)
            {
                // A SocketTimeoutException from the expired SO_TIMEOUT is an
                // InterruptedIOException, so it ends up here as accept_timeout.
                String message 
                    = 
                    m_listener.toString() 
                    + ATLIExceptionMessages.ACCEPT_ASYNC_TIMED_OUT_MSG;

                handler.accept_timeout();
            }
            catch (java.net.SocketException e)
            {
                // This catch must come before the IOException catch, because SocketException is a
                // subclass. The reverse order would not compile.
                String message 
                    = 
                    m_listener.toString() 
                    + ATLIExceptionMessages.SOCKET_EXCEPTION_DURING_ACCEPT_ASYNC_MSG 
                    + e;

                IOErrorData error_data = null;
                String reason = null;
                
            	// Only a SocketException whose message equals the socket handler's close message
            	// is reported as CONN_RESET. Any other becomes UNKNOWN_ERROR.
            	if (TCPConnectionSocketHandler.CLOSE_MESSAGE.equals(e.getMessage()))
            	{
                    error_data = new IOErrorData(IOErrorType.CONN_RESET, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0);
            	}
            	else
            	{
                    error_data = new IOErrorData(IOErrorType.UNKNOWN_ERROR, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0);
            	}

                handler.accept_error(error_data);
            }
            catch (java.io.IOException e)
            {
                String message 
                    = 
                    m_listener.toString() 
                    + ATLIExceptionMessages.IO_EXCEPTION_DURING_ACCEPT_ASYNC_MSG 
                    + e;
                
                // Other I/O failures carry no closer type than UNKNOWN_ERROR.
                IOErrorData error_data 
                    = 
                    new IOErrorData(IOErrorType.UNKNOWN_ERROR, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0);
                handler.accept_error(error_data);
            }
            catch (Exception e)
            {
                String message 
                    = m_listener.toString() + ATLIExceptionMessages.EXCEPTION_DURING_ACCEPT_ASYNC + e;
                
                // Any exception not caught above is also reported as UNKNOWN_ERROR, so the handler
                // always gets one callback.
                handler.accept_error
                    (new IOErrorData(IOErrorType.UNKNOWN_ERROR, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
            }
        }

        public synchronized void
        set_expiry(UtcT utc)
        {
            m_expiry = utc;
        }
        
        public synchronized void
        set_handler(AcceptEventHandler handler)
        {
            m_handler = handler;
        }
        
        /**
         * Wakes one thread waiting on this item's monitor.
         */
        public synchronized void
        wakeup()
        {
            notify();
        }
        
        private TCPListenerImpl     	m_listener;
        private AcceptEventHandler      m_handler;
        private UtcT                    m_expiry;
    }

    /**
     * m_state becomes READY only after the server socket is bound. It moves to CLOSED only in
     * close().
     */
    public static final int READY = 1;
    public static final int CLOSED = 2;
    
    /**
     * The host is in byte form and may be null. The port is a signed short.
     */
    public TCPListenerImpl
        (TCPTransportImpl transportImpl, ServerSocketFactory factory, byte[] host, short port)
    {
        // store host
        m_transport  = transportImpl;
        m_local_host = host;
        m_local_port = port;
        
        // Create the server socket.

        int local_port = UnsignedUtility.shift_unsigned_short(m_local_port);
        
        try
        {
            if (host != null)
            {
                // The transport turns the host bytes into the string given to
                // InetAddress.getByName. A name that cannot be resolved fails here.
                m_server_socket = factory.createServerSocket
                    ( local_port,
                      50,
                      java.net.InetAddress.getByName(m_transport.canonic_to_dotted(host)) );
	    }
            else
            {
                // With no host, only the port is passed to the factory.
                m_server_socket = factory.createServerSocket
                    (local_port);
            }

            // Records the port the socket actually bound. The cast to short stores ports above
            // 32767 as negative values, for example 40000 becomes -25536.
            m_local_port = (short)m_server_socket.getLocalPort();
         }
        catch (Exception e)
        {
            // Any failure, including a bad host or a port in use, ends construction with
            // COMM_FAILURE and COMPLETED_NO.
            throw new COMM_FAILURE
                                  ( ATLIExceptionMessages.PROBLEM_CREATING_TCP_LISTENER_MSG + e,
                                    1230246912,
                                    CompletionStatus.COMPLETED_NO );
        }

        m_state = READY;
	m_accept_in_progress = false;
    }
    
    /**
     * Wait for and accept an incoming client connection request.
     * accept() only blocks if no other thread is currently blocking
     * in an accept() call.
     *
     * @param expiry The time expiry by which this operation should
     * complete, prior to which it could be aborted.
     *
     * @return The Connection instance which refers to the newly accepted
     * connection to which a client is now connected.
     *
     * @exception com.gallerel.corba.IT_ATLI.TimeoutExc If the operation is aborted
     * due to expiry before completion. 
     * @exception com.gallerel.corba.IT_ATLI.IOError Local or system_exception.
     */
    public Connection 
    accept(UtcT expiry) 
        throws IOError,
               TimeoutExc
    { 
        String message = null;
        
        if (m_state == READY)
        {
            // A second caller gets IN_PROGRESS at once and does not wait for the first accept.
            if (m_accept_in_progress)
            {
                message 
                    = 
                    toString() + ATLIExceptionMessages.ACCEPT_ALREADY_IN_PROGRESS_MSG;
                
                throw new IOError
                    (message, new IOErrorData(IOErrorType.IN_PROGRESS, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
            }

            // Claimed before the socket call. socket_accept clears it in its finally block on
            // every path.
            m_accept_in_progress = true;
            
            try
            {
                Connection connection = socket_accept(expiry);
                
                // A null result means the cancel socket woke the accept. That, or a state that is
                // no longer READY, falls through to the INVALID_STATE error below with the
                // closed-during-accept message.
                if ((m_state == READY) && (connection != null))
                {
                    return connection;
                }
                else
                {
                    message 
                        = toString() + ATLIExceptionMessages.HAS_BEEN_CLOSED_DURING_ACCEPT_MSG;
                }
            }
            catch (java.io.InterruptedIOException e)
            {
                message 
                    = 
                    toString() + ATLIExceptionMessages.ACCEPT_TIMED_OUT_MSG;
                
                // A timed-out accept is reported as TimeoutExc and not as IOError.
                throw new TimeoutExc(0);
            }
            catch (java.net.SocketException e)
            {
                message 
                    =
                    toString() + ATLIExceptionMessages.SOCKET_EXCEPTION_DURING_ACCEPT_MSG + e;
                
                IOErrorData error_data = null;
                String reason = null;
                
            	// Same mapping as the async path: the close message gives CONN_RESET, anything
            	// else UNKNOWN_ERROR.
            	if (TCPConnectionSocketHandler.CLOSE_MESSAGE.equals(e.getMessage()))
            	{
                    error_data = new IOErrorData(IOErrorType.CONN_RESET, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0);
            	}
            	else
            	{
                    error_data = new IOErrorData(IOErrorType.UNKNOWN_ERROR, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0);
            	}

                throw new IOError(message, error_data);
            }
            catch (java.io.IOException e)
            {
                message 
                    =
                    toString() + ATLIExceptionMessages.IO_EXCEPTION_DURING_ACCEPT_MSG + e;
                
                IOErrorData error_data
                    = new IOErrorData(IOErrorType.UNKNOWN_ERROR, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0);
                throw new IOError(message, error_data);
            }
            catch (Exception e)
            {
                message 
                    = toString() + ATLIExceptionMessages.EXCEPTION_DURING_ACCEPT_MSG + e;
                
                IOErrorData error_data 
                    = new IOErrorData(IOErrorType.UNKNOWN_ERROR, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0);
                throw new IOError(message, error_data);
            }
        }
        
        // message is still null only when the listener was not READY on entry.
        if (message == null)
        {
            message 
                = toString() + ATLIExceptionMessages.INVALID_STATE_FOR_ACCEPT_MSG;
        }
        
        // A listener that is not ready and an accept ended by close() both end with INVALID_STATE.
        throw new IOError(message, new IOErrorData(IOErrorType.INVALID_STATE, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }

    public void
    accept_async
        (UtcT expiry, AcceptEventHandler handler)
    {
	boolean invalid_state = false;
	boolean already_in_progress = false;
    boolean enqueue = false;

    // The state check and the claim of the flag happen under one lock, so two concurrent calls
    // cannot both queue an item.
    synchronized (mutex())
    {
        if (m_state == READY)
        {
            if (m_accept_in_progress)
            {
                already_in_progress = true;
            }
            else
            {
                m_accept_in_progress = true;
                enqueue = true;
            }
        }
        else
        {
            invalid_state = true;
        }
    }

    // The handler is called outside the lock, so a callback can re-enter the listener without
    // blocking on the mutex.
    if (enqueue)
    {
        AcceptWorkItem workItem = new AcceptWorkItem(this);
        workItem.set_expiry(expiry);
        workItem.set_handler(handler);

        // If the executor refuses the item, m_accept_in_progress is cleared here, because
        // socket_accept will not run.
        if (!m_transport.get_workqueue_executor().execute(workItem))
        {
            synchronized (mutex())
            {
                m_accept_in_progress = false;
            }
            // The refused request is reported as NO_RESOURCES once the flag is released, so a
            // later accept can be tried.
            handler.accept_error(new IOErrorData(IOErrorType.NO_RESOURCES, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
        }
    }
    else if (already_in_progress)
    {
        String message 
            = toString() + ATLIExceptionMessages.ACCEPT_ALREADY_IN_PROGRESS_MSG;

        // Reported on the caller's thread before this method returns. No work item is created.
        handler.accept_error
            (new IOErrorData(IOErrorType.IN_PROGRESS, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }
    else if (invalid_state)
    {
        String message 
            = toString() + ATLIExceptionMessages.INVALID_STATE_FOR_ACCEPT_ASYNC_MSG;

        // A closed listener fails the request with INVALID_STATE and does not queue it.
        handler.accept_error(new IOErrorData(IOErrorType.INVALID_STATE, IOErrorMinorCode.UNKNOWN_MINOR_CODE, 0, 0));
    }
    }

    /**
     * Close the Listener, so that no further connections
     * can be accepted. An accept which is currently in progress
     * is cancelled.
     */
    public void 
    close()
    { 
        boolean socket_state_change = false;
	boolean accept_in_progress = false;
        // Only the first close of a READY listener does any work. Later calls find it CLOSED and
        // return.
        synchronized (mutex())
	{
	    if (m_state == READY)
	    {
		m_state = CLOSED;
		socket_state_change = true;
		if (m_accept_in_progress)
		{
		    accept_in_progress = true;
		}
	    }
	}

	// Cancelling comes before the server socket is closed, while the socket can still take the
	// self-connection.
	if (accept_in_progress)
	{
	    cancel_accept();
	}
	
	if (socket_state_change)
	{
	    try
	    {
	        // Closing also makes a still-blocked accept fail with a SocketException. Failures
	        // while closing are ignored.
	        m_server_socket.close();
        }
        catch (java.io.IOException e)
        {
        }
    	}
    }
    
    /**
     * Return local host on which this listener is listening.
     *
     * @return Local host.
     */
    public byte[]
    local_host() 
    { 
        return m_local_host; 
    }
    
    /**
     * Return local port to which this listener is bound.
     *
     * @return Local port.
     */
    public short
    local_port() 
    { 
        return m_local_port; 
    }
    
    
    /**
     * The listener's own monitor guards m_state, m_accept_in_progress and m_cancel_socket.
     */
    final Object mutex()
    {
	return this;
    }
    
    /**
     * Return the priority of this listener.
     *
     * @return The transport priority.
     */
    public short
    priority() 
    { 
        // Stays 0 until the setter is called.
        return m_priority; 
    }
    
    public void
    priority(short priority)
    {
        m_priority = priority;
    }
    
    public void
    cancel_accept()
    {
        boolean needs_cancel = false;
        synchronized (mutex())
	{
	    // Skipped when no accept is running or a cancel socket is already open.
	    if (m_accept_in_progress && (m_cancel_socket == null))
	    {
	        needs_cancel = true; 
	    }
	}
	
        if (needs_cancel)
        {
            // connect to ourselves to wake up the blocked accept
            try
            {
                synchronized (mutex())
                {
                    // Connects to the local host on the listener's port. socket_accept recognizes
                    // this connection and discards it. If the connect fails, the error is ignored
                    // and the accept runs until its timeout.
                    m_cancel_socket = new java.net.Socket(java.net.InetAddress.getLocalHost(), m_server_socket.getLocalPort());
                }
	    }
	    catch (java.lang.Exception e)
	    {
	    }
        }
    }
    
    private void
    set_socket_timeout(UtcT expiry)
        throws java.net.SocketException
    {
        int timeout = 0;
    
        // The result is passed to setSoTimeout, which takes milliseconds.
        long short_remaining_time 
            = UTCUtility.short_remaining_time(expiry);
        
        int short_int = (int)short_remaining_time;
        
        // A time too large for an int becomes 0, which Java treats as waiting forever.
        if (short_remaining_time > Integer.MAX_VALUE)
        {
            timeout = 0;  // signifying no timeout
        }
        else if (short_int < 0)
        {
            // expired
            timeout = 1;
        }
        else
        {
            // valid timeout
            timeout = (int)short_remaining_time;
        }
        
        m_server_socket.setSoTimeout(timeout);
    }

    private Connection 
        socket_accept(UtcT expiry)
        throws java.io.InterruptedIOException,
               java.net.SocketException,
               java.io.IOException
    {
        Connection connection = null;
        try
        {
            // The timeout is set again on every call, because blocking and async accepts share one
            // server socket.
            set_socket_timeout(expiry);
            
            java.net.Socket accept_socket = null;
            accept_socket = m_server_socket.accept();
    
            // a connection from our own cancel socket only wakes up the accept
            synchronized (mutex())
            {
            // All four endpoint values must match the cancel socket's reverse ends before the
            // connection is treated as the wake-up connection.
            if ((m_cancel_socket != null)
    	        &&
    	        (accept_socket.getPort() == m_cancel_socket.getLocalPort())
    	        &&
    	        (accept_socket.getLocalPort() == m_cancel_socket.getPort())
    	        &&
    	        (accept_socket.getInetAddress().equals(m_cancel_socket.getLocalAddress()))
        	    &&
        	    (accept_socket.getLocalAddress().equals(m_cancel_socket.getInetAddress()))		
    	    )
            {
        		// Closed and cleared so a later cancel_accept can open a new one. The method then
        		// returns null.
        		m_cancel_socket.close();
        		m_cancel_socket = null;
            }
            else
            {
                connection = new TCPConnectionImpl(m_transport, accept_socket);
            }
            }
        }
        finally
        {
            // Runs on success, timeout and error alike, so the next accept is never refused as
            // IN_PROGRESS.
            synchronized (mutex())
    	    {
                m_accept_in_progress = false;
    	    }
        }

        return connection;
    }

    private int 
    state()
    {
        return m_state;
    }
    
    public String toString()
    {
        // Used as the prefix of every error message built above.
        return "TCPListenerImpl:" 
            + ATLIExceptionMessages.LOCAL_HOST_MSG 
            + ArrayUtility.arrayToString(m_local_host) 
            + ATLIExceptionMessages.LOCAL_PORT_MSG 
            + m_local_port;
    }

    private int   m_state;
    private ServerSocket              m_server_socket;
    private TCPTransportImpl      m_transport;
    private byte[]                    m_local_host;
    private short                     m_local_port;
    private short                     m_priority;
    /**
     * True from the claim in accept or accept_async until socket_accept finishes.
     */
    private boolean                   m_accept_in_progress;
    /**
     * Non-null only while a wake-up connection is pending.
     */
    private Socket                    m_cancel_socket;
}
