/*
 * BAD_PARAM minor code equal to the SMCID base plus two.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.BAD_PARAM;

public interface ACTIVATOR_REG_NO_NAME
{
    public final static int value = (int)1230244610L;
}
