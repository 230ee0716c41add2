package com.gallerel.corba.art.configuration.art_config_file;

import com.gallerel.corba.IT_ConfigPDK.DomainURL;
import com.gallerel.corba.IT_ConfigPDK.RootConfigScope;
import com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryPlugIn;
import com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryPlugInPackage.CreateFailed;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.LocalObject;

//----------------------------------------------------------------------------
// ArtConfigFilePlugInImpl class
//
//  This class supports: 	To load configuration data from
//							a domain configuration file.
//	This implementation is restricted to Domain Data of 
//	the type: file (file://<path of the .cfg file>).
//	
//----------------------------------------------------------------------------
public class ArtConfigFilePlugInImpl extends LocalObject implements ConfigRepositoryPlugIn
{
	private static final String PLUGIN_NAME = "file";	// The name of this plugin

    public java.lang.String domain_type()
    {
		return "file";
    }

	//----------------------------------
    // ...get_repository() of this plugin
    //----------------------------------
    public RootConfigScope get_repository(DomainURL domain, DomainURL parent, String domain_data)
		throws CreateFailed
    {
		// A domain of another type gives null rather than an exception.
		if(!(domain_type().equals(domain.type())))
		{
	    	return (null);
		}
		// The domain data is the path of the file; domain_data is passed on as the scope.
		String file_name = domain.data();
		ConfigFile repository_file = new ConfigFile();
		// An unreadable file is reported as INITIALIZE, not CreateFailed; syntax errors in the
		// file also surface as INITIALIZE from the parser.
		if(!(repository_file.readConfigSource(file_name, domain_data)))
		{
			throw new INITIALIZE(CoreExceptionMessages.CANT_OPEN_ORB_CONFIG_FILE_MSG + file_name
				+ CoreExceptionMessages.FOR_READING_MSG, 1230242048, CompletionStatus.COMPLETED_NO);
		}
		return (RootConfigScope)repository_file.get_root_scope();
    }

    public RootConfigScope get_root_scope(DomainURL domain, DomainURL parent)
		throws com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed
    {
		try
		{
			// The string "*" becomes the scope argument handed to the parser.
			return get_repository(domain, parent, "*");
		}
		catch(CreateFailed cFailed)
		{
			// Only CreateFailed is converted to the config PDK's exception of the same name;
			// INITIALIZE passes through unchanged.
			throw new com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed();
		}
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
		// Plugin type code reported to the manager, as for the arg plugin.
		return 2;
    }

    public ArtConfigFilePlugInImpl()
    {
    	// AlreadyRegistered is swallowed, so constructing the plugin never fails on it.
    	try
    	{
    		// Registers itself with the manager on construction.
    		PlugInManagerImpl.instance().register_plugin(this);
    	}
    	catch(AlreadyRegistered ar)
    	{	
    	}
    }
};
