package com.gallerel.corba.iiop;

import java.util.LinkedList;

/**
 * Instances of this class may be used as the ConnectionManager for a 
 * IIOPTransport.  These objects ask the IIOPTransport object to
 * connect to the server when the connection is available.
 */

class ActiveConnectionManager
    implements ConnectionManager
{
    /**
     * Compared against the int limit fields, so a hard or soft limit of Integer.MAX_VALUE switches
     * that limit off.
     */
    private static final long UNLIMITED_CONNECTIONS = Integer.MAX_VALUE;
    
    private int m_hard_limit;
    private int m_soft_limit;
    /**
     * Permits granted but not yet turned into a connection; they count against the hard limit as
     * if they were open connections.
     */
    private int m_connection_permits_outstanding;
    private int m_connections_reaping;
    /**
     * Permits handed to blocked wait_until_connection_allowed callers by their queued callback but
     * not yet claimed.
     */
    private int m_connection_permits_available;
    
    private LinkedList m_open_connections = null;
    private LinkedList m_idle_connections = null;
    private LinkedList m_waiting_callbacks = null;
    
    ActiveConnectionManager(int hard_limit, int soft_limit)
    {
        m_hard_limit = hard_limit;
        m_soft_limit = soft_limit;
        m_connection_permits_outstanding = 0;
        m_connections_reaping = 0;
        m_connection_permits_available = 0;
        m_open_connections = new LinkedList();
        m_idle_connections = new LinkedList();
        m_waiting_callbacks = new LinkedList();
    }
    
    /**
     * If the hard limit has been reached, the callback is queued and a victim
     * connection is reaped.  Otherwise a connection permit is granted and the
     * callback is called.  If it declines the permit, the permit is offered to
     * the first waiting callback until one accepts it or none are left.
     */
    public void callback_when_connection_allowed(ConnectionAvailableCallback cb)
    {
        // The victim is picked under the lock but reaped after it is released; reaping closes the
        // transport, which calls back into connection_closed.
        IIOPTransportInterceptorImpl trans_to_reap = null;
        
        synchronized(mutex())
        {
            if (hard_limit_reached())
            {
                m_waiting_callbacks.add(cb);
                trans_to_reap = get_victim_connection();
            }
            else
            {
                // Granted here; the loop below hands it on to the first waiter if cb declines, or
                // gives it back when no one is waiting.
                m_connection_permits_outstanding += 1;
            }
        }

        if (trans_to_reap == null)
        {
            for (boolean result = cb.connection_allowed(); result == false;result = cb.connection_allowed())
            {
                //
                // callback declined the permit, so offer it to the first
                // waiting callback or give it back if there is none.
                //
                synchronized(mutex())
                {
                    if (m_waiting_callbacks.isEmpty())
                    {
                        m_connection_permits_outstanding -= 1;
                        break;
                    }
                    // removeFirst takes the waiter off the queue when it is offered the permit.
                    cb = (ConnectionAvailableCallback)m_waiting_callbacks.removeFirst();
                }
            }
        }
        else
        {
            //
            // must call reap outside of mutex lock
            //
            trans_to_reap.reap();
        }
    }
    
    /**
     * Informs connection manager that the indicated transport implementation  
     * will potentially be a long-term busy connection and should not  
     * be considered in the determination of connections to reap.
     */
    public void connection_busy(IIOPTransportInterceptorImpl trans)
    {
        //
        // remove the item if it is already in the idle set
        //
        if (trans != null)
            synchronized(mutex())
            {
                m_idle_connections.remove(trans);
            }
    }
    
    /**
     * Indicates that the indicated transport has been closed
     */
    public void connection_closed(IIOPTransportInterceptorImpl trans)
    {
        ConnectionAvailableCallback cb = null;
        
        synchronized(mutex())
        {
            m_idle_connections.remove(trans);
            m_open_connections.remove(trans);

            // Keeps the reaping count in step for transports that are reaped while still open.
            if (trans.is_reaping())
                m_connections_reaping -= 1;
            
            if (!m_waiting_callbacks.isEmpty())
            {
                // A closed connection frees a slot, so a new permit goes straight to the first
                // waiter instead of being re-checked against the limit.
                m_connection_permits_outstanding += 1;
                
                cb = (ConnectionAvailableCallback)m_waiting_callbacks.removeFirst();
            }
        }

        if (cb != null)
        {
            for (boolean result = cb.connection_allowed(); result == false; result = cb.connection_allowed())
            {
                //
                // callback declined the permit, so offer it to the first
                // waiting callback or give it back if there is none.
                //
                synchronized(mutex())
                {
                    if (m_waiting_callbacks.isEmpty())
                    {
                        m_connection_permits_outstanding -= 1;
                        break;
                    }
                    cb = (ConnectionAvailableCallback)m_waiting_callbacks.removeFirst();
                }
            }
        }
    }
    
    /**
     * Informs connection manager that a connection has completed 
     * successfully 
     */
    public void connection_created(IIOPTransportInterceptorImpl trans)
    {
        IIOPTransportInterceptorImpl trans_to_reap = null;
        synchronized(mutex())
        {
            // Turns the permit taken for this connect into an open connection, so the hard-limit
            // total stays the same.
            m_connection_permits_outstanding -= 1;
            m_open_connections.add(trans);
                
            // Going over the soft limit does not block new connections; it only reaps one existing
            // connection after the fact.
            if (soft_limit_reached())
                trans_to_reap = get_victim_connection();
        }

        //
        // must call reap outside of mutex lock
        //
        if (trans_to_reap != null)
            trans_to_reap.reap();
    }
    
    /**
     * Informs connection manager that the indicated transport is  
     * currently unused and available for reaping if necessary
     */
    public void connection_idle(IIOPTransportInterceptorImpl trans)
    {
        //
        // do not re-add the connection if it is being reaped
        //
        if (trans != null)
            synchronized(mutex())
            {
                // A transport that is being reaped is not put back as a candidate, so it cannot be
                // chosen as a victim twice.
                if (!trans.is_reaping())
                    m_idle_connections.add(trans);
            }
    }

    /**
     * A previously obtained connection permit is not being used.
     */
    public void connection_permit_unused()
    {
        // Hands the returned permit to waiters in turn until one accepts; when none is left the
        // permit is dropped from the outstanding count.
        while (true)
        {
            ConnectionAvailableCallback cb = null;
            synchronized(mutex())
            {
                if (m_waiting_callbacks.isEmpty())
                {
                    m_connection_permits_outstanding -= 1;
                    break;
                }
                cb = (ConnectionAvailableCallback)m_waiting_callbacks.removeFirst();
            }
            if (cb.connection_allowed())
                break;
        }
    }
    
    /**
     * Idle connections are reaped first, oldest first; only when none are idle is the oldest open
     * connection taken, which may be busy. Returns null when nothing is open.
     */
    private IIOPTransportInterceptorImpl get_victim_connection()
    {
        IIOPTransportInterceptorImpl victim_conn = null;
        if (!m_idle_connections.isEmpty())
            victim_conn = (IIOPTransportInterceptorImpl)m_idle_connections.getFirst();
        else if (!m_open_connections.isEmpty())
            victim_conn = (IIOPTransportInterceptorImpl)m_open_connections.getFirst();
        
        return victim_conn;
    }
    
    protected boolean hard_limit_reached()
    {
        // Example: hard limit 10, 8 open and 2 permits outstanding gives 10 >= 10, so the limit is
        // reached.
        return (m_hard_limit != UNLIMITED_CONNECTIONS 
                && (m_open_connections.size() + m_connection_permits_outstanding) >= m_hard_limit);
    }
    
    final Object mutex()
    {
        return this;
    }
    
    /**
     *  Answers the question: is it acceptable at this time for the 
     *  caller to make an attempt to form a new connection.
     *  If the hard limit has been reached, a victim connection is reaped
     *  and false is returned; otherwise a connection permit is granted.
     */
    public boolean ok_to_connect_now() {
        IIOPTransportInterceptorImpl trans_to_reap = null;
        
        synchronized(mutex())
        {
            if (hard_limit_reached())
            {
                trans_to_reap = get_victim_connection();
            }
            else
            {
                m_connection_permits_outstanding += 1;
            }
        }
        
        if (trans_to_reap != null)
        {
            trans_to_reap.reap();
            // The caller has no permit; it may try again once the reaped connection has closed.
            return false;
        }
        return true;
    }
    
    protected boolean soft_limit_reached()
    {
        return (m_soft_limit != UNLIMITED_CONNECTIONS && m_open_connections.size() >= m_soft_limit);
    }
    
    /**
     * Provides an identifying name for this object
     */
    public String toString()
    {
        // Returns a fixed label; the spelling is as it stands.
        return "ActiveConnectinManager";
    }
    
    /**
     *  Blocking variant of callback_when_connection_allowed.  Returns once
     *  a connection permit has been acquired.
     */
    public void wait_until_connection_allowed()
    {
        IIOPTransportInterceptorImpl trans_to_reap = null;
        
        synchronized(mutex())
        {
            
            if (hard_limit_reached())
            {
                
                // The queued callback does not grant the connection itself; it only counts a
                // permit and wakes the thread blocked below.
                m_waiting_callbacks.add(new ConnectionAvailableCallback()
                {
                    public boolean connection_allowed()
                    {
                        
                        synchronized(mutex())
                        {
                            m_connection_permits_available += 1;
                            mutex().notify();
                        }
                        return true;
                    }
                });
                
                trans_to_reap = get_victim_connection();
            }
            else
            {
                m_connection_permits_outstanding += 1;
            }
        }
        
        // reap the victim connection if necessary
        if (trans_to_reap != null)
        {
            trans_to_reap.reap();
            
            //
            // Now wait for the connection_allowed to be called
            //
            synchronized(mutex())
            {
                // The permit may already have arrived while reap() ran without the lock, so the
                // caller does not wait for it.
                if (m_connection_permits_available > 0)
                {
                    m_connection_permits_available -= 1;
                }
                else
                {
                    while (m_connection_permits_available == 0)
                    {
                        try
                        {
                            // The loop stops only after a permit has been claimed; an interrupt
                            // leaves the caller waiting.
                            wait();
                            
                            m_connection_permits_available -= 1;
                            // The granting path has already counted this permit as outstanding, so
                            // it counts against the hard limit like any other granted permit.
                            break;
                        }
                        catch (InterruptedException e)
                        {
                            // ignore
                        }
                    }
                }
            }
        }
    }
}
