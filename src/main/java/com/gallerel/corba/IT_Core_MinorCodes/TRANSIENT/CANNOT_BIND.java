package com.gallerel.corba.IT_Core_MinorCodes.TRANSIENT;

/**
 * This interface defines a minor code for the TRANSIENT exception: Reasons:
 * - TRANSIENT exception raised indicating that a binding could not be established.
 * .
 */

public interface CANNOT_BIND {

    /**
     * Cannot bind to the object.
     */
    final static int value = 0x49540100; // 1230242048
}
