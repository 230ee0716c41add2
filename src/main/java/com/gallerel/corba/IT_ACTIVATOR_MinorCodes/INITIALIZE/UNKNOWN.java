package com.gallerel.corba.IT_ACTIVATOR_MinorCodes.INITIALIZE;

/**
 *	Generated from IDL definition of "UNKNOWN"
 */

public interface UNKNOWN
{
	/**
	 * Minor code constant value.
	 */
	public static final int value = (int)1230245121;	
}
