package com.gallerel.corba.art.configuration.art_config_file;

import com.gallerel.corba.IT_Config.Configuration;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_IMPLEMENT;

/**
 * Boot-time configuration that ORBDelegate hands to the plug-in manager to load the "file"
 * configuration plug-in before any configuration has been read.
 */
public class DummyBootConfig extends LocalObject implements Configuration
{
	private static final String FILE_PLUGIN_CLASS = "com.gallerel.corba.art.configuration.art_config_file.ArtConfigFilePlugInImpl";

	public boolean get_boolean(java.lang.String name, org.omg.CORBA.BooleanHolder val)
		throws com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch
	{
		return false;
	}

	public boolean get_double(java.lang.String name, org.omg.CORBA.DoubleHolder val)
		throws com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch
	{
		return false;
	}

	public boolean get_list(java.lang.String name, com.gallerel.corba.IT_Config.ConfigListHolder val)
		throws com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch
	{
		return false;
	}

	public boolean get_long(java.lang.String name, org.omg.CORBA.IntHolder val)
		throws com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch
	{
		return false;
	}

	public boolean get_string(java.lang.String name, org.omg.CORBA.StringHolder val)
		throws com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch
	{
		// Any string lookup returns this class name, so a loader asking for a plugin class gets
		// the file plugin.
		val.value = FILE_PLUGIN_CLASS;
		return true;
	}

	/**
	 * Listeners and shutdown are unsupported and throw NO_IMPLEMENT.
	 */
	public com.gallerel.corba.IT_Config.ListenerRegistration register_listener(java.lang.String name, com.gallerel.corba.IT_Config.ListenerTargetRange range, com.gallerel.corba.IT_Config.Listener listener)
	{
		throw new NO_IMPLEMENT();
	}
	
	public void shutdown()
	{
		throw new NO_IMPLEMENT();
	}

}
