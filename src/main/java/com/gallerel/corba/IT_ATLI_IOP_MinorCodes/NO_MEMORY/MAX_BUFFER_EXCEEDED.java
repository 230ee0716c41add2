/*
 * Declares one int constant in NO_MEMORY, accessed as the interface's value.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.NO_MEMORY;

/**
 * NESTED IN NO_MEMORY
 */
public interface MAX_BUFFER_EXCEEDED {

    final int value = 0x49541400;
}
