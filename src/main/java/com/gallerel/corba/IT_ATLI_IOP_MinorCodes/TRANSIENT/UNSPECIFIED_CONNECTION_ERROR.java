/*
 * Supplies a single TRANSIENT int constant as the interface's value.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TRANSIENT;

/**
 * NESTED IN TRANSIENT
 */
public interface UNSPECIFIED_CONNECTION_ERROR {

    final int value = 0x49541403;
}
