/*
 * Holds one TRANSIENT int constant, read through the value field.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TRANSIENT;

/**
 * NESTED IN TRANSIENT
 */
public interface SERVER_ADDR_IN_USE {

    final int value = 0x49541400;
}
