/*
 * BAD_PARAM minor code equal to the SMCID base plus three.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.BAD_PARAM;

public interface ACTIVATOR_REG_NO_REF
{
    public final static int value = (int)1230244611L;
}
