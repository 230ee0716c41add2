package com.gallerel.corba.atli.tcp;

import com.gallerel.common.misc.ArrayUtility;
import com.gallerel.common.misc.UnsignedUtility;
import com.gallerel.common.time.UTCTimedWait;
import com.gallerel.common.time.UTCUtility;
import com.gallerel.corba.IT_ATLI.BuffVectorHolder;
import com.gallerel.corba.IT_ATLI.DataBufferHolder;
import com.gallerel.corba.IT_ATLI.EndOFStream;
import com.gallerel.corba.IT_ATLI.IOError;
import com.gallerel.corba.IT_ATLI.IOErrorData;
import com.gallerel.corba.IT_ATLI.IOErrorMinorCode;
import com.gallerel.corba.IT_ATLI.IOErrorType;
import com.gallerel.corba.IT_ATLI.ReadEventHandler;
import com.gallerel.corba.IT_ATLI.TimeoutExc;
import com.gallerel.corba.IT_ATLI.WriteEventHandler;
import com.gallerel.corba.IT_ATLI_TCP.TCPConnection;
import com.gallerel.corba.atli.SocketFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.TimeBase.UtcT;

/*****************************************************************************/
/** TCPConnection is created by TCPTransport for an outgoing connection or
   for an accepted incoming Socket. The connection is associated with a
   single Socket and delegates its reads and writes to its current state.

   Resources are released with the close() operation. When called, it
   flushes and closes the socket, and puts the connection into the
   CLOSED state.                                                             */
/*****************************************************************************/
public class TCPConnectionImpl extends LocalObject implements TCPConnection
{
    /*************************************************************************/
    /* Constructor used to open new connections                              */
    /*************************************************************************/
    public TCPConnectionImpl(TCPTransportImpl transport,
	SocketFactory socket_factory,
	byte[] local_host,
	short local_port,
	byte[] remote_host,
	short remote_port,
	UtcT expiry) throws TimeoutExc, IOError {

	// UNBOUND marks that no wait has begun; the completion callback can run before the constructor
	// reaches the synchronized block, and the check against UNBOUND there tells the two orders
	// apart.
	m_connection_establishment_state = ConnectionEstablishmentState.UNBOUND;

	m_socket_factory = socket_factory;

	m_transport = transport;

	m_local_host = local_host;

	m_local_port = local_port;

	// Ports arrive as signed shorts, so a port above 32767 is negative here; widening it unsigned
	// gives the real value, e.g. (short)-1 becomes 65535.
	int local_port_unsigned = UnsignedUtility.shift_unsigned_short(m_local_port);

	m_remote_host = remote_host;

	m_remote_port = remote_port;

	int remote_port_unsigned = UnsignedUtility.shift_unsigned_short(m_remote_port);

	m_expiry = expiry;

	// Now try to create the socket.

	try
	{
	    // Both hosts are converted up front so that a lookup failure lands in the catch below and
	    // is reported as CONN_REFUSED.
	    String remote_address = m_transport.canonic_to_dotted(m_remote_host);
	    String local_address = m_transport.canonic_to_dotted(m_local_host);

	    // If the expiry time is infinity or null, we just create the socket in the current
	    // thread.

	    if (UTCUtility.is_infinite_time(expiry) || expiry == null)
	    {
			// With no usable deadline the connect blocks the calling thread for as long as the
			// socket factory takes.
			m_socket = m_socket_factory.createSocket(
				InetAddress.getByName(remote_address),
				remote_port_unsigned,
				InetAddress.getByName(local_address),
				local_port_unsigned);

			m_connection_establishment_state = ConnectionEstablishmentState.SUCCESS;
	    }
	    else
	    {
			// Hand the connection creation to a work item. It may complete after the timeout,
			// and this connection will be notified of its creation. The connection
			// may or may not still want the Socket.

			if (UTCUtility.short_remaining_time(expiry) < 0)
			{
				// The deadline has already passed, so no work item is created and the constructor
				// ends by throwing TimeoutExc.
				m_connection_establishment_state = ConnectionEstablishmentState.TIMED_OUT;
			}
			else
			{
				// The work item is handed this connection and reports back through
				// connection_creation_attempt_complete, possibly on another thread and possibly
				// after this constructor has given up.
				ConnectionCreationWorkItemImpl work_item =
					m_transport.get_connection_creation_attempt(
							remote_address,
							remote_port_unsigned,
							local_address,
							local_port_unsigned,
							this);

				// The work item is the lock shared with the completion path; checking the state
				// and starting the wait under it prevents a wake-up from being lost between the
				// two.
				synchronized (work_item)
				{
					// If the state is no longer UNBOUND, the attempt finished before this thread
					// took the lock, so there is nothing to wait for and the result is used
					// directly.
					if (m_connection_establishment_state == ConnectionEstablishmentState.UNBOUND)
					{
						m_connection_establishment_state = ConnectionEstablishmentState.WAITING;

						//  Wait for connection to succeed or the timeout to expire.

						m_timed_wait = new UTCTimedWait(
							work_item); // Mutex to hold while waiting.

						// The wait ends when the expiry passes or when wake() is called from
						// connection_creation_attempt_complete.
						m_timed_wait.wait(expiry);

						// After an expiry the state becomes TIMED_OUT and the work item is
						// cancelled; a Socket the item still produces later is assigned to
						// m_socket but no handlers are created for it.
						if (m_timed_wait.expired())
						{
							m_connection_establishment_state = ConnectionEstablishmentState.TIMED_OUT;

							// Tell the work item that we've given up waiting.

							work_item.cancel();
						}
						else if (m_connection_establishment_state == ConnectionEstablishmentState.FAILURE)
						{
							// The stored exception is thrown here, but the catch below turns it
							// into a CONN_REFUSED IOError, so callers never see the original
							// exception type.
							throw m_connection_creation_exception;
						}
					}
					else if (m_connection_establishment_state == ConnectionEstablishmentState.FAILURE)
					{
						throw m_connection_creation_exception;
					}
				}
			}
	    }
	}
	catch (Exception e)
	{
	    // The hostname cannot be looked up or the socket cannot be created
	    // for another reason.

	    throw new IOError(new IOErrorData(IOErrorType.CONN_REFUSED,
		IOErrorMinorCode.UNKNOWN_MINOR_CODE,
		0,
		0));
	}

	// This is tested after the try block so that TimeoutExc is not caught and turned into an
	// IOError there.
	if (m_connection_establishment_state == ConnectionEstablishmentState.TIMED_OUT)
	{
	    throw new TimeoutExc(0);
	}
	else if (m_connection_establishment_state == ConnectionEstablishmentState.SUCCESS)
	{
	    // Create the socket handler and i/o handler.

	    m_socket_handler = new TCPConnectionSocketHandler(this);

	    m_io_handler = new TCPConnectionIOHandler(this);

	    // Handlers and the connected state exist only on SUCCESS; in any other state m_state stays
	    // null and the state-delegating methods would throw NullPointerException.
	    m_state = TCPConnectionConnectedState.instance();
	}
    }

