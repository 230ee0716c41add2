/*
 * BAD_PARAM minor code equal to the SMCID base plus four.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.BAD_PARAM;

public interface ACTIVATOR_UNREG_NO_NAME
{
    public final static int value = (int)1230244612L;
}
