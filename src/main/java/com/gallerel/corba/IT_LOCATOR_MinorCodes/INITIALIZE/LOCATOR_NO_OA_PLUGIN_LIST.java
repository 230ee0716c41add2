/*
 * INITIALIZE minor code equal to the SMCID base plus three.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.INITIALIZE;

public interface LOCATOR_NO_OA_PLUGIN_LIST
{
    public final static int value = (int)1230244611L;
}
