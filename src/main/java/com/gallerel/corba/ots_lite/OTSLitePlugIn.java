/*
 * Registers the ots_lite plugin with the plugin manager when it is constructed. On each ORB
 * initialisation it returns a new OTSLitePerORBState. The exception is an ORB whose id equals the
 * fixed internal ORB id, which gets null, so the plugin never attaches state to the internal ORB
 * it creates itself.
 */
package com.gallerel.corba.ots_lite;

import com.gallerel.corba.IT_ORBPlugIn.ORBPlugIn;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.OrbixWeb;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

public class OTSLitePlugIn extends LocalObject
    implements ORBPlugIn
{
    public OTSLitePlugIn()
    {
        m_plugin_type = 0;

        // Register with the plugin manager.

        try
        {
            PlugInManagerImpl.instance().register_plugin(this);
        }
        catch (AlreadyRegistered _e)
        {
            // A repeated registration only prints a message, and construction still completes.
            System.out.println("Plugin ots_lite already registered");
        }
    }

    // PlugIn interface.

    public PerORBState ORB_init(ORB appln_orb)
    {
        // Ignore creation of the ORBs created by this plugin.

        if (OrbixWeb.ORB(appln_orb).it_orb_id().equals(OTSLiteConfiguration.smf_ots_lite_orb_id()))
            return null;

        return new OTSLitePerORBState(appln_orb);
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

    // Private.

    private short m_plugin_type;
    private static final String m_plugin_name = "ots_lite";
}
