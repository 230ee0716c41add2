/*
 * Provides one int constant at the top of the package, read as value.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes;

public interface SMCID {

    final int value = 0x49541400;
}