    /*************************************************************************/
    /* constructor used to create a connection to an incoming connection     */
    /*************************************************************************/
    public TCPConnectionImpl(TCPTransportImpl transport,
	Socket socket)
    {
	m_transport = transport;

	m_socket = socket;

	// Port values are narrowed to short to match the outgoing constructor; the accessors return
	// them signed.
	m_local_host = m_socket.getLocalAddress().getAddress();

	m_local_port = (short)m_socket.getLocalPort();

	m_remote_host = m_socket.getInetAddress().getAddress();

	m_remote_port = (short)m_socket.getPort();

	// Create socket and I/O handlers.

	m_socket_handler = new TCPConnectionSocketHandler(this);
	
	m_io_handler = new TCPConnectionIOHandler(this);

	// Set initial state.

	m_state = TCPConnectionConnectedState.instance();
    }

    /*************************************************************************/
    /* Change state to the specified state                                   */
    /*************************************************************************/
    protected void change_state(TCPConnectionState state)
    {
	// The connection object itself is the monitor, so external code that synchronizes on this
	// instance competes with state changes.
	synchronized (mutex())
	{
	    m_state = state;
	}
    }

    public void close()
    {
	synchronized (mutex())
	{
	    // State 5 is moved to the closed state without touching the socket; for state 4 nothing at
	    // all is done.
	    if (state() == 5)
	    {
		change_state(TCPConnectionClosedState.instance());
	    }
	    else if (state() != 4)
	    {
		try
		{
		    // The state changes before the flush and close, so the connection counts as closed
		    // even when they throw; their IOException is discarded.
		    change_state(TCPConnectionClosedState.instance());

		    /* Note, we call flush first to make sure the data 
		       is written on the socket before the
		       socket is closed. */

		    try
		    {
			m_socket.getOutputStream().flush();
		    }
		    finally
		    {
			m_socket.close();
		    }
		}
		catch (IOException e)
		{
		}
	    }
	}
    }

