package com.gallerel.corba.IT_ACTIVATOR_MinorCodes.INITIALIZE;

/**
 *	Generated from IDL definition of "DUPLICATE_REGISTRATION"
 */

public interface DUPLICATE_REGISTRATION
{
	/**
	 * Minor code constant value.
	 */
	public static final int value = (int)1230245120;	
}
