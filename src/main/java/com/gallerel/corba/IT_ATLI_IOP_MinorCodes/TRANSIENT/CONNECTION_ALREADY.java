/*
 * Defines one TRANSIENT int constant that callers read as value.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TRANSIENT;

/**
 * NESTED IN TRANSIENT
 */
public interface CONNECTION_ALREADY {

    final int value = 0x49541409;
}