    /*************************************************************************/
    /* When a solicit connection is completed, this operation is called by   */
    /* the connection creation work item. The socket is either connected     */
    /* or the exception describes the reason the connection could not be     */
    /* created.                                                              */
    /*************************************************************************/
    protected void connection_creation_attempt_complete(Socket socket,
	Exception exception)
    {
	// Only a caller that is still waiting needs to be woken up.

	boolean was_waiting = (m_connection_establishment_state == ConnectionEstablishmentState.WAITING);

	// A non-null socket means success and the exception argument is ignored; a null socket means
	// failure and the exception is stored for the constructor to throw.
	if (socket != null)
	{
	    m_socket = socket;

	    m_connection_establishment_state = ConnectionEstablishmentState.SUCCESS;
	}
	else
	{
	    m_connection_creation_exception = exception;

	    m_connection_establishment_state = ConnectionEstablishmentState.FAILURE;
	}

	// If we are in a waiting state, wake the waiter up.

	if (was_waiting)
	{
	    // Only wakes a constructor that is still in WAITING; if the attempt completes first, the
	    // state alone tells the constructor the outcome.
	    m_timed_wait.wake();
	}
    }

    /*************************************************************************/
    /* Returns the I/O handler used by this connection                       */
    /*************************************************************************/
    protected TCPConnectionIOHandler get_io_handler()
    {
	return m_io_handler;
    }

    /*************************************************************************/
    /* Returns the socket associated with this connection                    */
    /*************************************************************************/
    public Socket get_socket()
    {
	return m_socket;
    }

    /*************************************************************************/
    /* Returns the socket factory associated with this connection            */
    /*************************************************************************/
    public SocketFactory get_socket_factory()
    {
	return m_socket_factory;
    }

    /*************************************************************************/
    /* Returns the socket handler used for this connection                   */
    /*************************************************************************/
    protected TCPConnectionSocketHandler get_socket_handler()
    {
	return m_socket_handler;
    }

    /*************************************************************************/
    /* Returns the socket transport associated with this connection           */
    /*************************************************************************/
    protected TCPTransportImpl get_transport()
    {
	return m_transport;
    }

    /*************************************************************************/
    /* Returns the keep_alive flag                                           */
    /*************************************************************************/
    public boolean keep_alive()
    {
	return m_keep_alive;
    }

    /*************************************************************************/
    /* Sets the keep_alive flag                                              */
    /*************************************************************************/
    public void keep_alive(boolean flag)
    {
	m_keep_alive = flag;
    }

    /*************************************************************************/
    /* Returns the local host address                                        */
    /*************************************************************************/
    public byte[] local_host()
    {
	return m_local_host;
    }

    /*************************************************************************/
    /* Returns the local port number                                         */
    /*************************************************************************/
    public short local_port()
    {
	return m_local_port;
    }

    /*************************************************************************/
    /* Returns a reference to our mutex                                      */
    /*************************************************************************/
    private final Object mutex()
    {
	return this;
    }

    /*************************************************************************/
    /* Returns the no_delay flag                                             */
    /*************************************************************************/
    public boolean no_delay()
    {
	return m_no_delay;
    }

    /*************************************************************************/
    /* Sets the no_delay flag on the socket                                  */
    /*************************************************************************/
    public void no_delay(boolean flag)
    {
	try
	{
	    // The cached flag changes only if the socket accepts the option, so after a failure the
	    // getter still returns the last value that was set.
	    m_socket.setTcpNoDelay(flag);

	    m_no_delay = flag;
	}
	catch (Exception e)
	{
	    // Failures to set the option are ignored.
	}
    }

    /*************************************************************************/
    /* Get the transport specific priority                                   */
    /*************************************************************************/
    public short priority()
    {
	return m_priority;
    }

    /*************************************************************************/
    /* Set the transport specific priority                                   */
    /*************************************************************************/
    public void priority(short value)
    {
	m_priority = value;
    }

    public void read(DataBufferHolder data,
	int start,
	int length,
	int cid,
	UtcT expiry,
	IntHolder nbytes)
	throws IOError, TimeoutExc, EndOFStream
    {
	// Every I/O operation is routed through the current state object, so what happens depends on
	// the state: in a shut-down state the call fails, otherwise it is passed on to the I/O
	// handler.
	m_state.read(this, data, start, length, cid, expiry, nbytes);
    }

    public void read_async(DataBufferHolder data,
	int start,
	int length,
	int cid,
	UtcT expiry,
	ReadEventHandler handler)
    {
	m_state.read_async(this, data, start, length, cid, expiry, handler);
    }

    public void read_vector(BuffVectorHolder data,
	int mtu,
	int cid,
	UtcT expiry,
	IntHolder bytes_read)
		throws IOError, EndOFStream, TimeoutExc
    {
	// The flags argument is always 0 from this entry point.
	m_state.readv(this, data, mtu, cid, 0, expiry, bytes_read);
    }

