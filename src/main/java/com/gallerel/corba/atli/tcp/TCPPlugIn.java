/*
 * A TCP transport plug-in that registers itself with the plug-in manager singleton when
 * constructed, ignoring AlreadyRegistered on a repeat registration. ORB_init gives each ORB its
 * own new TCPPlugInPerORBState. main loads this class by name and creates an instance, which
 * triggers the registration.
 */
package com.gallerel.corba.atli.tcp;

import com.gallerel.corba.IT_ORBPlugIn.ORBPlugIn;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_PlugIn.PlugIn;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

public class TCPPlugIn extends LocalObject implements ORBPlugIn
{
    public static final String PLUGIN_NAME = "atli_tcp";
    public TCPPlugIn()
    {
        try
        {
            PlugInManagerImpl.instance().register_plugin(this);
        }
        catch (AlreadyRegistered ar)
        {
        }
    }
    
    public PerORBState ORB_init(ORB orb)
    {
        return new TCPPlugInPerORBState(orb);
    }
    
    public static void main(String[] args)
    {
        try
        {
            // The new instance is not kept. Construction only serves the registration, and any
            // failure is ignored.
            PlugIn p = (PlugIn)Class.forName("com.gallerel.corba.atli.tcp.TCPPlugIn").newInstance();
        }
        catch (Exception e)
        {
        }
    }
    
    public String name()
    {
        return PLUGIN_NAME;
    }
    
    public short type()
    {
        return 0;
    }
    
    public String toString ()
    {
        return name() + " plugin";
    }
}
