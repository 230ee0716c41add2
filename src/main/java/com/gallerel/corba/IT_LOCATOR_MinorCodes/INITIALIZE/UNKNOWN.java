/*
 * INITIALIZE minor code equal to the SMCID base plus two.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.INITIALIZE;

public interface UNKNOWN
{
    public final static int value = (int)1230244610L;
}
