/*
 * OBJECT_NOT_EXIST minor code at SMCID plus one, after ENDPOINT_INFO.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.OBJECT_NOT_EXIST;

public interface ENDPOINT_REGISTRY_NO_ENTRY {

    public static final int value = 1230244865;

}
