/*
 * BAD_PARAM minor code equal to the SMCID base itself, offset zero.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.BAD_PARAM;

public interface NO_ACTIVATOR_NAME
{
    public final static int value = (int)1230244608L;
}
