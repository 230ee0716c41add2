/*
 * INITIALIZE minor code equal to the SMCID base plus one.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.INITIALIZE;

public interface BAD_INITIAL_REFERENCE
{
    public final static int value = (int)1230244609L;
}
