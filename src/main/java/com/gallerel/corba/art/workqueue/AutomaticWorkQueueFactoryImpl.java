/*
 * Creates automatic work queues that all share one event log. The log is looked up once, from the
 * ORB's "IT_EventLog" initial reference, when the factory is built. If that lookup or the
 * narrowing throws, the log stays null and queues are built without one.
 */
package com.gallerel.corba.art.workqueue;

import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.EventLogHelper;
import com.gallerel.corba.IT_WorkQueue.AutomaticWorkQueue;
import com.gallerel.corba.IT_WorkQueue.AutomaticWorkQueueFactory;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

public class AutomaticWorkQueueFactoryImpl 


    extends LocalObject 
	implements AutomaticWorkQueueFactory
{
    private EventLog m_event_log = null;
    
    public AutomaticWorkQueueFactoryImpl(ORB orb)
    {
        try {
            org.omg.CORBA.Object evtobj = orb.resolve_initial_references("IT_EventLog");
            m_event_log = EventLogHelper.narrow(evtobj);
        } catch (Exception e) {
        }
    }

    public AutomaticWorkQueue create_work_queue(int max_size, int initial_threads, int high_water_mark, int low_water_mark)
    {
        // The four sizing arguments pass through unchanged.
        return new AutomaticWorkQueueImpl(max_size, initial_threads,
			high_water_mark, low_water_mark, m_event_log);
    }
    
    public String toString() {
        return "AutomaticWorkQueueFactoryImpl";
    }
}
