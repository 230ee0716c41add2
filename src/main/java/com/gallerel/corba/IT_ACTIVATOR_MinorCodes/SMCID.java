package com.gallerel.corba.IT_ACTIVATOR_MinorCodes;

/**
 *	Generated from IDL definition of "SMCID"
 */

public interface SMCID
{
	/**
	 * vendor id constant value.
	 */
	public static final int value = (int)1230245120;	
}
