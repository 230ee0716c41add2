/*
 * INTERNAL minor code at SMCID plus zero, first of its group.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.INTERNAL;

public interface NAMESPACE_DATABASE {

    public static final int value = 1230244864;

}
