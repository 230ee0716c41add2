/*
 * Carries a single int constant for TRANSIENT, accessed as value.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TRANSIENT;

/**
 * NESTED IN TRANSIENT
 */
public interface CONNECTION_TIMED_OUT {

    final int value = 0x4954140A;
}
