/*
 * INITIALIZE minor code, equal to SMCID with offset zero.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.INITIALIZE;

public interface NO_ACTIVE_ORB_FOR_ENDPOINT {

    public static final int value = 1230244864;

}
