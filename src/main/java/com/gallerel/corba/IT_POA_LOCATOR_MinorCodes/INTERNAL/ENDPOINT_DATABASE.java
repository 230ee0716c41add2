/*
 * INTERNAL minor code at SMCID plus one, after NAMESPACE_DATABASE.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.INTERNAL;

public interface ENDPOINT_DATABASE {

    public static final int value = 1230244865;

}
