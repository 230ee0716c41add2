/*
 * OBJECT_NOT_EXIST minor code at SMCID plus five, after NO_ENDPOINT_INFO_IMR_ENTRY.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.OBJECT_NOT_EXIST;

public interface ACTIVE_ENDPOINT_PERSIS_DATA {

    public static final int value = 1230244869;

}
