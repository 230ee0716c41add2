/*
 * BAD_PARAM minor code at SMCID plus four, after ORB_NAME_NON_EXISTENT.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.BAD_PARAM;

public interface TRANSIENT_WITH_ORB_NAME {

    public static final int value = 1230244868;

}
