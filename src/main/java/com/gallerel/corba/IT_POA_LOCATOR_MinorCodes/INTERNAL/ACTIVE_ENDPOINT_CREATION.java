/*
 * INTERNAL minor code at SMCID plus three, between ORB_NAME_DATABASE and ACTIVE_ORB_CREATION.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.INTERNAL;

public interface ACTIVE_ENDPOINT_CREATION {

    public static final int value = 1230244867;

}
