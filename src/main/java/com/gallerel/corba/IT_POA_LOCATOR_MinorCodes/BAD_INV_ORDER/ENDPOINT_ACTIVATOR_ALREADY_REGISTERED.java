/*
 * BAD_INV_ORDER minor code, equal to SMCID with offset zero.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.BAD_INV_ORDER;

public interface ENDPOINT_ACTIVATOR_ALREADY_REGISTERED {

    public static final int value = 1230244864;

}
