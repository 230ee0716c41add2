/*
 * BAD_OPERATION minor code, equal to SMCID with offset zero.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.BAD_OPERATION;

public interface POA_NOT_PERSISTENT {

    public static final int value = 1230244864;

}
