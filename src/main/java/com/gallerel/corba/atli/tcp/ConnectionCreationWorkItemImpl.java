/*
 * Opens one outgoing TCP socket for the four-tuple in a ConnectionCreationKey, as a work item or a
 * Runnable, and reports the outcome to the owning connection and then to the transport. Until the
 * report is done, adopt can hand the result to another connection and clears any earlier cancel. A
 * cancel still set at the end closes the socket after the connection has been given it.
 */
package com.gallerel.corba.atli.tcp;

import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.omg.CORBA.LocalObject;

public class ConnectionCreationWorkItemImpl extends LocalObject implements WorkItem, Runnable
{
    public ConnectionCreationWorkItemImpl(ConnectionCreationKey key, 
                                          TCPConnectionImpl connection, TCPTransportImpl transport) 
    {
        m_key = key;
        m_cancelled = false;
        m_closed = false;
        m_connection = connection;
        m_transport = transport;
    }

    /**
     * Returns false once execute has set m_closed, telling the caller the attempt is over and
     * can't be taken over.
     */
    public boolean adopt(TCPConnectionImpl connection) 
    {
        boolean result = true;
        synchronized (this) 
        {
            if(!m_closed) 
            {
                m_cancelled = false;
                m_connection = connection;
            } 
            else 
            {
                result = false;
            }
        }
        return result;
    }

    public void cancel() 
    {
        m_cancelled = true;
    }

    public void destroy() 
    {
        cancel();
    }

    public WorkItemStatus execute()
    {
        try 
        {
            // Binds locally to the key's local host and local port.
            m_socket = m_connection.get_socket_factory()
                                   .createSocket(InetAddress.getByName(m_key.remote_host()),
                                                 m_key.remote_port(), 
                                                 InetAddress.getByName(m_key.local_host()),
                                                 m_key.local_port());
            // Reporting under this object's lock means a concurrent adopt either finishes first,
            // so its connection receives the socket, or waits until this report is done.
            synchronized (this) 
            {
                m_connection.connection_creation_attempt_complete(m_socket, null);
            }
        } 
        catch(Exception ex) 
        {
            m_connection.connection_creation_attempt_complete(null, ex);
        }
        
        boolean cancelled = false;
        // Reading the cancel flag and setting m_closed under one lock makes the check final: a
        // later adopt fails instead of clearing a cancel that would be ignored.
        synchronized (this) 
        {
            cancelled = m_cancelled;
            m_closed = true;
        }

        // a cancelled attempt must not leave its socket open
        if(cancelled && m_socket != null) 
        {
            try 
            {
                m_socket.close();
            } 
            catch(IOException ex) 
            {
            }
        }
        // Reached on success, failure and cancel alike, so the transport hears about this key once
        // per execute.
        m_transport.connection_creation_attempt_complete(m_key);
        return WorkItemStatus.CONTINUE_WORKING;
    }

    public Socket get_socket() 
    {
        return m_socket;
    }

    public void run() 
    {
        execute();
    }

    private ConnectionCreationKey m_key;
    private boolean m_cancelled;
    private boolean m_closed;
    private TCPTransportImpl m_transport;
    private TCPConnectionImpl m_connection;
    private Socket m_socket;
}
