/*
 * BAD_PARAM minor code at SMCID plus one, following NO_ENDPOINT_NAME.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.BAD_PARAM;

public interface NO_NAMESPACE_NAME {

    public static final int value = 1230244865;

}
