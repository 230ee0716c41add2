/*
 * Supplies one int constant in the COMM_FAILURE package through its value field.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.COMM_FAILURE;

/**
 * NESTED IN COMM_FAILURE
 */
public interface FAILED_CREATE_LISTENER {

    final int value = 0x49541400;
}
