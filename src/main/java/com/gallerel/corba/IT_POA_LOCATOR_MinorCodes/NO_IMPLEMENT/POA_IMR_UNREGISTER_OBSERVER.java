/*
 * NO_IMPLEMENT minor code at SMCID plus two, after POA_IMR_REGISTER_OBSERVER.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.NO_IMPLEMENT;

public interface POA_IMR_UNREGISTER_OBSERVER {

    public static final int value = 1230244866;

}
