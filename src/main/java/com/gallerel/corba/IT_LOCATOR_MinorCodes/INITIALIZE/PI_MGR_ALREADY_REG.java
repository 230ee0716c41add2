/*
 * INITIALIZE minor code equal to the SMCID base plus seven.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.INITIALIZE;

public interface PI_MGR_ALREADY_REG
{
    public final static int value = (int)1230244615L;
}
