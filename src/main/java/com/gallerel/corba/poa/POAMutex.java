/*
 * Lock built on the object's own monitor: acquire blocks while another thread holds it, and
 * returns at once for the owning thread. release clears ownership and wakes one waiter, and nested
 * acquires are not counted.
 */
package com.gallerel.corba.poa;

public class POAMutex 
        
{

    public POAMutex()
    {
        m_inuse = false;
        m_owner = null;
    }


    public synchronized void acquire()
    {
        // Re-entrant lock by same thread
        if ( m_owner == Thread.currentThread() )
            return;
           
        try  
        {        
            while( m_inuse )
            {
                wait();
            }
        
            /* lock for the current thread */    
            m_inuse = true;
            m_owner = Thread.currentThread();    
        }
        catch( java.lang.InterruptedException exception )
        {
            // A thread interrupted while waiting passes a notification on to another waiter before
            // throwing OBJ_ADAPTER, so a wakeup it consumed is not lost.
            notify();
            throw (org.omg.CORBA.OBJ_ADAPTER)
                new org.omg.CORBA.OBJ_ADAPTER
                    (POAExceptionMessages.INTERRUPTED_WHILE_ACQUIRING_MUTEX_MSG);
        }
    }
   

    public synchronized void release()
    {
        m_inuse = false ;
        m_owner = null;
        notify(); 
  
    }

     protected  boolean m_inuse;
     protected Thread  m_owner;

}
