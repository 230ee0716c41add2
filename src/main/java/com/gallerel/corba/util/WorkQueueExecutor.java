/*
 * Runs Runnable tasks on an ORB work queue by wrapping each one in a WorkItem and enqueuing it.
 * The queue is either passed in directly or resolved from the ORB's IT_MultipleThreadWorkQueue
 * initial reference.
 */
package com.gallerel.corba.util;

import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;
import com.gallerel.corba.IT_WorkQueue.WorkQueueHelper;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.SystemException;

public class
WorkQueueExecutor
{


// This class wraps a runnable in a work item.

    static class  RunnableWrapper
        extends
            LocalObject
        implements
            WorkItem
    {
        private Runnable m_command;
        RunnableWrapper(Runnable command)
        {
            m_command = command;
        }

        public WorkItemStatus execute()
        {
            // Always reports CONTINUE_WORKING, whatever the task did; an exception from run
            // propagates out of execute.
            m_command.run();
            return WorkItemStatus.CONTINUE_WORKING;
        }

        public void destroy()
        {
        }

    } // class RunnableWrapper


    private WorkQueue m_work_queue;


    public WorkQueueExecutor(WorkQueue work_queue)
    {
        m_work_queue = work_queue;
    }

    public WorkQueueExecutor(ORB orb)
    {

        // An unknown name or a failed narrow is swallowed, which leaves m_work_queue null.
        try {

                org.omg.CORBA.Object obj =
                orb.resolve_initial_references("IT_MultipleThreadWorkQueue");

                m_work_queue = WorkQueueHelper.narrow(obj);

        } catch (InvalidName ex) {}
        catch (SystemException ex) {}
    }

    public boolean execute(Runnable command)
    {
        WorkItem work_item = new RunnableWrapper(command);

        // Each call makes a new wrapper, and the queue's boolean result is returned as is.
        return m_work_queue.enqueue(work_item, 0);
    }

    public String
    toString()
    {
        return "WorkQueueExecutor";
    }


}
