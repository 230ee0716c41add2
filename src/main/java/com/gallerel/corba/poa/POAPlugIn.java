/*
 * Entry point of the POA plug-in: constructing it registers it with the plug-in manager singleton,
 * and ORB_init builds a new POAPerORBState for each ORB it is given. name and toString both return
 * "poa".
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_ORBPlugIn.ORBPlugIn;

public class POAPlugIn extends org.omg.CORBA.LocalObject implements ORBPlugIn
{
    // public constructor
    public POAPlugIn() 
    {
        super();
       
        try 
        {
            com.gallerel.corba.art.plugin.PlugInManagerImpl.instance().register_plugin(this);
        }
        
        catch (com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered e) 
        {
           // A duplicate registration is only printed to standard output, and construction still
           // completes.
           System.out.println("Plugin poa already registered");
        }

     }
    

    public com.gallerel.corba.IT_ORBPlugIn.PerORBState ORB_init(org.omg.CORBA.ORB orb)
    {
        return new POAPerORBState(orb);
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

    
    private short  m_plugin_type = 0;
    private static final String m_plugin_name = "poa";
}
