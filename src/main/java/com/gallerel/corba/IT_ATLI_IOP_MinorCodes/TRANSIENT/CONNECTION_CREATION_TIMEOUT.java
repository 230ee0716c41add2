/*
 * Publishes a single int constant in TRANSIENT through its value field.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TRANSIENT;

/**
 * NESTED IN TRANSIENT
 */
public interface CONNECTION_CREATION_TIMEOUT {

    final int value = 0x49541402;
}
