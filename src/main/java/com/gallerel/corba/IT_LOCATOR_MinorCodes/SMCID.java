/*
 * Smallest minor code here; the others count upward from this value.
 */
package com.gallerel.corba.IT_LOCATOR_MinorCodes;

public interface SMCID
{
    public final static int value = (int)1230244608L;
}
