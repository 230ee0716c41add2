/*
 * Keeps two name-keyed tables, one of Resolver objects for URL prefixes and one of Protocol
 * objects for address protocols, and loads missing entries on demand. Each name can be added once;
 * a second add under the same name is refused. A lookup that misses reads a plugin name from the
 * ORB configuration, asks the ORB implementation to initialise that plugin, and reads the table
 * again. A plugin that registers itself through add_resolver or add_protocol during initialisation
 * is therefore found on first use. shutdown empties and drops both tables.
 */
package com.gallerel.corba.art.url;

import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_URL.Protocol;
import com.gallerel.corba.IT_URL.Registry;
import com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExists;
import com.gallerel.corba.IT_URL.Resolver;
import com.gallerel.corba.art.artimpl.ORBImpl;

import java.util.HashMap;
import java.util.Map;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.StringHolder;

public class ResolverRegistryImpl extends LocalObject implements Registry
{
	/**
	 * Stays null when the ORB has no "IT_Configuration" initial reference; lookups then see only
	 * entries added directly.
	 */
	private Configuration m_config = null;
	private ORB	m_orb   = null;

	/**
	 * Both maps are keyed by name and hold Resolver and Protocol values respectively.
	 */
	public  Map m_resolvers = null ;
	public  Map m_protocols = null ;

	public ResolverRegistryImpl (ORB orb)
	{
		m_orb   = orb ;

		m_resolvers = new HashMap () ;
		m_protocols = new HashMap () ;

		try {
			m_config= ConfigurationHelper.narrow (m_orb.resolve_initial_references ("IT_Configuration")) ;
			
		} catch ( InvalidName e) {
		}
	}

	public void add_protocol ( String protocol_name,
                                   Protocol protocol
                                 ) throws EntryAlreadyExists
	{
		// The existing entry is kept, and the duplicate call gets EntryAlreadyExists.
		if (!m_protocols.containsKey (protocol_name))
		{
			m_protocols.put (protocol_name, protocol) ;
			return ;
		}

		else
		{
			throw new EntryAlreadyExists () ;
		}
	}

	public void add_resolver ( String url_prefix,
                                   Resolver resolver
                                 ) throws EntryAlreadyExists
	{
		if (!m_resolvers.containsKey ( url_prefix))
		{
			m_resolvers.put (url_prefix, resolver) ;
			return ;
		}

		else
		{
			throw new EntryAlreadyExists () ;
		}
	}

	public Protocol find_protocol (String protocol_name)
	{
            Protocol loc_protocol = (Protocol) m_protocols.get (protocol_name);
            // For the name "iiop" the configuration key read is "url_protocols:iiop:plugin".
            String ptuple = "url_protocols:" + protocol_name + ":plugin";
            StringHolder sh = new StringHolder ();

            if (loc_protocol == null)
            {
                if (m_config != null)
                {
                    try {
                        if (m_config.get_string (ptuple, sh))
                        {
                            // The table is read again only when init_plugin returns true; a plugin
                            // that did not register this name still leaves the result null.
                            if (((ORBImpl)m_orb).init_plugin (sh.value, m_config))
                            {
                                loc_protocol = (Protocol) m_protocols.get (protocol_name) ;
                            }
                        }
                    } catch (TypeMismatch ee) {
                    }
                }
            }

            return loc_protocol;
	}


	public Resolver find_resolver (String protocol_name)
	{
            Resolver loc_resolver = (Resolver) m_resolvers.get (protocol_name) ;
            // Same lazy loading as find_protocol, under keys such as "url_resolvers:iiop:plugin".
            String ptuple = "url_resolvers:" + protocol_name + ":plugin";
            StringHolder sh = new StringHolder ();

            if (loc_resolver == null)
            {
                if (m_config != null)
                {
                    try {
                        if (m_config.get_string (ptuple, sh))
                        {
                            if (((ORBImpl)m_orb).init_plugin (sh.value, m_config))
                            {
                                loc_resolver = (Resolver) m_resolvers.get (protocol_name) ;
                            }
                        }
                    } catch (TypeMismatch ee) {
                    }
                }
            }

            return loc_resolver;
	}

	public void shutdown ()
	{
		// Both tables are null afterwards, so no add or find call may follow shutdown.
		m_resolvers.clear () ;
		m_resolvers = null ;
		m_protocols.clear () ;
		m_protocols = null ;
	}

	public String toString() {
		return "ResolverRegistryImpl";
	}

}
