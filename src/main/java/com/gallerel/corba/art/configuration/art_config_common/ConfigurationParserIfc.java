package com.gallerel.corba.art.configuration.art_config_common;

//----------------------------------------------------------------------------
// interface ConfigurationParserIfc
//
//  This interface defines functions characteristic for every Parser of
//	a Configuration Source, e.g. a configuration-file an include statement
//	a command line argument.
//	Every Parser must know if there is an instruction to load an included 
//	ConfigurationSource.
//----------------------------------------------------------------------------
public interface ConfigurationParserIfc 
{
	
    /**
     * Called by a parser for each statement it finds; null scope and name together mean the value
     * is an include.
     */
    public void nodifyStatement(String scopebuf, int var_type, String namebuf, String var_value, String scope) ;
	
};
