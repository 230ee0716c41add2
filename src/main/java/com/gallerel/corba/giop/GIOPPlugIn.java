package com.gallerel.corba.giop;

import com.gallerel.corba.IT_ORBPlugIn.ORBPlugIn;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

//
//    GIOPPlugIn
//
//    This is the Orb Plugin implementation for the GIOP.
//    It has the plugin name 'giop'
//
public class GIOPPlugIn
    extends LocalObject
    implements ORBPlugIn
{
    //
    //    Constants
    //
    private static final String PLUGIN_NAME = "giop";


    //
    //    public constructor
    //
    public GIOPPlugIn()
    {
        //
        //    register itself as a plugin
        //
        try
        {
            // Registration happens when the plugin is constructed; a second instance gets
            // AlreadyRegistered, which is ignored so it can still be built.
            PlugInManagerImpl.instance().register_plugin(this);
        }
        catch (AlreadyRegistered e)
        {
            // ignore
        }
    }


    //
    //    ORB_init
    //
    public PerORBState ORB_init(ORB p_orb)
    {
        // Each ORB gets its own state, so configuration, handlers and logging filters are never
        // shared between ORBs.
        return new GIOPPerORBState(p_orb);
    }


    //
    //    name
    //
    //    Return the name of Plugin
    //
    public String name()
    {
        return PLUGIN_NAME;
    }


    //
    //    toString
    //
    public String toString()
    {
        StringBuffer l_stringBuffer = new StringBuffer(name());
        return l_stringBuffer.append(" plugin").toString();
    }

    //
    //    type
    //
    //    return the type of the Plugin
    //
    public short type()
    {
        // Always 0, since nothing in this class changes m_plugin_type.
        return m_plugin_type;
    }


    //
    //    private data
    //
    private short m_plugin_type = 0;
}
