/*
 * OBJECT_NOT_EXIST minor code at SMCID plus seven, after ENDPOINT_ACTIVATION_FAILURE.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.OBJECT_NOT_EXIST;

public interface POA_ACTIVE_ORB {

    public static final int value = 1230244871;

}
