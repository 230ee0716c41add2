package com.gallerel.corba.art.configuration.art_config_args;

import com.gallerel.corba.IT_ConfigPDK.DomainURL;
import com.gallerel.corba.IT_ConfigPDK.RootConfigScope;
import com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryPlugIn;
import com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryPlugInPackage.CreateFailed;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.UnregisterFailed;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import java.util.HashMap;
import java.util.Map;

import org.omg.CORBA.LocalObject;

//----------------------------------------------------------------------------
// ArtConfigArgPlugInImpl class
//
//  This class supports: 	To load configuration data from
//							command line arguments .
//	The method get_repository() is realized. 
//	This implementation is restricted to Domain Data of 
//	the type: arglist .
//	
//----------------------------------------------------------------------------
public class ArtConfigArgPlugInImpl extends LocalObject implements ConfigRepositoryPlugIn
{
	//------------------------------------------------------------------------
	// class private constants
	//------------------------------------------------------------------------
	private static final String PLUGIN_NAME = "arg";	// The name of this plugin
	
	//------------------------------------------------------------------------
	// member variables
	//------------------------------------------------------------------------
    Map m_args_loaded;
    boolean m_registered;
	
	//------------------------------------------------------------------------
	//
    //	...funktions required to implement interface ConfigRepositoryPlugIn 
	//
	//------------------------------------------------------------------------
	
	//----------------------------------
    // ...define type of domain supportet
	// by this plugin
    //----------------------------------
    public java.lang.String domain_type()
    {
		return "arglist";
    }
	
	//----------------------------------
    // ...Destructor
    //----------------------------------    
	protected void finalize()
	{
		// Unregister failures are swallowed because finalize has no caller to report to. Only an
		// instance whose registration succeeded unregisters the name.
		try
		{
			if (m_registered)
				PlugInManagerImpl.instance().unregister_plugin(PLUGIN_NAME);
		}
		catch(UnregisterFailed _ex)
		{
		}
	}
	
	//----------------------------------
    // ...get_repository() of this plugin
    //----------------------------------
    public RootConfigScope get_repository(DomainURL domain, DomainURL parent, String domain_data)
		throws CreateFailed
    {
		// Only domains of type "arglist" are served; any other type yields null rather than an
		// exception, so callers must check for null.
		if(!(domain_type().equals(domain.type())))
		{
	    	return (null);
		}
		domain.domain_url();
		ConfigArgs repository_args = null;
		// The domain's data string keys the cache, so a second request for the same data reuses
		// the parsed ConfigArgs and ignores the new domain_data scope.
		String args_name = domain.data();
	
		if((repository_args = (ConfigArgs)m_args_loaded.get(args_name)) == null)
		{	// use a ConfigArgs repository
	    	// The domain data itself is the argument list; domain_data is passed on as the scope.
	    	repository_args = new ConfigArgs(args_name);
	    	// A failed read is not cached, so the next request retries the parse.
	    	if(!(repository_args.readConfigSource(domain_data)))
	    		return null;
	    	m_args_loaded.put(args_name, repository_args);
		}
		return (RootConfigScope)repository_args.get_root_scope();
    }
	//----------------------------------
    // ...get_root_scope() of this plugin
    //----------------------------------
    public RootConfigScope get_root_scope(DomainURL domain, DomainURL parent)
		throws com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed
    {
		RootConfigScope root_scope = null;
	
		try
		{
			// Asks for the repository with scope "*" and maps the repository CreateFailed onto the
			// plugin CreateFailed that this interface declares.
			root_scope = get_repository(domain, parent, (new String("*")));
		}
		catch(CreateFailed cFailed)
		{
			throw new com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed();
		}
		return root_scope;
    }

    public boolean is_writeable ()
    {
		return false;
    }

    public String name ()
    {
    	return PLUGIN_NAME;
    }
	
	public String toString()
	{
		StringBuffer s = new StringBuffer(name());
		s.append(" plugin");
		return s.toString();
	}
	
    public short type ()
    {
		// Plugin type code reported to the manager.
		return 2;
    }
    
	//------------------------------------------------------------------------
	// constructors
	//------------------------------------------------------------------------

	//----------------------------------
    // ...Standard - Konstruktor
    //----------------------------------
    public ArtConfigArgPlugInImpl()
    {
    	try
    	{
    		// Registers itself with the manager on construction; an existing registration under
    		// the same name is silently kept.
    		PlugInManagerImpl.instance().register_plugin(this);
    		m_registered = true;
    	}
    	catch(AlreadyRegistered ar)
    	{	
    	}
    	// Created after registration, so the map is null while register_plugin runs.
    	m_args_loaded = new HashMap(10);
    }
	
};
