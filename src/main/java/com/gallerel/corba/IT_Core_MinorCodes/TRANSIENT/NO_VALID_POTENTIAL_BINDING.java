package com.gallerel.corba.IT_Core_MinorCodes.TRANSIENT;

/**
 * This interface defines a minor code for the TRANSIENT exception: Reasons:
 * - TRANSIENT exception raised indicating that no valid binding is available for a request
 * .
 */

public interface NO_VALID_POTENTIAL_BINDING {

    /**
     * No valid binding available to handle the request
     */
    final static int value = 0x49540103; // 1230242051
}
