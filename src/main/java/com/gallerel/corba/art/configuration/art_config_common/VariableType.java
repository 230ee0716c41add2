package com.gallerel.corba.art.configuration.art_config_common;

//----------------------------------------------------------------------------
// class VariableType
//
//  This class represents direct access to the enumerated set of
//	configuration variable types.
//	
//----------------------------------------------------------------------------
public class VariableType
{
	//------------------------------------------------------------------------
	// class constants
	//------------------------------------------------------------------------
    static public final char LIST_ELEM_SEPARATOR = ',';
    /**
     * 0 is not handled by create_data, which leaves the value empty.
     */
    static public final int UNDEFINED = 0;
 
	/**
	 * _member_ Type enumeration
	 * it is a string.
	 */
	static public final int STRING = 1;
	
	/**
	 * _member_ Type enumeration
	 * it is a list of strings.
	 */
	static public final int LIST = 2;
	
	/**
	 * _member_ Type enumeration
	 * it is a member of type double.
	 */
	static public final int DOUBLE = 3;
	
	/**
	 * _member_ Type enumeration
	 * it is a member of type long.
	 */
	static public final int LONG = 4;
	
	/**
	 * _member_ Type enumeration
	 * it is a member of type boolean.
	 */
	static public final int BOOLEAN = 5;

};
