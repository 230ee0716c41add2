package com.gallerel.corba.IT_Core_MinorCodes.TRANSIENT;

/**
 * This interface defines a minor code for
 * the TRANSIENT exception
 * Reasons:
 * - A bind request fails because no binding satisfies the policies
 * .
 */

public interface POLICIES_UNSATISFIED_BY_BINDINGS {
    
    /**
     * Minor code for a TRANSIENT raised when no binding satisfies the request's policies.
     */
    final static int value = 0x49540104; // 1230242052
}
