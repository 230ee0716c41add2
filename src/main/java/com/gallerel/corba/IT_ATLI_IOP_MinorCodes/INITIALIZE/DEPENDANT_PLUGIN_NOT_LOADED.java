/*
 * Holds one int constant for the INITIALIZE group, exposed as value.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.INITIALIZE;

/**
 * NESTED IN INITIALIZE
 */
public interface DEPENDANT_PLUGIN_NOT_LOADED {

    final int value = 0x49541400;
}
