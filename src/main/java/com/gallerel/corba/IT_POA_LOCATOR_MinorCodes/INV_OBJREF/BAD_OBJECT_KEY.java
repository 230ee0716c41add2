/*
 * INV_OBJREF minor code at SMCID plus zero, below NO_OBJECT_KEY.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes.INV_OBJREF;

public interface BAD_OBJECT_KEY {

    public static final int value = 1230244864;

}
