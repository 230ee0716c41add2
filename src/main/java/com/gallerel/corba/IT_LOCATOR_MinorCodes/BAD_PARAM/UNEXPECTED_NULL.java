/*
 * BAD_PARAM minor code equal to the SMCID base plus five.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.BAD_PARAM;

public interface UNEXPECTED_NULL
{
    public final static int value = (int)1230244613L;
}
