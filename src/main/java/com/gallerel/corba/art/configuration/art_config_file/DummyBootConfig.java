package com.gallerel.corba.art.configuration.art_config_file;

import com.gallerel.corba.art.configuration.art_config_args.DummyArgConfig;

/**
 * Boot-time configuration that ORBDelegate hands to the plug-in manager to load the "file"
 * configuration plug-in before any configuration has been read. It answers as DummyArgConfig
 * does, but names the file plugin.
 */
public class DummyBootConfig extends DummyArgConfig
{
	private static final String FILE_PLUGIN_CLASS = "com.gallerel.corba.art.configuration.art_config_file.ArtConfigFilePlugInImpl";

	public boolean get_string(java.lang.String name, org.omg.CORBA.StringHolder val)
		throws com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch
	{
		// Any string lookup returns this class name, so a loader asking for a plugin class gets
		// the file plugin.
		val.value = FILE_PLUGIN_CLASS;
		// Every name is reported as found, whatever key is asked, so no string setting can be
		// missing while booting.
		return true;
	}
}
