package com.gallerel.corba.IT_CORBA;

import org.omg.CORBA.Policy;

/**
 * This policy specifies the maximum amount of time that may be spent
 * waiting for a complete request/reply exchange over a new connection
 * that the client initiates for the exclusive use of this client.
 **/

public interface RelativeBindingExclusiveRequestTimeoutPolicy extends Policy
{
    /** 
     * Duration of time after which the invocation should expire.
     **/
    long relative_expiry();
}
