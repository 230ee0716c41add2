/*
 * INITIALIZE minor code equal to the SMCID base plus four.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.INITIALIZE;

public interface LOCATOR_PLUGIN_FAILED
{
    public final static int value = (int)1230244612L;
}
