/*
 * INITIALIZE minor code equal to the SMCID base, offset zero.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.INITIALIZE;

public interface NOT_OA_LOC_PLUGIN
{
    public final static int value = (int)1230244608L;
}
