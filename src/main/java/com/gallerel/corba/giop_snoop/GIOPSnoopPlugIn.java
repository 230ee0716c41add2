/*
 * Registers a plug-in named "giop_snoop" with the singleton plug-in manager as soon as an instance
 * is constructed. If it is already registered, it logs an error through the class trace. When an
 * ORB initializes it, ORB_init builds a new per-ORB state object bound to that ORB.
 */
package com.gallerel.corba.giop_snoop;

import com.gallerel.common.debug.ClassTrace;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.ORB;

public class GIOPSnoopPlugIn extends org.omg.CORBA.LocalObject 
    implements com.gallerel.corba.IT_ORBPlugIn.ORBPlugIn
{
    // GIOPSnoopPlugIn constants
    private static final String PLUGIN_NAME = "giop_snoop";
    private static final ClassTrace TRACE = new ClassTrace();

    // member data
    private short m_plugin_type = 0;

    // constructor
    public GIOPSnoopPlugIn() {
        TRACE.Constructor();
	// register plugin
	try {
	    PlugInManagerImpl piMgr = 
		PlugInManagerImpl.instance();
	    // Each new instance tries to register, and a repeat registration is logged and not
	    // rethrown, so construction still succeeds.
	    piMgr.register_plugin( this );
	} catch( AlreadyRegistered ar ) {
	    TRACE.Error("Plugin already registered... ");
	    TRACE.Error( name() );
	}
    }

    // pure abstract operations to implement
    public PerORBState ORB_init( ORB orb ) {
	TRACE.APIEnter();
	// A new state object is created on every call, so each ORB gets its own state.
	PerORBState pos = 
	    new GIOPSnoopPerORBState( orb );
	TRACE.APIExit();
	return pos;    
    }

    // pure abstract operations to implement
    public java.lang.String name() {
	return PLUGIN_NAME;
    }

    public java.lang.String toString() {
        return name() + " plugin";
    }

    public short type() {
	// Always 0, since the private field is assigned nowhere else.
	return m_plugin_type;
    }

}
