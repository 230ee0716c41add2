/*
 * INITIALIZE minor code equal to the SMCID base plus five.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.INITIALIZE;

public interface CIRCULAR_DEPENDENCY
{
    public final static int value = (int)1230244613L;
}
