/*
 * Reads the JTA plug-in's POA names from the configuration that the base class resolves: the
 * namespace POA and the persistent and transient POAs beneath it. Each name keeps its built-in
 * default unless the matching plugins:jta key is found.
 */
package com.gallerel.transaction.manager;

import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.OrbixWeb;
import com.gallerel.corba.art.artimpl.ORBImpl;
import com.gallerel.transaction.common.JTAConfiguration;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;

class JTAManagerConfiguration extends JTAConfiguration
{
    public JTAManagerConfiguration
            (
                ORB orb
            )
    {
	// The base constructor sets m_config, which load_configuration reads, so it must run first.
	super ( orb );

	load_configuration ( OrbixWeb.ORB ( orb ) );
    }

    // The POA namespace
    //
    public String jta_poa_namespace ()
    {
	return m_jta_poa_namespace;
    }

    private void load_configuration(ORBImpl orb)
    {
	Object o = null;
	// A TypeMismatch ends the lookups: names read before it keep their configured values and the
	// rest keep their defaults.
	try
	{
            StringHolder holder = new StringHolder();
            String poa_namespace = new String("plugins:jta:poa_namespace");

            // The holder's value is copied only when get_string returns true, so the reused holder
            // can't carry an earlier key's value into a later name.
            if (m_config.get_string(poa_namespace, holder))
                m_jta_poa_namespace = holder.value;

            String trans_poa_name = new String("plugins:jta:transient_poa_name");
            if (m_config.get_string(trans_poa_name, holder))
                m_transient_poa_name = holder.value;

            String persist_poa_name = new String("plugins:jta:persistent_poa_name");
            if (m_config.get_string(persist_poa_name, holder))
                m_recoverable_resource_poa_name = holder.value;


	}
        catch (TypeMismatch tm)
        {
        }
    }

    // A persistent POA that we use to create and activate recoverable resources.
    //

    public String recoverable_resource_poa_name ()
    {
	return m_recoverable_resource_poa_name;
    }


    // A transient POA that we use to create and activate non-recoverable resources.
    //
    public String transient_poa_name ()
    {
	return m_transient_poa_name;
    }

    /**
     * Static, so every instance reads the values loaded last.
     */
    private static String m_jta_poa_namespace = "it_jta_poa";	
    private static String m_recoverable_resource_poa_name = "recoverable_resource_poa";
    private static String m_transient_poa_name = "transient_poa";
}
