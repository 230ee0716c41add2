/*
 * INITIALIZE minor code equal to the SMCID base plus six.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.INITIALIZE;

public interface PI_MGR_NOT_REGISTERED
{
    public final static int value = (int)1230244614L;
}
