/*
 * Implements the TCP transport: it converts host addresses between dotted strings, byte
 * ("canonic") arrays and host names, creates connections and listeners through one inner socket
 * factory, and formats IOErrorData for printing. The constructor builds a WorkQueueExecutor from
 * the ORB and submits the TimeOutScheduler to it; get_timeoutscheduler exposes that scheduler to
 * other classes. Pending connection attempts are kept in a map keyed by ConnectionCreationKey.
 * get_connection_creation_attempt either lets a connection adopt a pending work item with the same
 * four parameters or queues a new one, and connection_creation_attempt_complete removes the entry.
 * Both methods lock the map object itself. Service-name lookups always throw NO_IMPLEMENT.
 */
package com.gallerel.corba.atli.tcp;

import com.gallerel.common.misc.UnsignedUtility;
import com.gallerel.common.timeout.TimeOutScheduler;
import com.gallerel.corba.IT_ATLI.IOError;
import com.gallerel.corba.IT_ATLI.IOErrorData;
import com.gallerel.corba.IT_ATLI.IOErrorMinorCode;
import com.gallerel.corba.IT_ATLI.IOErrorType;
import com.gallerel.corba.IT_ATLI.TimeoutExc;
import com.gallerel.corba.IT_ATLI_TCP.DomainNotFound;
import com.gallerel.corba.IT_ATLI_TCP.InvalidAddress;
import com.gallerel.corba.IT_ATLI_TCP.ServiceNotFound;
import com.gallerel.corba.IT_ATLI_TCP.TCPConnection;
import com.gallerel.corba.IT_ATLI_TCP.TCPListener;
import com.gallerel.corba.IT_ATLI_TCP.TCPTransport;
import com.gallerel.corba.atli.ServerSocketFactory;
import com.gallerel.corba.atli.SocketFactory;
import com.gallerel.corba.util.WorkQueueExecutor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.TimeBase.UtcT;

/**
 * Implementation of IT_ATLI_TCP::TCPTransport.
 */
