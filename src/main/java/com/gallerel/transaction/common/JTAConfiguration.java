/*
 * Looks up the ORB's IT_Configuration initial reference in the constructor and keeps it in
 * m_config for subclasses to read settings from.
 */
package com.gallerel.transaction.common;

import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.OrbixWeb;
import com.gallerel.corba.art.artimpl.ORBImpl;

import org.omg.CORBA.ORB;

public class JTAConfiguration
{

    public JTAConfiguration ( ORB orb )
    {
	try
	{
            m_config
	    =
	    ConfigurationHelper.narrow
	    (
		orb.resolve_initial_references
 	        (
		    "IT_Configuration"
		)
            );
	}
        catch ( org.omg.CORBA.ORBPackage.InvalidName inx )
        {
	    // A missing IT_Configuration reference makes construction fail with INITIALIZE.
	    throw new org.omg.CORBA.INITIALIZE();
        }
	load_configuration ( OrbixWeb.ORB ( orb ) );
    }

    protected Configuration m_config;

    private void load_configuration(ORBImpl orb)
    {
    }
}
