package com.gallerel.corba.IT_ACTIVATOR_MinorCodes.BAD_PARAM;

/**
 *	Generated from IDL definition of "UNEXPECTED_NULL"
 */

public interface UNEXPECTED_NULL
{
	/**
	 * Minor code constant value.
	 */
	public static final int value = (int)1230245120;	
}
