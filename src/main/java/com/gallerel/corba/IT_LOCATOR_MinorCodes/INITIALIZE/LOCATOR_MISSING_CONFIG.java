/*
 * INITIALIZE minor code equal to the SMCID base plus eight.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes.INITIALIZE;

public interface LOCATOR_MISSING_CONFIG
{
    public final static int value = (int)1230244616L;
}
