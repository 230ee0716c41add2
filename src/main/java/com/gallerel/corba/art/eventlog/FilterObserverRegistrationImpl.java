/*
 * Records one observer registered for one subsystem name in an EventLogImpl;
 * register_filter_observer returns it and keeps it in that log's per-subsystem list. EventLogImpl
 * reads observer() to send filter changes, and unregister asks the same log to drop this object
 * from the list for subsystem().
 */
package com.gallerel.corba.art.eventlog;

import com.gallerel.corba.IT_Logging.FilterObserver;
import com.gallerel.corba.IT_Logging.FilterObserverRegistration;

import org.omg.CORBA.LocalObject;

public final class FilterObserverRegistrationImpl 
extends LocalObject implements FilterObserverRegistration {
    
    private String m_subsystem;

    private FilterObserver m_observer;
    
    private EventLogImpl m_event_log;
    
    FilterObserverRegistrationImpl(String subsystem, FilterObserver observer, EventLogImpl event_log) {
        m_subsystem = subsystem;
        m_observer = observer;
        m_event_log = event_log;
    }
    
    public final FilterObserver observer() {
        return m_observer;
    }
    
    public final String subsystem() {
        return m_subsystem;
    }
    
    public final String toString() {
        return new StringBuffer("FilterObserverRegistration for ")
           .append(m_subsystem).toString();
    }
    
    public final void unregister() {
        m_event_log.unregister_filter_observer(this);
    }


}
