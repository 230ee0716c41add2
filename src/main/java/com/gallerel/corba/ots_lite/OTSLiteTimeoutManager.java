package com.gallerel.corba.ots_lite;

import EDU.oswego.cs.dl.util.concurrent.Mutex;

import java.util.LinkedList;
import java.util.ListIterator;

import org.omg.CORBA.INTERNAL;

/**
 *   This class is in charge of managing timeouts for transactions.
 */
public class OTSLiteTimeoutManager implements Runnable
{
    //
    // Time quantum in msecs for the handler thread 
    //
    private int                    m_period;
 
    //
    // List of timeouts outstanding  
    //
    private LinkedList             m_list;
 
    //
    // Lock to manage the list ordering 
    //
    private Mutex                  m_lock;

    //
    // Handler thread
    //
    private Thread                 m_thread;

    //
    // Per-ORB configuration information
    //
    private OTSLitePerORBState     m_per_orb_state;



    /**
     *   ctor - reads the timeout period from the per-ORB configuration
     */
    public OTSLiteTimeoutManager (OTSLitePerORBState per_orb_state)
    {
        m_per_orb_state = per_orb_state;
        m_period = 0;
        m_lock = new Mutex ();

        int timeout_period = 
            m_per_orb_state.config().transaction_timeout_period();

        // A zero or negative period leaves m_period at 0, which makes insert a no-op and the
        // handler thread is never started.
        if (timeout_period > 0)		// '0' means timeouts are disabled
        {
            m_period = timeout_period;
        }

        m_list = new LinkedList();
    }

    /**
     *   insert - adds a timeout to the ordered list of timeouts
     */
    public synchronized void insert (OTSLiteTimeout timeout)
    {		
        //
        // Check if timeout manager is disabled
        //
        if (m_period == 0) return;

        //
        // If the handler thread is not running, start it up
        // 
        if (m_thread == null)
        {
            // The handler thread is created lazily on the first accepted timeout and never stops,
            // so later inserts reuse it.
            m_thread = new Thread (this, "OTSLite-Timeout");
            try
            {
                m_thread.setDaemon (true);
            }
            catch (Exception ex)
            {
                throw new INTERNAL (ex.toString ());
            }
            m_thread.start ();
        }

        //
        // Align the requested timeout (in msecs) with the handler thread
        // time quantum by rounding it up, then add one more quantum so
        // that even a zero timeout lasts at least one quantum.
        //
        int msecs = timeout.num_msecs ();

        // Round up to a multiple of the quantum, e.g. 250 ms with a 100 ms period becomes 300,
        // then 400 after the extra quantum below.
        if (msecs % m_period != 0)
        {
            msecs += (m_period - (msecs % m_period));
        }
        
        timeout.num_msecs (msecs + m_period);

        //
        // The list of timeouts is ordered by time-to-go and each timeout
        // specifies the number of msecs to go between itself and its 
        // predecessor, or its start value for the first item on the list. 
        // In this way the list need only be ordered on every insertion and 
        // thereafter the handler thread just decrements the first timeout 
        // by m_period and checks for zero value.
        //
        try
        {
            m_lock.acquire ();
        }
        catch (InterruptedException ie)
        {
            throw new INTERNAL (ie.toString ());
        }
        try
        {
            boolean             inserted = false;
            ListIterator listIter = m_list.listIterator(0);

            while (listIter.hasNext ())
            {
                OTSLiteTimeout next = (OTSLiteTimeout) listIter.next ();

                // Walking forward, the new timeout's value is reduced by each earlier delta, so it
                // ends up relative to its predecessor.
                if (timeout.num_msecs () > next.num_msecs ())
                {
                    timeout.num_msecs (timeout.num_msecs () 
                                       - next.num_msecs ());
                }
                else
                {
                    // The successor now counts from the new entry, so its delta loses the new
                    // entry's delta and the absolute expiry times stay unchanged.
                    next.num_msecs (next.num_msecs () - timeout.num_msecs ());

                    // Step back so add places the new timeout before the entry just examined, not
                    // after it.
                    listIter.previous ();
                    listIter.add (timeout);

                    inserted = true;

                    break;
                }
            }

            if (!inserted)
            {
                // Longer than every pending timeout, so it goes at the tail with its remaining
                // delta.
                m_list.add (timeout);
            }
        }
        finally
        {
            m_lock.release ();
        }
    }

    /**
     *   remove - removes a timeout and passes its remaining time on
     *            to its successor
     */
    public void remove (OTSLiteTimeout timeout)
    {
        try
        {
            m_lock.acquire ();
        }
        catch (InterruptedException ie)
        {
            throw new INTERNAL (ie.toString ());
        }
        try
        {
            ListIterator listIter = m_list.listIterator(0);

            while (listIter.hasNext ())
            {
                OTSLiteTimeout next = (OTSLiteTimeout) listIter.next ();

                if (next == timeout)
                {
                    listIter.remove ();

                    // The removed entry's delta is folded into its successor so later timeouts
                    // keep their absolute expiry time.
                    if (listIter.hasNext ())
                    {
                        OTSLiteTimeout upd = (OTSLiteTimeout) listIter.next ();
                        upd.num_msecs (upd.num_msecs() + timeout.num_msecs());
                    }

                    break;
                }
            }
        }
        finally
        {
            m_lock.release ();
        }
    }
    
    /**
     *   run - called to invoke the handler 
     */
    public void run()
    {
        while (true)
        {
            //
            // Sleep for the time quanta
            //
            try
            {
                Thread.currentThread ();
                // An interrupt only shortens this sleep; the tick still runs and the loop
                // continues.
                Thread.sleep (m_period);
            }
            catch (InterruptedException ie) { }

            //
            // Process the handlers' decrementing their timeouts and generating
            // callbacks when necessary.  Don't allow any one handler to get 
            // in the way of the list - so any exceptions thrown by the 
            // handlers are ignored.
            //
            try
            {
                // Any exception from tick is swallowed so one failure cannot stop the handler
                // thread.
                tick ();
            }
            catch (Exception ex) { }
        }
    }

    /**
     *   tick - called by the handler thread to decrement 
     *          pending items and trigger given callbacks
     */
    private void tick ()
    {
        try
        {
            m_lock.acquire ();

            if (!m_list.isEmpty ())
            {
                OTSLiteTimeout first = (OTSLiteTimeout) m_list.getFirst ();
                // Only the head is decremented because every later entry is stored relative to it.
                // Deltas are multiples of m_period, so the head reaches exactly zero.
                first.num_msecs (first. num_msecs() - m_period);

                ListIterator iter = m_list.listIterator ();
                while (iter.hasNext ())
                {
                    OTSLiteTimeout next = (OTSLiteTimeout) iter.next ();

                    // Entries with a zero delta expire together with the head, so several can fire
                    // in one tick; the first non-zero delta stops the scan.
                    if (next.num_msecs () != 0)
                    {
                        break;
                    }

                    iter.remove ();

                    // The lock is released around the callback so the handler can call insert or
                    // remove without blocking on this list.
                    m_lock.release ();

                    try
                    {
                        next.handler ().timed_out ();
                    }
                    catch (Exception ex2) { }

                    m_lock.acquire ();

                    // The list may have changed while unlocked, so the iterator is recreated from
                    // the head instead of being reused.
                    iter = m_list.listIterator ();
                }
            }
            
        }
        catch (InterruptedException ie)
        {
            throw new INTERNAL (ie.toString ());
        }
        finally
        {
            // Every path reaches here holding the lock, including after the callback loop
            // reacquires it.
            m_lock.release ();
        }
    }
}
