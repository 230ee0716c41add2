/*
 * BAD_PARAM minor code, SMCID base plus one, same as BAD_INITIAL_REFERENCE.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.BAD_PARAM;

public interface NO_ACTIVATOR_INFO
{
    public final static int value = (int)1230244609L;
}
