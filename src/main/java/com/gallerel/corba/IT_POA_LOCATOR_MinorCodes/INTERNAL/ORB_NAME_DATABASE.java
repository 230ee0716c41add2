/*
 * INTERNAL minor code at SMCID plus two, after ENDPOINT_DATABASE.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.INTERNAL;

public interface ORB_NAME_DATABASE {

    public static final int value = 1230244866;

}
