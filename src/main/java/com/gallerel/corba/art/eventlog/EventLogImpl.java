/*
 * Central EventLog that filters each report by a per-subsystem priority bitmask and delivers what
 * passes to every registered LogStream. The constructor resolves the configuration object, then
 * optionally builds an automatic work queue, then loads filters; reports either go straight to
 * report_event_to_streams or report_message_to_streams, or are wrapped in work items that call
 * those methods later from queue threads. Filter changes through set_filter, expand_filter and
 * clear_filter notify observers registered under the same subsystem name, with m_filter_reg_mutex
 * guarding that registry. startup adds streams named in configuration and shutdown_complete stops
 * the queue and removes them again.
 */
package com.gallerel.corba.art.eventlog;

import com.gallerel.corba.IT_Config.ConfigListHolder;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.FilterObserver;
import com.gallerel.corba.IT_Logging.FilterObserverRegistration;
import com.gallerel.corba.IT_Logging.LogStream;
import com.gallerel.corba.IT_Logging.LogStreamHelper;
import com.gallerel.corba.art.workqueue.AutomaticWorkQueueImpl;
import com.gallerel.corba.art.workqueue.WorkQueueImpl;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.SystemException;

/**
 * Implementation of EventLog.
 */
public class EventLogImpl extends LocalObject 
					implements EventLog
{
    // Asynch logging constants
    // Size of thread pool
    private static final int MAX_SIZE = 10; 
    // Initial number of threads
    private static final int INITIAL_THREAD_NUM = 2; 
    // Number of pending requests at which more threads are 
    // added from the pool
    private static final int HIGH_WATER_MARK = 2; 
    // Number of pending requests at which threads from the pool
    // are retired when idle.
    private static final int LOW_WATER_MARK = 8; 
    // Flag indicating if asynchronous logging of events is used
    private boolean m_log_asynch = false;

    private ORB m_orb;
    /**
     * LogStreams reached by every passing report, in registration order; register_stream and
     * startup add to it.
     */
    private List m_streams;
    /**
     * Subsystem name to Short bitmask; a subsystem with no entry uses m_default_filter, the value
     * kept for "*".
     */
    private Map  m_filters;
    // subsystem -> List of FilterObserverRegistrationImpl
    private Map  m_filter_registrations;
    // mutex for m_filter_registrations Map
    private Object m_filter_reg_mutex;
    /**
     * Catch-all bitmask for "*" and unlisted subsystems; 0x70 unless configuration marks it as
     * set.
     */
    private short m_default_filter;
    /**
     * Sent as appid with every report; the local host's InetAddress text, or "Unknown".
     */
    private String m_appid;
    private Configuration m_config;
    /**
     * Null means synchronous delivery; set only when event_log:log_asynch is true.
     */
    private WorkQueueImpl m_workqueue;
    // LogStreams specified in configuration
    private LogStream[] m_remote_streams;
    // Tracks whether the default filter is explicitly set in configuration.
    private boolean m_default_filter_configured;


    public EventLogImpl(ORB orb)
    {
        m_streams = new LinkedList();
        m_filters = new HashMap();
        m_filter_registrations = new HashMap();
        m_filter_reg_mutex = new Object();

        m_orb = orb;
        
        try
        {
            m_appid = InetAddress.getLocalHost().toString();
        }
        catch( UnknownHostException e )
        {
            m_appid = "Unknown";
        }

        // Configuration must be resolved first because both later steps read m_config; resolving
        // it throws INITIALIZE when the ORB has no IT_Configuration reference.
        setUpConfig();
        setUpWorkqueue(); // Requires configuration
        setUpFilters();  // Requires configuration
    }
    
    void clear_all_filters()
    {
        // Resets to the same catch-all value setUpFilters uses and drops every per-subsystem
        // entry; no observer is notified.
        m_default_filter = 0x70;
        m_filters.clear();
    }
    
    public void clear_filter(String subsystem)
    {
        if( subsystem == null ) 
        {
            throw new BAD_PARAM(
                0x49540100, CompletionStatus.COMPLETED_NO );
        }
        else
        {
            // The catch-all entry must always exist, so removing it is refused with a BAD_PARAM
            // that carries no minor code.
            if( "*".equals(subsystem) ) 
            {
                // Can't clear the catch-all filter!
                throw new BAD_PARAM();
            }
            else
            {
                // After removal the subsystem falls back to m_default_filter, which is why
                // observers are told that value below.
                m_filters.remove(subsystem);
                
                // Notify all subsystems using this filter that the
                // filter is changed.
                synchronized(m_filter_reg_mutex) {
                    if (m_filter_registrations.containsKey(subsystem)) {
                        Iterator iter = ((LinkedList)m_filter_registrations.get(
                            subsystem)).iterator();
                        while (iter.hasNext()) {
                            ((FilterObserverRegistration)iter.next()).
                                observer().notify_change(
                                    subsystem, m_default_filter);
                        }
                    }                    
                }
            }
        }
    }

    void default_filter_configured() 
    {
        m_default_filter_configured = true;
    }

    public void expand_filter(String subsystem, short filter)
    {
        if( subsystem == null ) 
        {
            throw new BAD_PARAM(
                0x49540100, CompletionStatus.COMPLETED_NO );
        }
        else
        {
            short resulting_filter;
            // Widening "*" changes the catch-all in place; the compound |= keeps the short type
            // without a cast.
            if( "*".equals(subsystem) ) 
                resulting_filter = m_default_filter |= filter;
            else 
            {
                short temp_filter;
                // An unlisted subsystem starts from 0 rather than the catch-all: with default
                // 0x70, expanding "x" by 0x01 stores 0x01, so "x" then reports only priority bit
                // 0x01 instead of 0x70's bits.
                if( m_filters.containsKey(subsystem) ) 
                    temp_filter  = ((Short)m_filters.get(subsystem)).shortValue();
                else
                    temp_filter  = 0x0000;
                resulting_filter = (short) (temp_filter | filter);
                m_filters.put( 
                    subsystem,
                    new Short(resulting_filter) );
            }
            
            // Observers of this exact name hear the new mask; for "*", those registered under
            // other subsystems that inherit the catch-all are not told.
            synchronized(m_filter_reg_mutex) {
                if (m_filter_registrations.containsKey(subsystem)) {
                    Iterator iter = ((LinkedList)m_filter_registrations.get(
                        subsystem)).iterator();
                    while (iter.hasNext()) {
                        ((FilterObserverRegistration)iter.next()).
                            observer().notify_change(
                                subsystem, resulting_filter);
                    }
                }                
            }
        }
    }

    protected void finalize()
     throws Throwable
    {
        m_streams.clear();
    }

    public short get_filter(String subsystem)
    {
        if( subsystem == null ) 
        {
            throw new BAD_PARAM(
                0x49540100, CompletionStatus.COMPLETED_NO );
        }
        else
        {
            if( "*".equals(subsystem) ) 
                return m_default_filter;
            else {
                // Same lookup is_event_reported uses, so the value returned is the mask that
                // decides reporting.
                if( m_filters.containsKey(subsystem) ) 
                    return ((Short)m_filters.get(subsystem)).shortValue();
                else
                    return m_default_filter;
            }
        }
    }

    public ORB get_orb()
    {
        return m_orb;
    }

    private boolean is_event_reported(
        String subsystem, 
        short priority)
    {
        boolean is_reported = false;
        
        short filter;
        if( m_filters.containsKey(subsystem) ) 
            filter = ((Short)m_filters.get(subsystem)).shortValue();
        else
            filter = m_default_filter;

        // A report passes when any bit of its priority is in the mask, e.g. mask 0x70 with
        // priority 0x10 gives 0x10 and passes, while priority 0x01 gives 0 and is dropped.
        if ( (priority & filter) != 0 )
            is_reported = true;
        
	    return is_reported;
    }
    
    public FilterObserverRegistration register_filter_observer(
        String subsystem,
        FilterObserver observer)
    {
        // Both arguments are required; the check runs before any registration object is created.
        if (subsystem == null || observer == null)
            throw new BAD_PARAM(
                0x49540100,
                CompletionStatus.COMPLETED_NO );
            
        FilterObserverRegistrationImpl frimpl
            = new FilterObserverRegistrationImpl(subsystem, observer, this);
            
        synchronized(m_filter_reg_mutex) {
            // Lists are created on first use per subsystem and never removed; the same observer
            // registered twice gets two entries and two notifications per change.
            if (m_filter_registrations.containsKey(subsystem)) {
                ((LinkedList)m_filter_registrations.get(subsystem)).add(frimpl);
            }
            else {
                LinkedList fr_list = new LinkedList();
                fr_list.add(frimpl);
                m_filter_registrations.put(subsystem, fr_list);
            }
        }            
        return frimpl;
    }
    
    public void register_stream(LogStream stream)
    {
        m_streams.add(stream);
    }

    /**
     * Filtering and timestamping happen on the caller's thread, so a queued item keeps the time of
     * the report, not of delivery.
     */
    public synchronized void report_event(
        String    subsystem, 
        int       event, 
        short     priority, 
        Any       event_data)
    {

        if ( is_event_reported(subsystem, priority) ) 
        {
            int timestamp = (int) (new Date().getTime()/1000);
            // With a queue, the item goes to the tail and this call returns without waiting for
            // any stream; without one, streams are written before returning, still inside this
            // lock.
            if( m_workqueue == null ) {
                // No asynch logging.  Send data to streams for reporting.
                report_event_to_streams(subsystem, event, priority,
                                        timestamp, event_data); 
            }
            else {
                m_workqueue.enqueue(
                    new AsynchEventWorkItemImpl(
                        subsystem, 
                        event, 
                        priority, 
                        timestamp, 
                        event_data,
                        this),
                    -1); // Enqueue at the tail of the queue
            }
        }
    }

    // Reports event data to streams
    public synchronized void report_event_to_streams(
        String    subsystem, 
        int       event, 
        short     priority, 
        int       timestamp,
        Any       event_data)
    {
        // Each stream is tried in turn; a CORBA SystemException from one is swallowed so the rest
        // still receive the event.
        Iterator iter = m_streams.iterator();
        while( iter.hasNext() )
        {
            try {
                ((LogStream)iter.next()).report_event(
                    m_appid,
                    subsystem, 
                    event, 
                    priority, 
                    timestamp, 
                    event_data );
            }
            catch( SystemException e ) { } 
        }
    }

    public synchronized void report_message(
        String    subsystem, 
        int       event, 
        short     priority, 
        String    description, 
        Any[]     params  )
    {
        // Same filter, timestamp and queue choice as report_event, wrapping the message in an
        // AsynchMsgWorkItemImpl.
        if ( is_event_reported(subsystem, priority) ) 
        {
            int timestamp = (int) (new Date().getTime()/1000);
            if( m_workqueue == null ) {
                // No asynch logging.  Send data to streams for reporting.
                report_message_to_streams(subsystem, event, priority, 
                        timestamp, description, params); 
            }
            else {
                m_workqueue.enqueue(
                    new AsynchMsgWorkItemImpl(
                        subsystem, 
                        event, 
                        priority, 
                        timestamp, 
                        description, 
                        params,
                        this),
                    -1); // Enqueue at the tail of the queue
            }
        }
    }

    // Reports message data to streams
    public synchronized void report_message_to_streams(
        String    subsystem, 
        int       event, 
        short     priority, 
        int       timestamp, 
        String    description, 
        Any[]     params  )
    {
        // Like report_event_to_streams, a failing stream is skipped without stopping delivery to
        // the others.
        Iterator iter = m_streams.iterator();
        while( iter.hasNext() )
        {
            try {
                ((LogStream)iter.next()).report_message(
                    m_appid,
                    subsystem, 
                    event, 
                    priority, 
                    timestamp, 
                    description, 
                    params);
            }
            catch( SystemException e ) { } 
        }
    }
    
    private void setUpConfig()
    {
        Any any = null;

        try
        {
            // The initial reference is narrowed to Configuration; an unknown name aborts
            // construction with INITIALIZE.
            m_config = ConfigurationHelper.narrow(
                   m_orb.resolve_initial_references("IT_Configuration") );
        }
        catch( InvalidName ex )
        {
            throw new INITIALIZE();
        }
    }
    
    private void setUpFilters() 
    {
        // The parser receives this object and the configuration reference;
        // m_default_filter_configured turns true only through default_filter_configured.
        FiltersConfigParser.parse(m_config, this);
        // Without a configured catch-all, the default becomes 0x70, the same value
        // clear_all_filters restores.
        if (!m_default_filter_configured) {
            m_default_filter = 0x70;
        }
    }

    private void setUpWorkqueue()
    {   
        if (m_config != null) {
            Any any = null;
            // The holder starts false, so a missing setting or a TypeMismatch leaves logging
            // synchronous.
            BooleanHolder log_asynch = new BooleanHolder();
            try {
                m_config.get_boolean("event_log:log_asynch", log_asynch);
            } catch (TypeMismatch ex) { /* perform default */ }
            if (log_asynch.value) {
                m_log_asynch = true;
                // Pool of up to MAX_SIZE threads starting with INITIAL_THREAD_NUM, tuned by the
                // two water marks; m_log_asynch records that this queue type was built, which
                // shutdown_complete relies on for its cast.
                m_workqueue = new AutomaticWorkQueueImpl(
                    MAX_SIZE, INITIAL_THREAD_NUM, 
                    HIGH_WATER_MARK, LOW_WATER_MARK, this);
            }
        }
    }

    public void set_filter(String subsystem, short filter)
    {
        if( subsystem == null ) 
        {
            throw new BAD_PARAM(
                0x49540100, CompletionStatus.COMPLETED_NO );
        }
        else
        {
            // Unlike expand_filter this replaces the mask outright, e.g. 0x70 set to 0x01 leaves
            // only 0x01.
            if( "*".equals(subsystem) ) 
                m_default_filter = filter;
            else 
                m_filters.put( subsystem, new Short(filter) );
            
            // Notify all subsystems using this filter that the
            // filter is changed.
            synchronized(m_filter_reg_mutex) {
                // Observers get the value just stored; for "*" only observers registered under "*"
                // itself are told.
                if (m_filter_registrations.containsKey(subsystem)) {
                    Iterator iter = ((LinkedList)m_filter_registrations.get(
                        subsystem)).iterator();
                    while (iter.hasNext()) {
                        ((FilterObserverRegistration)iter.next()).
                            observer().notify_change(subsystem, filter);
                    }
                }                
            }
        }
    }

    public void shutdown_client()
    {
    }
    
    public void shutdown_complete()
    {
        // The queue is shut down before the remote streams are removed.
        if( m_log_asynch == true ) {
            ((AutomaticWorkQueueImpl)m_workqueue).shutdown(true);
        }
        // Removes only the streams startup added from configuration, leaving streams registered
        // directly by callers.
        if (m_remote_streams != null) {
            for (int i = 0; i < m_remote_streams.length; i++) {
                m_streams.remove(m_remote_streams[i]);
            }
        }
    }
    
    public void shutdown_server()
    {
    }
    
    public void startup()
    {
        // Remote streams are wired up here rather than in the constructor; with no configuration
        // object nothing is added.
        if (m_config != null) {
            ConfigListHolder streams_refs = new ConfigListHolder();
            
            try {
                // The setting is a list of stringified object references; get_list returning false
                // or a TypeMismatch leaves m_remote_streams null.
                if (m_config.get_list("event_log:remote_streams", streams_refs)) {
                    LogStream stream = null;
                    // The array is sized to the list, and a reference that fails to convert or
                    // narrow leaves its slot null and is not registered.
                    m_remote_streams = new LogStream[streams_refs.value.length];
                    for (int i = 0; i < streams_refs.value.length; i++) {
                        try {
                            stream = LogStreamHelper.narrow(
                                m_orb.string_to_object(streams_refs.value[i]));
                                register_stream(stream);
                                m_remote_streams[i] = stream;
                        } catch (SystemException ex) { /* don't add */ }
                    }
                }
            } catch (TypeMismatch ex) { /* don't configure */ }           
        }
    }

    public String
    toString()
    {
        return "EventLogImpl";
    }
    
    /**
     * Called by FilterObserverRegistrationImpl.unregister; removes the registration from its
     * subsystem list under the same mutex, leaving the possibly empty list in the map.
     */
    final void unregister_filter_observer(FilterObserverRegistration fr) {
        synchronized(m_filter_reg_mutex) {
            if (m_filter_registrations.containsKey(fr.subsystem())) {
                ((LinkedList)m_filter_registrations.get(fr.subsystem())).remove(fr);
            }
        }
    }    

}