    public void readv_async(BuffVectorHolder data,
	int mtu,
	int cid,
	UtcT expiry,
	ReadEventHandler handler)
    {
	m_state.readv_async(this, data, mtu, cid, 0, expiry, handler);
    }

    /*************************************************************************/
    /* Returns the recv_buffer_size value                                    */
    /*************************************************************************/
    public int recv_buffer_size()
    {
	return m_recv_buffer_size;
    }

    /*************************************************************************/
    /* Sets the recv_buffer_size on the socket                               */
    /*************************************************************************/
    public void recv_buffer_size(int size)
    {
	try
	{
	    // The cached size changes only if the socket accepts it; the getter returns 0 until a set
	    // succeeds.
	    m_socket.setReceiveBufferSize(size);

	    m_recv_buffer_size = size;
	}
	catch (Exception e)
	{
	    // Failures to set the option are ignored.
	}
    }

    /*************************************************************************/
    /* Returns the remote host address                                       */
    /*************************************************************************/
    public byte[] remote_host()
    {
	return m_remote_host;
    }

    /*************************************************************************/
    /* Returns the remote port number                                        */
    /*************************************************************************/
    public short remote_port()
    {
	return m_remote_port;
    }

    /*************************************************************************/
    /* Returns the send_buffer_size value                                    */
    /*************************************************************************/
    public int send_buffer_size()
    {
	return m_send_buffer_size;
    }

    /*************************************************************************/
    /* Sets the send_buffer_size on the socket                               */
    /*************************************************************************/
    public void send_buffer_size(int size)
    {
	try
	{
	    // As with the receive size, a rejected value leaves the cached size as it was.
	    m_socket.setSendBufferSize(size);

	    m_send_buffer_size = size;
	}
	catch (Exception e)
	{
	    // Failures to set the option are ignored.
	}
    }

    public void shutdown_reads()
    {
	m_state.shutdown_reads(this);
    }

    public void shutdown_writes()
    {
	m_state.shutdown_writes(this);
    }

    /*************************************************************************/
    /* Returns the state id for the current state                            */
    /*************************************************************************/
    protected int state()
    {
	// State ids used by close(): 2 is no reads, 3 is no writes, and 4 and 5 are tested there.
	return m_state.state();
    }

    public String toString()
    {
	return new StringBuffer("TCPConnectionImpl: local host = ")
	    .append(ArrayUtility.arrayToString(m_local_host))
	    .append(", local port = ")
	    .append(m_local_port)
	    .append(" remote host = ")
	    .append(ArrayUtility.arrayToString(m_remote_host))
	    .append(", remote port = ")
	    .append(m_remote_port)
	    .toString();
    }

    public void write(DataBufferHolder data, int start, int length, UtcT expiry)
	throws IOError, TimeoutExc
    {
	m_state.write(this, data, start, length, expiry);
    }

    public void write_async(DataBufferHolder data,
	int start,
	int length,
	UtcT expiry,
	WriteEventHandler handler)
    {
	m_state.write_async(this, data, start, length, expiry, handler);
    }

    public void write_vector(BuffVectorHolder data, int cid, UtcT expiry)
	throws IOError, TimeoutExc
    {
	// The flags argument is always 0 from this entry point.
	m_state.writev(this, data, cid, 0, expiry);
    }

    public void writev_async(BuffVectorHolder data,
	int cid,
	UtcT expiry,
	WriteEventHandler handler)
    {
	m_state.writev_async(this, data, cid, 0, expiry, handler);
    }

    /*************************************************************************/
    /* Members                                                               */
    /*************************************************************************/

    private TCPTransportImpl m_transport;
    private Socket m_socket;
    private TCPConnectionSocketHandler m_socket_handler;
    private TCPConnectionIOHandler m_io_handler;
    private TCPConnectionState m_state;
    private byte[] m_local_host;
    private short m_local_port;
    private byte[] m_remote_host;
    private short m_remote_port;
    private UtcT m_expiry;
    private short m_priority;
    private boolean m_no_delay = false;
    private boolean m_keep_alive = false;
    private boolean m_is_stream_socket = false;
    private int m_recv_buffer_size;
    private int m_send_buffer_size;
    private SocketFactory m_socket_factory;
    private UTCTimedWait m_timed_wait;
    private Exception m_connection_creation_exception;
    private byte m_connection_establishment_state;

    /*************************************************************************/
    //  private constants                                          //
    /*************************************************************************/
    interface ConnectionEstablishmentState
    {
		/**
		 * These values are compared only with each other, so only their distinctness matters.
		 */
		byte UNBOUND = 0;
		byte WAITING = 1;
		byte TIMED_OUT = 2;
		byte FAILURE = 3;
		byte SUCCESS = 4;
    };
};
