/*
 * Registers the dynamic_any plug-in with the process-wide plug-in manager when constructed. For
 * each ORB it initialises, it publishes a new DynAnyFactoryImpl as that ORB's initial reference
 * named DynAnyFactory.
 */
package com.gallerel.corba.art.dynany;

import com.gallerel.corba.IT_ORBPlugIn.ORBPlugIn;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.art.artimpl.ORBImpl;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.LocalObject;

/**
 * Top-level class that instantiates the DynAny service. 
 * 
 */
public class DynAnyPlugin
    extends LocalObject
    implements ORBPlugIn
{
    private short    m_plugin_type	= 0;
    private static final String PLUGIN_NAME = "dynamic_any";

    public DynAnyPlugin()
    {
	try
        {
	    // If this plug-in is already registered, AlreadyRegistered is ignored, so construction
	    // still succeeds.
	    PlugInManagerImpl.instance ().register_plugin (this);
        }
        catch (AlreadyRegistered e)
        {
        }
    }

    /**
     * The orb must be an ORBImpl because of the cast. No per-ORB state is kept, so null is
     * returned.
     */
    public PerORBState ORB_init(org.omg.CORBA.ORB orb) {
    	PerORBState pos = null;
    	
    	((ORBImpl)orb).it_register_initial_reference (
    		"DynAnyFactory",
	    	new DynAnyFactoryImpl (orb), false);
    	
	    return pos;
    }

    public String name() {
	return PLUGIN_NAME;
    }
	
    public String toString() {
	return ("DynAnyPlugin");
    }
    
    public short type() {
    	return m_plugin_type;
    }
}
