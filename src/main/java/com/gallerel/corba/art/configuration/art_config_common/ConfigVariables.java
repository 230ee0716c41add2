package com.gallerel.corba.art.configuration.art_config_common;

//----------------------------------------------------------------------------
// interface ConfigVariables
//
//  This interface defines string values for configuration variables.
//	
//----------------------------------------------------------------------------
public interface ConfigVariables
{
	//------------------------------------------------------------------------
	// 		Configuration variables specific to ORB Plugins
	//------------------------------------------------------------------------

	/*  
		Describes an ordered list of parent domains with
		respect to ORB plugin initialization, though it's common
		usage will be for defining only one parent domain.
		The child contains any configuration
		overrides for a given ORB plugin configuration attribute
		defined in an overrides its
		parent domains configuration.
	*/
	static final String IT_PARENT_DOMAIN = "ParentDomain";
    
	/**
	 * Variable name keys used to look up plugin settings.
	 */
	static final String IT_PARENT_DOMAIN_REQUIRED_PLUGINS = "ParentDomainRequiredPlugIns";
	
	/*  Describes an ordered list of configuration variables that represent 
		ORB plugins that are required by an ORB. 

	*/
	static final String IT_ORB_REQUIRED_PLUGINS = "RequiredORBPlugIns";

	/*  Describes an ordered list of plugin names that are required by
		the plugin.
	*/
	static final String IT_PLUGIN_REQUIRED_PLUGINS = "PrerequisitePlugIn";

	/*	Describes the fully qualified class name of the factory class used
		to build an ORB plugin.
	*/
	static final String IT_PLUGIN_CLASS_NAME = "ClassName";
};
