package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.FilterObserver;
import com.gallerel.corba.IT_Logging.FilterObserverRegistration;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/**
 * Reports the IIOP plug-in's messages to the event log under the IT_IIOP subsystem, when the
 * message's severity bit is set in that subsystem's filter.
 */
public class IIOPEventLogger implements EventLogger
{
    /**
     * One shared empty array lets the no-argument overload report without allocating per message.
     */
    private static final Any[] NO_EVENT_PARAMS = new Any[0];

    public IIOPEventLogger(EventLog event_log, ORB orb)
    {
        m_event_log = event_log;
        m_orb = orb;
        // Starting filter. Later changes reach m_subsystem_filter through
        // FilterObserverImpl.notify_change.
        m_subsystem_filter = m_event_log.get_filter("IT_IIOP");
        m_filter_observer_registration = m_event_log.register_filter_observer(
            "IT_IIOP",
            new FilterObserverImpl(this));
    }

    /**
     * Every overload tests the severity before creating any Any, so a filtered-out message costs
     * no ORB allocation. A sev with several bits reports if any one of them is set in the filter.
     */
    public void log_message(int msg_id, short sev, String msg)
    {
        if ((m_subsystem_filter & sev) != 0)
        {
            report_message(msg_id, sev, msg, NO_EVENT_PARAMS);
        }
    }

    public void log_message(int msg_id, short sev, String msg, int i2)
    {
        if ((m_subsystem_filter & sev) != 0)
        {
            Any[] params = new Any[1];
            params[0] = m_orb.create_any();
            // insert_long stores the Java int as a 32-bit CORBA long.
            params[0].insert_long(i2);
            report_message(msg_id, sev, msg, params);
        }
    }

    public void log_message(int msg_id, short sev, String msg, String s3)
    {
        if ((m_subsystem_filter & sev) != 0)
        {
            Any[] params = new Any[1];
            params[0] = m_orb.create_any();
            params[0].insert_string(s3);
            report_message(msg_id, sev, msg, params);
        }
    }

    public void log_message(int msg_id, short sev, String msg, String s3, int i4)
    {
        if ((m_subsystem_filter & sev) != 0)
        {
            Any[] params = new Any[2];
            params[0] = m_orb.create_any();
            params[0].insert_string(s3);
            params[1] = m_orb.create_any();
            params[1].insert_long(i4);
            report_message(msg_id, sev, msg, params);
        }
    }

    public void log_message(int msg_id, short sev, String msg, String s3, String s4)
    {
        if ((m_subsystem_filter & sev) != 0)
        {
            Any[] params = new Any[2];
            params[0] = m_orb.create_any();
            params[0].insert_string(s3);
            params[1] = m_orb.create_any();
            params[1].insert_string(s4);
            report_message(msg_id, sev, msg, params);
        }
    }

    public void log_message(int msg_id, short sev, String msg, String s3, String s4, int i5)
    {
        if ((m_subsystem_filter & sev) != 0)
        {
            Any[] params = new Any[3];
            params[0] = m_orb.create_any();
            params[0].insert_string(s3);
            params[1] = m_orb.create_any();
            params[1].insert_string(s4);
            params[2] = m_orb.create_any();
            params[2].insert_long(i5);
            report_message(msg_id, sev, msg, params);
        }
    }

    /**
     * After this, filter changes no longer arrive. log_message keeps testing against the last
     * filter received.
     */
    public void shutdown_logger()
    {
        m_filter_observer_registration.unregister();
    }

    private void report_message(int id, short severity, String sym_name, Any parms[])
    {
        m_event_log.report_message("IT_IIOP", id, severity, sym_name, parms);
    }

    private static class FilterObserverImpl
        extends LocalObject
        implements FilterObserver
    {
        FilterObserverImpl(IIOPEventLogger logger)
        {
            m_logger = logger;
        }

        public void notify_change(String subsystem_name, short filter)
        {
            // The registration names only IT_IIOP, so subsystem_name is not checked. The field is
            // volatile, so logging threads see the new filter without locking.
            m_logger.m_subsystem_filter = filter;
        }

        private final IIOPEventLogger m_logger;
    }

    private final EventLog m_event_log;
    private final ORB m_orb;
    private volatile short m_subsystem_filter;
    private final FilterObserverRegistration m_filter_observer_registration;
}
