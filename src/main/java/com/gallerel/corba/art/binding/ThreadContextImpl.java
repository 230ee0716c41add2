package com.gallerel.corba.art.binding;

import com.gallerel.common.concurrency.thread_current.ThreadCurrent;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.art.CoreExceptionMessages;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_RESOURCES;
import org.omg.CORBA.ORB;

/**
 * Nested <code>ThreadContextData</code> stack.
 * <p>
 * Instances are created when new <code>ThreadContextImpl</code>s need
 * to be added to the stack.  Entries belonging to an ORB are removed
 * by the <code>dereference</code> method.
 */
public class ThreadContextImpl
        extends LocalObject
        implements ThreadContext
{
    /**
     * 'per store' state table.
     */
    private Object[] m_slots;

    /**
     * The next 'store' in the chain, belonging to another ORB.
     */
    private ThreadContextImpl m_next;

    /**
     * The head before this store was pushed.
     */
    private ThreadContextImpl m_previous_head;

    /**
     * The colocated caller's ThreadContext.
     */
    private ThreadContext m_colocated_caller;

    /**
     * The ORB this ThreadContext is connected to.
     */
    private ORB m_orb;

    /**
     * thread_current singleton.
     */
    private static ThreadCurrent sm_current = new ThreadCurrent();

    /**
     * Next slot id to allocate.
     */
    private static short sm_next_slot = 0;

    /**
     * thread_current singleton stack monitor.
     */
    private static Object sm_mutex = sm_current;

    /**
     * Initial size of a stack data record.
     */
    private static final short SM_INITIAL_SLOTS = 4;

    /**
     * Maximum number of slots.
     */
    private static int SM_MAXIMUM_SLOTS = 128;

    /**
     * Creates a context for the given ORB; the boolean argument is not used.
     */
    public ThreadContextImpl(ORB orb, boolean use_colocated_caller_context)
    {
        m_orb = orb;
        m_colocated_caller = null;
        m_slots = new Object[SM_INITIAL_SLOTS];
    }

    /**
     * Allocate a new slot id for a ThreadContextData.
     */
    public static short alloc_slot()
    {
        // Every allocated id lies below the count, and the count never exceeds SM_MAXIMUM_SLOTS.
        synchronized(sm_mutex)
        {
            if (sm_next_slot == SM_MAXIMUM_SLOTS)
            {
                throw new NO_RESOURCES(
                    CoreExceptionMessages.NO_SLOT_AVAILABLE_MSG,
                    1230242048,
                    CompletionStatus.COMPLETED_NO);
            }

            return sm_next_slot++;
        }
    }

    /**
     * Get the caller ThreadContext.
     *
     * @return The current caller's ThreadContext
     */
    public ThreadContext colocated_caller()
    {
        return m_colocated_caller;
    }

    /**
     * Clean up a dead ORB.  Each ThreadContext's <code>orb()</code>
     * value is tested to see if it is <code>equals()</code> to this.
     * When it is the ThreadContext is removed - either as the head or
     * by patching the 'previous.next' field.
     * @param orb the orb that will pass away.
     */
    public static void dereference(ORB orb)
    {
        // Removes every context bound to the given ORB from every thread's chain.
        synchronized(sm_mutex)
        {
            Set thread_current_entries = sm_current.entry_set();
            for (Iterator i = thread_current_entries.iterator(); i.hasNext();)
            {
                Map.Entry current_entry = (Map.Entry)i.next();

                ThreadContextImpl store_head =
                    (ThreadContextImpl)current_entry.getValue();

                ThreadContextImpl  store_previous = null;
                ThreadContextImpl  store = store_head;
                while (store != null)
                {
                    if (store.m_orb.equals(orb))
                    {
                        if (store_previous != null)
                        {
                            store_previous.m_next = store.m_next;
                        }
                        else
                        {
                            current_entry.setValue(store.m_next);
                        }
                    }

                    // A removed node still becomes store_previous, so when two adjacent nodes
                    // match, the second relinks through the already removed one.
                    store_previous    = store;
                    store             = store.m_next;
                }
            }
        }
    }

    /**
     * Get the data for a particular slot.
     */
    public Object get(short slot)
    {
        // Slots past the array end simply read as null; the array only grows on set().
        if (slot < m_slots.length && m_slots[slot] != null)
        {
            return m_slots[slot];
        }
        else if (slot < m_slots.length)
        {
            return m_slots[slot];
        }
        else
        {
            return null;
        }
    }

    /**
     * Get the top-most ThreadContext from ThreadCurrent.
     *
     * @return the ThreadContext last set.
     */
    private static ThreadContextImpl get_top()
    {
        Object top = sm_current.get();
        if (top == null)
        {
            return null;
        }
        else
        {
            return (ThreadContextImpl)top;
        }
    }

    /**
     * Get
     *
     * @return The ORB this ThreadContext is connected to.
     */
    public ORB orb()
    {
        return m_orb;
    }

    /**
     * Pop this stack member, restoring the previous head.
     */
    public void pop()
    {
        // Cuts this context off from the chain it led before restoring the earlier head.
        m_next = null;
        set_top(m_previous_head);
    }

    /**
     * Push this stack member recording the previous head.
     */
    public void push()
    {
        m_previous_head = get_top();
        set_top(this);
    }

    /**
     * Associate the slot id to a data value.
     */
    public void set(short slot, Object value)
    {
        // re-size this ThreadContext's Object array.
        if (slot >= m_slots.length)
        {
            synchronized(sm_mutex)
            {
                if (slot >= m_slots.length)
                {
                    // Ids up to and including the next unallocated one are accepted; anything
                    // larger is BAD_PARAM.
                    if (slot > sm_next_slot)
                    {
                        // Bad slot id.
                        throw new BAD_PARAM(
                            CoreExceptionMessages.INVALID_SLOT_ID_MSG,
                            1230242064,
                            CompletionStatus.COMPLETED_NO);
                    }

                    // Grows to the slot plus a margin of four; for slot 5 the array becomes length
                    // 9.
                    int new_slots_length = slot + SM_INITIAL_SLOTS;
                    Object[] new_slots = new Object[new_slots_length];
                    System.arraycopy(m_slots, 0, new_slots, 0, m_slots.length);
                    m_slots = new_slots;
                }
            }
        }

        // The slot itself is written outside the synchronized block.
        m_slots[slot] = value;
    }

    /**
     * Make the input parameter ThreadContext the current ThreadContext
     */
    private static void set_top(ThreadContext threadContext)
    {
        sm_current.set(threadContext);
    }

    /**
     * @return a short description of this object.
     */
    public String toString()
    {
        String result = new StringBuffer("ThreadContextImpl[")
                        .append("orb=").append(m_orb)
                        .append(",thread_current_set_size=")
                        .append(sm_current.entry_set().size())
                        .append(",slots=")
                        .toString();

        for (int i = 0; i < sm_next_slot; ++i)
        {
            if (m_slots.length > i && m_slots[i] != null)
            {
                result = new StringBuffer(result).append("{")
                         .append(i).append(",").append(m_slots[i])
                         .append("}").toString();
            }
        }

        return new StringBuffer(result).append("]").toString();
    }

    /**
     * Get the top ThreadContext for an ORB.  If there is none,
     * create one.
     */
    public static ThreadContext top(org.omg.CORBA.ORB orb)
    {
        ThreadContextImpl top_threadcontext = get_top();
        // A null ORB returns the current top as it stands, possibly null, without creating
        // anything.
        if (orb == null)
        {
            return top_threadcontext;
        }

        if (top_threadcontext == null)
        {
            top_threadcontext = new ThreadContextImpl(orb, false);
            set_top(top_threadcontext);
            return top_threadcontext;
        }

        // Walk the chain looking for the ThreadContext of this orb;
        // stop at the last element if none matches.
        while (true)
        {
            if (top_threadcontext.orb().equals(orb))
                // matching found.
            {
                return top_threadcontext;
            }

            if (top_threadcontext.m_next != null)
            {
                top_threadcontext = top_threadcontext.m_next;
            }
            else
            {
                break;
            }
        }

        // ORB-specific portion of stack does not exist.
        top_threadcontext.m_next =
            new ThreadContextImpl(orb, false);
        top_threadcontext = top_threadcontext.m_next;
        return top_threadcontext;
    }
}
