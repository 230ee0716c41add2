package com.gallerel.corba.IT_Core_MinorCodes.TRANSIENT;

/**
 * This interface defines a minor code for
 * the TRANSIENT exception
 * Reasons:
 * - TRANSIENT exception raised when a request is forwarded too many times
 * .
 */

public interface EXCESSIVE_FORWARDING {
    
    /**
     * Minor code for a TRANSIENT raised when a request is forwarded too many times.
     */
    final static int value = 0x49540101; // 1230242049
}
