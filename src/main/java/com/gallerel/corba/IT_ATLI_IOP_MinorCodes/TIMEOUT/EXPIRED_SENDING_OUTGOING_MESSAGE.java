/*
 * Gives one TIMEOUT int constant, exposed through the value field.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TIMEOUT;

/**
 * NESTED IN TIMEOUT
 */
public interface EXPIRED_SENDING_OUTGOING_MESSAGE {

    final int value = 0x49541400;
}