public class TCPTransportImpl
    extends LocalObject
    implements TCPTransport
{
    /**
     * Fixed transport name returned by name().
     */
    public static final String TRANSPORT_NAME = "IT_ATLI_TCPTransport";

    // possible states
    public static final int TRANSPORT_CREATED  = 0;
    public static final int TRANSPORT_WAITING  = 1;
    public static final int TRANSPORT_WORKING  = 2;
    public static final int TRANSPORT_SHUTDOWN = 3;
    
    // state of this object
    private int m_state; 

    /**
     * Per-ORB plugin state; the constructor reads only its ORB from it, to build the work queue
     * executor.
     */
    private TCPPlugInPerORBState m_orb_data;

    // has the transport been shutdown
    private boolean m_shutdown = false;
    
    // if ipv6 is enabled
    private boolean m_ipv6_stat = false;

    // work queue executor for the timeout scheduler and connection creation requests
    private WorkQueueExecutor m_workqueue_executor;

    // for creation of listeners and connections
    private SocketFactory m_socket_factory;
    /**
     * Holds the same TCPSocketFactory object as m_socket_factory, seen through its other
     * interface.
     */
    private ServerSocketFactory m_server_socket_factory;

    // timeout scheduler
    private TimeOutScheduler m_timeoutscheduler;

    // map of parameters to continuations for connection
    // creation requests.    
    private HashMap m_inprogress_connection_creation_map;

    /**
     * orb_data must be non-null, since the constructor immediately asks it for the ORB.
     */
    public TCPTransportImpl(TCPPlugInPerORBState orb_data)
    {
        m_orb_data = orb_data;
        m_shutdown = false;
        m_ipv6_stat = false;
        
        m_state = TRANSPORT_CREATED;

        m_workqueue_executor = new WorkQueueExecutor(m_orb_data.get_orb());

        m_socket_factory        = new TCPSocketFactory();
        // The cast cannot fail because TCPSocketFactory implements both SocketFactory and
        // ServerSocketFactory, so connections and listeners share one factory object.
        m_server_socket_factory = (ServerSocketFactory)m_socket_factory;
        m_timeoutscheduler = new TimeOutScheduler();
        // The scheduler is submitted here, before any connection or listener exists, so it is
        // already with the executor by the time anything fetches it through get_timeoutscheduler.
        m_workqueue_executor.execute(m_timeoutscheduler);
        
        // create the map of parameters to work items in progress.
        m_inprogress_connection_creation_map = new HashMap();
    } 

    /**
     * Convert a host address in canonic format to a string.
     */
    public String canonic_to_dotted (byte [] canonic_address) {
        // Null or empty input is rejected before the loop, which needs at least one byte to write
        // the final element after it.
        if (canonic_address == null || canonic_address.length == 0) {
            throw new BAD_PARAM (ATLIExceptionMessages.CANONIC_ADDRESS_INVALID_MSG,
                                 1230246912,
                                 CompletionStatus.COMPLETED_NO);
        }
        String result = "";
        int i = 0;
        // Every byte except the last is turned into a number by
        // UnsignedUtility.shift_unsigned_byte and followed by a dot. The loop leaves i on the last
        // index, which the next line appends without a dot, so four bytes give four numbers joined
        // by three dots.
        for (i = 0; i < canonic_address.length - 1; i++) {
            result += String.valueOf(UnsignedUtility.shift_unsigned_byte(canonic_address[i])) + ".";
        }
        result += String.valueOf(UnsignedUtility.shift_unsigned_byte(canonic_address[i]));

        // Round-trip check: the dotted text is parsed back by dotted_to_canonic, which itself
        // throws BAD_PARAM if InetAddress does not reproduce the text exactly. The result is then
        // compared with the input, so only byte arrays that survive the round trip are accepted.
        byte [] result_2 = dotted_to_canonic (result);
        // Both byte arrays are turned into Strings with the same default charset, so equal byte
        // contents give equal strings.
        if (!new String(canonic_address).equals(new String(result_2))) 
        {
            throw new BAD_PARAM (ATLIExceptionMessages.CANONIC_ADDRESS_INVALID_MSG,
                                 1230246912,
                                 CompletionStatus.COMPLETED_NO);
        }
        else 
        {
            return result;
        }
    }
    
    /**
     * Convert host address in canonic format to host name.
     */
    public String [] canonic_to_name (byte [] canonic_address, UtcT timeout) throws DomainNotFound {
        // Both failure paths, a malformed byte address (BAD_PARAM from canonic_to_dotted) and a
        // failed lookup, surface as DomainNotFound with an empty message. The timeout argument is
        // not used.
        try {
            String dotted = canonic_to_dotted (canonic_address);
            InetAddress [] addresses = InetAddress.getAllByName (dotted);
            if (addresses == null) {
                throw new DomainNotFound (dotted);
            } else {
                String [] result = new String[addresses.length];
                for (int i = 0; i < addresses.length; i++) {
                    // getHostName on an address built from a literal may do a reverse lookup, and
                    // gives the address text back when no name is found.
                    result[i] = addresses [i].getHostName();
                }
                return result;
            }
        } catch (BAD_PARAM e) {
            throw new DomainNotFound ("");
        } catch (UnknownHostException e) {
            throw new DomainNotFound ("");
        }
    }
    
   
    /**
     * Removes a completed connection creation attempt from the
     * map of attempts in progress.
     */
    public void connection_creation_attempt_complete(ConnectionCreationKey key) 
    {
        // Locks the same map object that get_connection_creation_attempt locks, so a removal
        // cannot fall between its lookup and its put.
        synchronized(m_inprogress_connection_creation_map) 
        {
            m_inprogress_connection_creation_map.remove(key);
        }
    }


    // IDL operations

    public TCPConnection create_connection (byte [] remote_address,
                                            short remote_port,
                                            byte [] local_address,
                                            short local_port,
                                            UtcT connect_timeout
                                            ) throws IOError, TimeoutExc 
    {
        // Each call makes a new TCPConnectionImpl, passing this transport, the shared factory and
        // the caller's arguments unchanged; the connecting work is left to that constructor.
        SocketFactory sf = m_socket_factory;
        return new TCPConnectionImpl (this, sf, remote_address, remote_port, 
                    local_address, local_port, connect_timeout);
    }


    public TCPListener create_listener (byte [] local_address,
                                        short local_port) throws IOError 
    {
        // Like create_connection: each call makes a new TCPListenerImpl with this transport, the
        // shared factory and the caller's arguments.
        ServerSocketFactory sf = m_server_socket_factory;
        return new TCPListenerImpl (this, sf, local_address, local_port);
    }


    public byte [] dotted_to_canonic (String dotted_address) {
        InetAddress addr = null;
    
        try {
            addr = InetAddress.getByName(dotted_address);
            if (addr.getHostAddress().equals(dotted_address)) 
            {
                return addr.getAddress();
            } 
        } catch (UnknownHostException e)
        {
            // Could not resolve dotted_address by any means - fall through
            // and throw BAD_PARAM
        }

        // If we've got this far then dotted_address must be illegal, so 
        // throw BAD_PARAM        

        throw new BAD_PARAM (ATLIExceptionMessages.DOTTED_ADDRESS_MSG +
                             dotted_address +
                             ATLIExceptionMessages.IS_INVALID_MSG,
                             1230246912,
                             CompletionStatus.COMPLETED_NO);
    }
    
    /**
     * Maps IOErrorMinorCode values 1 to 35 to fixed names, with the number appended in
     * parentheses; for example, 8 gives "END_OF_STREAM (8)". Any other value, including 0 and
     * negatives, gives "UNKNOWN_MINOR_CODE (n)".
     */
    private String error_minor_code_to_string(IOErrorMinorCode code) {
        switch(code.value()) {
        case 1 : return "ERROR_INITIALIZING_TLS_TOOLKIT" + " (" + code.value() + ")";
        case 2 : return "ERROR_SETTING_CERT_FILE" + " (" + code.value() + ")";  
        case 3 : return "ERROR_SETTING_PRIVATE_KEY_FILE" + " (" + code.value() + ")";
        case 4 : return "ERROR_LOADING_TRUSTED_CAS" + " (" + code.value() + ")";
        case 5 : return "INCORRECT_PRIVATE_KEY" + " (" + code.value() + ")";
        case 6 : return "INVALID_PASSWORD" + " (" + code.value() + ")";
        case 7 : return "NO_MEMORY" + " (" + code.value() + ")";
        case 8 : return "END_OF_STREAM" + " (" + code.value() + ")";
        case 9 : return "INCORRECT_PROTOCOL" + " (" + code.value() + ")";
        case 10 : return "NO_CERTIFICATE" + " (" + code.value() + ")";
        case 11 : return "NO_RENEGOTIATION" + " (" + code.value() + ")";
        case 12 : return "USER_CANCELED" + " (" + code.value() + ")" ;
        case 13 : return "UNABLE_TO_NEGOTIATE_CIPHERSUITE" + " (" + code.value() + ")";
        case 14 : return "BAD_RECORD_MAC" + " (" + code.value() + ")";
        case 15 : return "DECODE_ERROR" + " (" + code.value() + ")";
        case 16 : return "DECOMPRESSION_FAILURE" + " (" + code.value() + ")";
        case 17 : return "DECRYPT_ERROR" + " (" + code.value() + ")" ;
        case 18 : return "DECRYPTION_FAILED" + " (" + code.value() + ")";
        case 19 : return "RECORD_OVERFLOW" + " (" + code.value() + ")";
        case 20 : return "UNEXPECTED_MESSAGE" + " (" + code.value() + ")";
        case 21 : return "CERTIFICATE_UNKNOWN" + " (" + code.value() + ")";
        case 22 : return "CERTIFICATE_DECODE_ERROR" + " (" + code.value() + ")" ;
        case 23 : return "CERTIFICATE_SIGNED_BY_UNKNOWN_CA" + " (" + code.value() + ")";
        case 24 : return "UNSUPPORTED_CERTIFICATE" + " (" + code.value() + ")";
        case 25 : return "CERTIFICATE_EXPIRED" + " (" + code.value() + ")" ;
        case 26 : return "CERTIFICATE_REVOKED" + " (" + code.value() + ")";
        case 27 : return "BAD_CERTIFICATE" + " (" + code.value() + ")" ;
        case 28 : return "CERTIFICATE_SIGNED_BY_NON_CA_CERTIFICATE" + " (" + code.value() + ")" ;
        case 29 : return "CERTIFICATE_CHAIN_TOO_LONG" + " (" + code.value() + ")" ;
        case 30 : return "TOOLKIT_ERROR" + " (" + code.value() + ")" ;
        case 31 : return "EXPORT_RESTRICTION" + " (" + code.value() + ")" ;
        case 32 : return "ACCESS_DENIED" + " (" + code.value() + ")" ;
        case 33 : return "CERTIFICATE_FAILED_CONSTRAINTS_VALIDATION" + " (" + code.value() + ")" ;
        case 34 : return "CERTIFICATE_FAILED_APPLICATION_VALIDATION" + " (" + code.value() + ")" ;
        case 35 : return "CERTIFICATE_SUBJECT_ISSUER_MISMATCH" + " (" + code.value() + ")" ;
        default : return "UNKNOWN_MINOR_CODE" + " (" + code.value() + ")";
        }
    }
    
    /**
     * Same format for IOErrorType; for example, 4 gives "CONN_REFUSED (4)". Values 6, 9 and 10
     * have no case, so like anything above 19 or below 0 they give "UNKNOWN_ERROR (n)".
     */
    private String error_type_to_string(IOErrorType type) {
        switch (type.value()) {
        case 0 : return "ADDR_BAD" + " (" + type.value() + ")";
        case 1 : return "ADDR_CLASH" + " (" + type.value() + ")";
        case 2 : return "CONN_RESET" + " (" + type.value() + ")";
        case 3 : return "CONN_ABORT" + " (" + type.value() + ")";
        case 4 : return "CONN_REFUSED" + " (" + type.value() + ")";
        case 5 : return "CONN_ALREADY" + " (" + type.value() + ")";
        case 7 : return "NETW_DOWN" + " (" + type.value() + ")";
        case 8 : return "NETW_UNREACHABLE" + " (" + type.value() + ")";
        case 11 : return "DATA_INTEGRITY" + " (" + type.value() + ")";
        case 12 : return "HANDSHAKE_FAIL" + " (" + type.value() + ")";
        case 13 : return "TLS_INIT_ERROR" + " (" + type.value() + ")";
        case 14 : return "BAD_OPTIONS" + " (" + type.value() + ")";
        case 15 : return "IN_PROGRESS" + " (" + type.value() + ")";
        case 16 : return "NO_RESOURCES" + " (" + type.value() + ")";
        case 17 : return "NO_MORE_READS" + " (" + type.value() + ")";
        case 18 : return "NO_MORE_WRITES" + " (" + type.value() + ")";
        case 19 : return "INVALID_STATE" + " (" + type.value() + ")";
        default : return "UNKNOWN_ERROR" + " (" + type.value() + ")";
        }
    }
    
    
    /**
     * Get a connection creation work item.
     * Possibly reusing an existing one whose parameters are the same.
     *
     * If there is an outstanding connection creation attempt using 
     * exactly the same parameters as those specified then we will 
     * adopt and return that ConnectionCreationWorkItemImpl. Otherwise 
     * we will construct a new ConnectionCreationWorkItemImpl
     * based on the parameters supplied.
     *
     * @param remote_host   The remote host to connect to.
     * @param remote_port   The remote port to connect to.
     * @param local_host   The local host to connect from.
     * @param local_port   The local port to connect from.
     * @param connection   The connection requesting the attempt.
     */
    public ConnectionCreationWorkItemImpl get_connection_creation_attempt 
        (String remote_host, 
         int remote_port,
         String local_host, 
         int local_port, 
         TCPConnectionImpl connection)
    {
        ConnectionCreationWorkItemImpl work_item = null;
        
        // create the key
        ConnectionCreationKey key = new ConnectionCreationKey(remote_host, remote_port, local_host, local_port);
        
        // Lookup, adopt and put run under one lock, so two connections with the same key cannot
        // both miss and both start separate attempts.
        synchronized(m_inprogress_connection_creation_map) 
        {
            work_item = (ConnectionCreationWorkItemImpl)m_inprogress_connection_creation_map.get(key);
            
            if (work_item != null)
            {
                // When adopt returns false the existing item cannot take this connection. A new
                // item is then built, and put overwrites the old entry under the same key, so
                // later lookups find only the new one.
                if (work_item.adopt(connection) == false)
                {
                    // could not adopt the attempt, so start a new one.
                    
                    work_item =  new ConnectionCreationWorkItemImpl(key, connection, this);
                    m_inprogress_connection_creation_map.put(key, work_item);
                    // The new item is submitted to the executor while the map lock is still held,
                    // so it is already in the map before it can run.
                    m_workqueue_executor.execute(work_item);
                }
            }
            else
            {
                // there was no work item in the queue with that key.
                // so create one with the same key and add it to the map.
                
                work_item =  new ConnectionCreationWorkItemImpl(key, connection, this);
                // First request for this key: the new item is recorded before it is submitted, so
                // a second caller with the same parameters can adopt it.
                m_inprogress_connection_creation_map.put(key, work_item);
                m_workqueue_executor.execute(work_item);
                
            }
        }
             
        // Returns either the adopted existing item or a newly queued one; it never returns null.
        return work_item;
        
    }

    
    
    /**
     * Get name of local host.
     */
    public String get_hostname() {
        try {
            // Resolving the local host can fail; an empty string is returned instead of an
            // exception.
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return "";
        }
    }

    /**
     * Get a printable form of the specified error.
     */
    public String get_printable_error (IOErrorData error)  {
        // Joins the type name, minor code name, system error number and bytes processed, each
        // after its message label from ATLIExceptionMessages. A null error yields null rather than
        // an exception.
        if (error != null) {
            return ATLIExceptionMessages.IORERROR_TYPE_MSG +
                error_type_to_string (error.error_type) +
                ATLIExceptionMessages.IOR_ERROR_MINOR_CODE_MSG +
                error_minor_code_to_string (error.minor_code) + 
                ATLIExceptionMessages.SYSTEM_ERROR_NO_MSG +
                error.system_error_no + 
                ATLIExceptionMessages.BYTES_PROCESSED_MSG +
                error.bytes_processed;
        }
        else { return null; }
    }

    /**
     * Get the timeoutscheduler.
     */
    public TimeOutScheduler get_timeoutscheduler ()
    {
        return m_timeoutscheduler;
    }

    
    /**
     * Get the workqueue executor.
     */
     protected WorkQueueExecutor get_workqueue_executor ()
    {
        return m_workqueue_executor;
    } 
    
    
    /**
     * Does nothing and never throws; all setup happens in the constructor.
     */
    public void initialize() throws IOError {}

    
    /**
     * IPV6 is not supported, so this always returns false.
     */
    public boolean is_ipv6() {
        return false;
    }

    /**
     * @return the transport's name.
     */
    public String name() {
        return TRANSPORT_NAME;
    }

    /**
     * Convert host name to one or more addresses.
     * @return list host addresses in canonic format for a given name
     */
    public byte[][] name_to_canonic(String name, UtcT timeout) 
        throws DomainNotFound, InvalidAddress 
    {
        try {
            // getAllByName accepts both literal addresses and host names. An unknown name throws
            // UnknownHostException, which becomes DomainNotFound below.
            InetAddress[] addresses = InetAddress.getAllByName(name);
            if (addresses == null) {
                throw new DomainNotFound(name);
            } else {
                byte[][] result = new byte[addresses.length][4];
                for (int i = 0; i < addresses.length; i++) {
                    // Each row becomes whatever getAddress returns: 4 bytes for an IPv4 address,
                    // 16 for IPv6.
                    result[i] = addresses [i].getAddress();

                    // Now check we can convert the address to dotted form
                    // without it being considered BAD_PARAM
                    try {
                        // Runs the same round-trip check as canonic_to_dotted. A single failing
                        // address turns the whole call into InvalidAddress, even if earlier ones
                        // passed. A 16-byte IPv6 address becomes sixteen dotted numbers, which
                        // never parse back, so it always fails here.
                        canonic_to_dotted (result[i]);
                    } catch (BAD_PARAM e) {
                        throw new InvalidAddress ();
                    }
                }
                return result;
            }
        } catch (UnknownHostException e) {
            throw new DomainNotFound(name);
        }
    }

    public String port_to_service(short port)
            throws ServiceNotFound 
    {
        // Always throws NO_IMPLEMENT whatever the port, never the declared ServiceNotFound.
        throw new NO_IMPLEMENT(
						 ATLIExceptionMessages.ATLI_SERVICES_NOT_AVAILABLE_IN_JAVA_MSG,
                         1230242049,
						 CompletionStatus.COMPLETED_NO);
    }

    /**
     * Convert TCP services name to port number
     */
    public short service_to_port(String service)
            throws ServiceNotFound 
    {
        // Same as port_to_service: always throws NO_IMPLEMENT, never ServiceNotFound.
        throw new NO_IMPLEMENT(ATLIExceptionMessages.ATLI_SERVICES_NOT_AVAILABLE_IN_JAVA_MSG,
        					 1230242049,
	        				 CompletionStatus.COMPLETED_NO);
    }

    /**
     * Does nothing, and leaves m_shutdown and m_state as they are.
     */
    public void shutdown () {
    }

    public String toString() {
        return "TCPTransportImpl";
    }

    // a socket factory for TCP transport plugin

    private class TCPSocketFactory
        implements SocketFactory, ServerSocketFactory
    {
        /**
         * One object serves as both socket factory and server socket factory. Each method passes
         * straight through to the java.net constructor, so the sockets are plain TCP sockets that
         * bind, or connect, inside the constructor.
         */
        TCPSocketFactory(){}
        public ServerSocket createServerSocket(int port) throws IOException 
        {
            // Port 0 asks the system for any free port.
            return new ServerSocket(port);
        }

        public ServerSocket createServerSocket(int port, int backlog) throws IOException 
        {
            return new ServerSocket(port, backlog);
        }

        /**
         * A null bindAddr binds the server socket on all local addresses.
         */
        public ServerSocket createServerSocket(int port, int backlog, InetAddress bindAddr) throws IOException 
        {
            return new ServerSocket(port, backlog, bindAddr); 
        }

        public Socket createSocket(String host, int port) throws IOException
        { return new Socket(host, port);}
        
        /**
         * A local_port of 0 lets the system pick the local port. The Socket constructor blocks
         * until connected and sets no connect timeout of its own.
         */
        public Socket createSocket(String host, int port, InetAddress local_address, int local_port)
            throws IOException
        { return new Socket(host, port, local_address, local_port); }
        
        public Socket createSocket(InetAddress remote_address, int port) throws IOException
        { return new Socket(remote_address, port); }
    
        public Socket createSocket(InetAddress remote_address, int port, InetAddress local_address, int local_port)
            throws IOException
        { return new Socket(remote_address, port, local_address, local_port); }        
    }
}
