/*
 * Exposes a single INITIALIZE int constant to callers through the value field.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.INITIALIZE;

/**
 * NESTED IN INITIALIZE
 */
public interface FAILED_TO_LOAD_PLUGIN {

    final int value = 0x49541401;
}
