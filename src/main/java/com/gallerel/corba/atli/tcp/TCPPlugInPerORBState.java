/*
 * Holds the TCP plug-in's state for one ORB. The constructor gets the ORB's event log and creates
 * a TCPTransportImpl linked back to this object. It initializes the transport and registers it as
 * an initial reference under the transport's name. It then registers a filter observer for
 * "IT_IIOP" and logs a loading message. log_message reports only priorities whose bits are set in
 * the current filter value, which the observer keeps up to date. shutdown_complete drops the
 * transport.
 */
package com.gallerel.corba.atli.tcp;

import com.gallerel.corba.IT_ATLI.IOError;
import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.FilterObserver;
import com.gallerel.corba.IT_Logging.FilterObserverRegistration;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.OrbixWeb;
import com.gallerel.corba.art.artimpl.ORBImpl;
import com.gallerel.corba.util.EventLogUtility;
import com.gallerel.corba.util.OrbServicesUtility;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

public class
TCPPlugInPerORBState
    extends org.omg.CORBA.LocalObject
    implements PerORBState
{
    private static class FilterObserverImpl 
	extends LocalObject
	implements FilterObserver
    {
	FilterObserverImpl(TCPPlugInPerORBState state)
	{
	    this.state = state;
	}
	
	public void notify_change (String filter_name, short filter)
	{
            // Runs whenever the filter changes. The field is volatile so later log_message calls
            // on other threads see the new value.
            state.m_subsystem_filter = filter;
	}
	
	private final TCPPlugInPerORBState state;
    }

    public TCPPlugInPerORBState(org.omg.CORBA.ORB orb)
    {
        // The cast fails with ClassCastException for an ORB that is not an ORBImpl.
        m_orb = (ORBImpl)orb;
        m_event_log = OrbServicesUtility.get_event_log(m_orb);
            
        m_transport = new TCPTransportImpl(this);
        
        try
        {
            m_transport.initialize();
            m_orb.it_register_initial_reference(m_transport.name(), m_transport, false);
        }
        catch (BAD_INV_ORDER e)
        {
            // An existing registration with this minor code is ignored. Any other BAD_INV_ORDER is
            // rethrown.
            if (e.minor == 1230242051)
            {
                // silently ignore the fact that it already exists
            }
            else
            {
                throw e;
            }
        }
        catch (IOError ioe)
        {
            // A failed transport initialization aborts the plug-in with INITIALIZE and
            // COMPLETED_NO.
            throw new INITIALIZE(ATLIExceptionMessages.ERROR_LOADING_TCP_PLUGIN_MSG + ioe, 
                1230246913, 
                CompletionStatus.COMPLETED_NO);
        }

        // The filter starts at 0. Until the observer reports a value, log_message reports nothing.
        m_filter_observer_registration 
	    = 
	    m_event_log.register_filter_observer
	    (  "IT_IIOP",
	       new FilterObserverImpl(this)
	    );
        
	// Log a message
        Any[] parameters = EventLogUtility.create_event_parameters(m_orb, new String[] { OrbixWeb.ORB(m_orb).it_orb_id() });
        
        log_message(205, 
            (short) 2, 
            ATLIEventMessages.ATLI_TCP_PLUGIN_LOADING_MSG, 
            parameters
            );
    }

    protected EventLog get_event_log() { return m_event_log; }
    protected ORB      get_orb()       { return m_orb; }

    ///////////////////////////////////////////////////////////////////////////
    // Implement com.gallerel.corba.IT_ORBPlugIn.PerORBState interface.
    public boolean in_invocation_context()
    {
        return false;
    }

    public void init_complete()
    {
        // nothing to do
    }
    
    protected void 
    log_message
        (int eventID, short priority, String message, Any[] parameters)
    {
    	// Bitwise test: filter 6 with priority 2 gives 6 & 2 = 2, so the message is reported;
    	// filter 4 gives 0, so it is dropped.
    	if ((m_subsystem_filter & priority) != 0)
    	    m_event_log.report_message("IT_IIOP", eventID, priority, message, parameters);
    }
    
    public void shutdown_client()
    {
        // nothing to do
    }
    
    public void shutdown_complete()
    {
        // Drops this state's reference to the transport after shutdown.
        m_transport = null;
    }
    
    public void shutdown_server()
    {
        // nothing to do
    }
    
    public String toString()
    {
        return "TCPPlugInPerORBState";
    }

    ///////////////////////////////////////////////////////////////////////////
    // Member variables

    private ORBImpl  			    	m_orb;
    private TCPTransportImpl        	m_transport;
    private EventLog                	m_event_log;
    private volatile short          	m_subsystem_filter;
    private FilterObserverRegistration 	m_filter_observer_registration;
}
