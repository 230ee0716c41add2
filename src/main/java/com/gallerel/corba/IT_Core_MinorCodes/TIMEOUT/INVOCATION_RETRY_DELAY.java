package com.gallerel.corba.IT_Core_MinorCodes.TIMEOUT;

/**
 * This interface defines a minor code for
 * the TIMEOUT exception: Reasons:
 * - timeout reached between retries of a failed invocation.
 */

public interface INVOCATION_RETRY_DELAY {
    
    /**
     * Timeout reached between retries of a failed invocation.
     */ 
    final static int value = 0x49540100; // 1230242048
}
