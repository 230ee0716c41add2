/*
 * BAD_PARAM minor code at SMCID plus three, after NO_ORB_NAME.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.BAD_PARAM;

public interface ORB_NAME_NON_EXISTENT {

    public static final int value = 1230244867;

}
