/*
 * NO_IMPLEMENT minor code at SMCID plus three, after POA_IMR_UNREGISTER_OBSERVER.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.NO_IMPLEMENT;

public interface ACTIVE_POA_REGISTER_OBSERVER {

    public static final int value = 1230244867;

}
