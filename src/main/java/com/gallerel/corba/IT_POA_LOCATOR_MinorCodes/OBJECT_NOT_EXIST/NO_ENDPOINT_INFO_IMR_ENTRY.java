/*
 * OBJECT_NOT_EXIST minor code at SMCID plus four, after SERVER_ENDPOINT_NON_EXISTENT.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.OBJECT_NOT_EXIST;

public interface NO_ENDPOINT_INFO_IMR_ENTRY {

    public static final int value = 1230244868;

}
