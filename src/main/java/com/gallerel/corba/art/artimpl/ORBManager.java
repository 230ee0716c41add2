package com.gallerel.corba.art.artimpl;

import com.gallerel.corba.art.CoreExceptionMessages;

import java.applet.Applet;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.NO_PERMISSION;

/**
 * This class manages the interaction of ORBDelegates instances with ORBs
 * proper.
 * It is responsible for:
 * <ul>
 *     <li> retrieving ORBs by id
 *     <li> creating ORBs, generating an ORB id when none is given
 * </ul>
 */
public class ORBManager {
    /**
     * Created lazily by instance(). destroy() drops it, so the next instance() starts with an
     * empty table.
     */
    private static ORBManager   sm_instance;
    private Map		      m_application_orb_table;
    
    private static final String[] ORB_ID_PROPERTY_NAME = { "ORBid" };
    
    private
    ORBManager() {
        m_application_orb_table =  new HashMap(15);
    }
    
    
    protected static synchronized void
    destroy() {
        // Delegates held in the old table can no longer be found by id. The static id counter is
        // not reset.
        sm_instance = null;
    }
    
    
    protected ORBDelegate
    initialise_orb( ORBImpl local_orb, 
                    Applet the_applet,
                    Properties applet_props,
                    BooleanHolder new_orb_created) {
        
	// Applet ORBs are never put in the table, so they cannot be retrieved by id later.
	Object latch = null;
	String orb_id = null;
	ORBDelegate orb_delegate = null;
	
	new_orb_created.value = true;
	orb_id = ORBManager.generate_orb_id();
	orb_delegate = new ORBDelegate( local_orb, orb_id);
	
	return orb_delegate;
    }
    
    
    protected ORBDelegate
    initialise_orb ( ORBImpl local_orb, 
                     String[] args, 
                     Properties props,
                     BooleanHolder new_orb_created) {
        ORBDelegate   orb_delegate = null;
        String[]      orb_id_property =
            ORBManager.get_orb_properties( ORBManager.ORB_ID_PROPERTY_NAME, args, props, null);
        /*
         * First try and retrieve by name
         */
        synchronized( m_application_orb_table) {
            // Lookup and insert happen under one lock, so two threads asking for the same ORBid
            // get the same delegate.
            Object latch = null;
            String orb_id = null;
            if( orb_id_property[0] != null) {
                orb_id = orb_id_property[0];
                orb_delegate = (ORBDelegate)m_application_orb_table.get( orb_id);
                /*
                 * An ORB with this id exists already; check that it may be retrieved.
                 */
                if( orb_delegate != null) {
                    // The existing ORB decides whether it may be shared. A refusal throws
                    // NO_PERMISSION.
                    if( !orb_delegate.retrieve_existing_orb()) {
                        throw new NO_PERMISSION( CoreExceptionMessages.ORB_ID_ALREADY_EXISTS_MSG);
                    }
                    new_orb_created.value = false;
                }
            } else {
                // No lookup is made for a generated id. A new delegate is always created and
                // stored under it.
                orb_id = ORBManager.generate_orb_id();
            }
            /*
             * If no ORB has yet been allocated, make one.
             */
            if( orb_delegate == null) {
                orb_delegate = new ORBDelegate( local_orb, orb_id);
                new_orb_created.value = true;
                m_application_orb_table.put( orb_id, orb_delegate);
            }
        }
        return orb_delegate;
    }
    
    
    protected static synchronized ORBManager
    instance() {
        if( ORBManager.sm_instance == null) {
            ORBManager.sm_instance = new ORBManager();
        }
        return ORBManager.sm_instance;
    }
    
    
    /**
     * Generates a new unique ORB id.
     */
    protected static final synchronized String
    generate_orb_id() {
        // The counter starts at 0, so ids run "_it_orb_id_1", "_it_orb_id_2" and so on. It is
        // static and survives destroy(). Past Integer.MAX_VALUE it wraps to negative numbers.
        ORBManager.sm_id++;
        return new StringBuffer("_it_orb_id_").append(ORBManager.sm_id).toString();
    }
    
    
    /**
     * Extract property values from system properties, instance properties and
     * the supplied command line arguments.
     */
    protected static String[]
    get_orb_properties( String[] properties, String[] args, Properties props, String[] default_values) {
        /*
         * Construct the chain of property handlers: system properties,
         * instance properties, then command line arguments.
         */
        PropertyHandler args_handler = new ArgsPropertyHandler( args);
        PropertyHandler prop_handler = new PropertiesHandler( props);
        Properties      system_props;
        try {
            // Under a security manager getProperties may throw SecurityException. A null
            // Properties is then passed to the handler.
            system_props = System.getProperties();
        } catch( Exception ex) {
            // handle thrown security exception
            system_props = null;
        }
        PropertyHandler sys_handler = new PropertiesHandler( system_props);
        PropertyHandler handler = sys_handler.then( prop_handler.then( args_handler));
        /*
         * Do the lookup
         */
        return handler.get_properties( properties, default_values);
    }
    
    
    public String
    toString() {
        return "ORBManager";
    }
    
    
    /**
     * Removes the ORB from the table of application ORBs.
     */
    protected boolean
    unregister_orb( ORBDelegate orb) {

        synchronized(m_application_orb_table) {
            // Keyed by it_orb_id(). An id not in the table, such as an applet ORB's, is ignored,
            // and true is returned regardless.
            m_application_orb_table.remove( orb.it_orb_id());
        }
                
        return true;
    }
    
    
    private static int sm_id = 0;
}
