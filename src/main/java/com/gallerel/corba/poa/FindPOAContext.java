package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.art.binding.ThreadContextData;
import com.gallerel.corba.art.binding.ThreadContextImpl;

import java.util.Enumeration;
import java.util.Vector;

import org.omg.CORBA.ORB;

/**
 * Implements a context capable of storing a list of created POAs and then
 * running their adapter activators.
 * It is thread-specific in nature.
 */
public class FindPOAContext
{
    private Vector m_adapters = new Vector ();

    private ThreadContext m_thread_context;
    /**
     * Static and shared by every instance; it stores one context per thread through the ORB's
     * thread context.
     */
    private static ThreadContextData sm_top = new ThreadContextData ();

    /**
     * Constructor. Stores the thread context and registers this context
     * with it.
     */
    public FindPOAContext (ORB orb)
        {
            m_thread_context = ThreadContextImpl.top (orb);

            sm_top.set (m_thread_context, this);
        }

    /**
     * Register adapter as 'created'. This just stores the adapters in an
     * internal list.
     *
     * @param adapter the POA implementation to register
     */
    protected void adapter_created (POAImpl adapter)
        {
            // Duplicates are not filtered out, so an adapter added twice is run twice.
            m_adapters.addElement (adapter);
        }

    /**
     * Remove the context from the caller.
     */
    protected void clear ()
        {
            sm_top.set (m_thread_context, null);
        }

    /**
     * Retrieve the context for the current thread.
     */
    protected static FindPOAContext current_context (ORB orb)
        {
            FindPOAContext retval = null;

            // Null when no context is registered for the calling thread.
            Object object = sm_top.get (orb);
            if (object != null)
            {
                retval = (FindPOAContext)object;
            }

            return retval;
        }    

    /**
     * Run all registered POAs, then remove the context from the thread.
     */
    protected void run_adapters ()
        {
            // Adapters run in the order they were created.
            Enumeration adapters = m_adapters.elements ();
            while (adapters.hasMoreElements())
            {
                POAImpl adapter = (POAImpl)adapters.nextElement();

                adapter.run();
            }

            // detach this context from the thread
            clear ();
        }
}
