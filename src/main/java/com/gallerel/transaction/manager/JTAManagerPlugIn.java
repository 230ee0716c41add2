/*
 * Registers itself with the plug-in manager singleton on construction. ORB_init creates a new
 * JTAManagerPerORBState for the ORB it is given.
 */
package com.gallerel.transaction.manager;

import com.gallerel.corba.IT_ORBPlugIn.ORBPlugIn;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

public class JTAManagerPlugIn extends LocalObject implements ORBPlugIn
{
    public JTAManagerPlugIn ()
    {
        super ();
        try
        {
            // AlreadyRegistered is ignored, so constructing another instance does not fail.
            PlugInManagerImpl.instance 
                    ( 
                        ).register_plugin
                        (
                                this
                        ); 
        }
        catch (AlreadyRegistered ar)
        {
        }
    }

    public PerORBState ORB_init
            (
                ORB orb
            )
    {
	// Each call builds separate state for its ORB, though JTAManagerPerORBState keeps the ORB
	// itself in a static field.
	PerORBState result= new JTAManagerPerORBState (orb);

	return result;
    }

    public String name()
    {
	return m_plugin_name;
    }

    public String toString()
    {
        return name();
    }

    public short type()
    {
        return m_plugin_type;
    }

    private short m_plugin_type = 0;
    private final static String m_plugin_name = "jta_manager";
}
