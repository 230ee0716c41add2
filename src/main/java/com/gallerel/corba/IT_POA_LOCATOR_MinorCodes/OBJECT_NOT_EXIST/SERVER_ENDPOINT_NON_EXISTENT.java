/*
 * OBJECT_NOT_EXIST minor code at SMCID plus three, after ENDPOINT_NO_ORB.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.OBJECT_NOT_EXIST;

public interface SERVER_ENDPOINT_NON_EXISTENT {

    public static final int value = 1230244867;

}
