/*
 * Wraps one work-queue object reference as a local CORBA policy. The factory reuses a single
 * instance as a lookup key: it calls set before each table lookup, and create builds the stored
 * entry through the copy constructor. Equality follows CORBA reference equivalence rather than
 * Java identity.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_WorkQueue.WorkQueue;
import com.gallerel.corba.IT_WorkQueue.WorkQueuePolicy;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;

/**
 * Concrete implementation of a policy to store away an object reference
 */
class WorkQueuePolicyImpl
   extends    LocalObject
   implements WorkQueuePolicy
{
    private WorkQueue m_work_queue;

    WorkQueuePolicyImpl()
    {}

    WorkQueuePolicyImpl(WorkQueue work_queue)
    {
        this.m_work_queue = work_queue;
    }

    /**
     * Takes the queue reference from another instance, so the stored entry does not share the
     * factory's reusable key object.
     */
    WorkQueuePolicyImpl(Object copyObject)
    {
      set(((WorkQueuePolicyImpl)copyObject).work_queue());
    }


    // implementation of org.omg.CORBA.Policy interface
    public Policy copy()
    {
        return this;
    }


    // implementation of org.omg.CORBA.Policy interface
    public void destroy()
    {
    }


    public boolean equals(Object o)
    {
        boolean result = false;
        if (o != null && o instanceof WorkQueuePolicyImpl)
        {
            if ( o == this)
            {
                result = true;
            }
            else
            {
              // Uses _is_equivalent so that two distinct reference objects for the same queue
              // compare equal; a null local queue throws NullPointerException.
              result = m_work_queue._is_equivalent(((WorkQueuePolicy)o).work_queue());
            }
        }
        return result;
    }


    public int hashCode()
    {
        // Uses the reference object's own hashCode; a null queue throws NullPointerException.
        return m_work_queue.hashCode();
    }


    // implementation of org.omg.CORBA.Policy interface
    public int policy_type()
    {
        // The factory's get_policy accepts only this type value and throws PolicyError(0) for any
        // other.
        return 1230266195;
    }


    protected void set(WorkQueue work_queue)
    {
        m_work_queue = work_queue;
    }


    public String toString()
    {
        StringBuffer result = new StringBuffer("WorkQueuePolicyImpl[");
        result.append("work_queue=").append(m_work_queue).append("]");
        return result.toString();
    }

  
    // implementation of WorkQueuePolicy interface
    public WorkQueue work_queue()
    {
        return m_work_queue;
    }
}
