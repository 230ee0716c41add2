/*
 * NO_IMPLEMENT minor code at SMCID plus one, after POA_IMR_DESTROY.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.NO_IMPLEMENT;

public interface POA_IMR_REGISTER_OBSERVER {

    public static final int value = 1230244865;

}
