/*
 * BAD_PARAM minor code equal to the SMCID base plus six.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.BAD_PARAM;

public interface PROCESS_NOT_EXIST
{
    public final static int value = (int)1230244614L;
}
