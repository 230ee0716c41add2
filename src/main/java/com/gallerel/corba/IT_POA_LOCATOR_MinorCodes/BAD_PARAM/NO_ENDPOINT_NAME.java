/*
 * BAD_PARAM minor code at SMCID plus zero, first of its group.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.BAD_PARAM;

public interface NO_ENDPOINT_NAME {

    public static final int value = 1230244864;

}
