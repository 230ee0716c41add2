package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.ThreadContext;

import org.omg.CORBA.ORB;

/**
 * The data for a thread specific store.
 */
public class ThreadContextData
{
    /**
     * Thread context slot id.
     */
    short m_slot;

    /**
     * Default constructor.
     */
    public ThreadContextData()
    {
        // Each instance takes one process-wide slot; slots are never released, so at most 128
        // instances can exist.
        m_slot = ThreadContextImpl.alloc_slot();
    }

    /**
     * Get the associated object for a ThreadContext.
     */
    public Object get(ThreadContext context)
    {
        return context.get(m_slot);
    }

    /**
     * Get the associated object for the <code>ThreadContext</code>
     * representing the current call stack.
     */
    public Object get(ORB orb)
    {
        return ThreadContextImpl.top(orb).get(this.m_slot);
    }

    /**
     * Set the associated object for a ThreadContext.
     */
    public void set(ThreadContext context, Object data)
    {
        context.set(m_slot, data);
    }

    /**
     * Set the associated object for the <code>ThreadContext</code>
     * representing the current call stack.
     */
    public void set(ORB orb, Object data)
    {
        // Creates the context for this ORB on the current thread if none exists yet.
        ThreadContextImpl.top(orb).set(this.m_slot, data);

    }

    /**
     * @return a short description of this object.
     */
    public String toString()
    {
        return new StringBuffer("ThreadContextData[")
                .append("slot=").append(m_slot)
                .append("]")
                .toString();
    }
}
