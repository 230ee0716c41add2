package com.gallerel.corba.IT_Core_MinorCodes.TRANSIENT;

/**
 * This interface defines a minor code for
 * the TRANSIENT exception
 * Reasons:
 * - An asynchronous request was forwarded
 * .
 */

public interface ASYNC_REQUEST_FORWARDED {
    
    /**
     * Minor code for a TRANSIENT raised when an asynchronous request is forwarded.
     */
    final static int value = 0x49540102; // 1230242050
}
