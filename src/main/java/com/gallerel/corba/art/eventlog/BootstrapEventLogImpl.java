/*
 * Minimal EventLog that writes every report_event and report_message call straight to a
 * StdErrLogStream, with no filtering, no work queue and no list of streams. The constructor builds
 * the stream and the application id once; both report methods then stamp the current time in
 * seconds and pass the call through unchanged. Each filter and registration method throws
 * NO_IMPLEMENT, and the lifecycle methods do nothing.
 */
package com.gallerel.corba.art.eventlog;

import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.FilterObserver;
import com.gallerel.corba.IT_Logging.FilterObserverRegistration;
import com.gallerel.corba.IT_Logging.LogStream;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_IMPLEMENT;

/**
 * Bootstrap implementation of EventLog.  Reports
 * data to a StdErrLogStream. 
 */

public class BootstrapEventLogImpl extends LocalObject 
    implements EventLog
{
    private LogStream m_bootstrap_stream;
    private String m_appid;

    public BootstrapEventLogImpl() 
    {
        m_bootstrap_stream = new StdErrLogStream();

        try
        {
            // The local host's InetAddress text becomes the appid passed with every report; if the
            // host can't be resolved the id falls back to "Unknown".
            m_appid = InetAddress.getLocalHost().toString();
        }
        catch( UnknownHostException e )
        {
            System.out.println("UnknownHostException caught");
            m_appid = "Unknown";
        }
    }
    public void clear_filter(String subsystem)
    {
        // Filters aren't supported here, so callers get a CORBA NO_IMPLEMENT system exception.
        throw new NO_IMPLEMENT();
    }

    public void expand_filter(String subsystem, short filter)
    {
        throw new NO_IMPLEMENT();
    }

    public short get_filter(String subsystem)
    {
        throw new NO_IMPLEMENT();
    }

    public FilterObserverRegistration register_filter_observer(String subsystem,
                                                     FilterObserver observer)
    {
        throw new NO_IMPLEMENT();
    }

    public void register_stream(LogStream stream)
    {
        throw new NO_IMPLEMENT();
    }

    public void report_event(String    subsystem,
                             int       event,
                             short     priority,
                             Any       event_data)
    {
        // Seconds since the epoch, truncated by integer division and cast to int; e.g. 5500 ms
        // becomes 5.
        int timestamp = (int) (new Date().getTime()/1000);
        m_bootstrap_stream.report_event(
            m_appid,
            subsystem,
            event,
            priority,
            timestamp,
            event_data);
    }

    public void report_message(String    subsystem,
                               int       event,
                               short     priority,
                               String    description,
                               Any[]     params  )
    {
        int timestamp = (int) (new Date().getTime()/1000);
        m_bootstrap_stream.report_message(
            m_appid,
            subsystem,
            event,
            priority,
            timestamp,
            description,
            params);
    }

    public void set_filter(String subsystem, short filter)
    {
        throw new NO_IMPLEMENT();
    }
    
    /**
     * Lifecycle calls are accepted and ignored, since there is no queue or remote stream to start
     * or stop.
     */
    public void shutdown_client()
    {
    }
    
    public void shutdown_complete()
    {
    }
    
    public void shutdown_server()
    {
    }
    
    public void startup()
    {
    }

    public String
    toString()
    {
        return "BootstrapEventLogImpl";
    }
}
