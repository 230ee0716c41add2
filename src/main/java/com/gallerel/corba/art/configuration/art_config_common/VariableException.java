/*
 * Checked exception for configuration variable errors, built with or without a detail message
 * passed to Exception.
 */
package com.gallerel.corba.art.configuration.art_config_common;

public class VariableException extends java.lang.Exception
{
	//----------------------------------
    // ...Standard-Konstruktor
    //----------------------------------
    public VariableException()
    {
    	super();
    }

    public VariableException (String msg)
    {
    	super(msg);
    }
};
