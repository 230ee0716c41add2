package com.gallerel.corba.ots;

import com.gallerel.corba.IT_ORBPlugIn.ORBPlugIn;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/**
 * The OTS plug-in: registers itself with the plug-in manager and gives each ORB its
 * OTSPerORBState (TransactionCurrent, transaction policy, IOR component and interceptors).
 */
public class OTSPlugIn extends LocalObject
    implements ORBPlugIn
{
    public OTSPlugIn()
    {
        try
        {
            // Constructing an instance is what registers the plug-in. A second instance only
            // prints a note and is not registered.
            PlugInManagerImpl.instance().register_plugin(this);
        }
        catch (AlreadyRegistered _e)
        {
            System.out.println("Plugin ots already registered");
        }
    }

    public PerORBState ORB_init(ORB appln_orb)
    {
        // Each ORB gets its own state object; nothing here is shared between ORBs.
        return new OTSPerORBState(appln_orb);
    }

    public String name()
    {
        return m_plugin_name;
    }

    public String toString()
    {
        return m_plugin_name;
    }

    public short type()
    {
        return m_plugin_type;
    }

    private short m_plugin_type = 0;
    private static final String m_plugin_name = "ots";
}
