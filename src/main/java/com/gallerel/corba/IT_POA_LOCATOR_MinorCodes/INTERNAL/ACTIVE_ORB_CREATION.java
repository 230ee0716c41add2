/*
 * INTERNAL minor code at SMCID plus four, one above ACTIVE_ENDPOINT_CREATION.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.INTERNAL;

public interface ACTIVE_ORB_CREATION {

    public static final int value = 1230244868;

}
