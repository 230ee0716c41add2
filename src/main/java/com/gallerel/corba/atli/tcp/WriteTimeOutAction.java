/*
 * Write timeout action for one connection. Unless cancel() ran first, execute() moves the
 * connection into TCPConnectionWriteTimedOutState, marks the timeout as fired and closes its
 * socket, keeping any close failure for close_exception(). Every method locks this object, so
 * cancelling and firing exclude each other.
 */
package com.gallerel.corba.atli.tcp;

import com.gallerel.common.timeout.TimeOutAction;

public class WriteTimeOutAction
    implements TimeOutAction
{
    private boolean m_cancelled; 
    private boolean m_timeout_fired;
    private Exception m_close_exception; 
    private TCPConnectionImpl m_connection;
    
    public WriteTimeOutAction(TCPConnectionImpl connection)
    {
        m_connection = connection;
    }
    
    public synchronized boolean cancel()
    {
        // A cancel after the timeout fired leaves m_cancelled false and returns false, so the
        // caller knows the socket was already closed.
        m_cancelled = !m_timeout_fired;
        return m_cancelled;
    }

    public synchronized Exception close_exception()
    {
        return m_close_exception;
    }

    public void execute()
    {
        synchronized(this)
        {
            if (m_cancelled == false)
            {
                // change the connection state 
                m_connection.change_state(TCPConnectionWriteTimedOutState.instance());

                m_timeout_fired = true;

                try 
                {
                    m_connection.get_socket().close();
                }
                catch (Exception e)
                {
                    // saved; available through close_exception().
                    m_close_exception = e;
                }
            }      
        } 
    }

    public String toString()
    {
        return "WriteTimeOutAction";
    }
}
