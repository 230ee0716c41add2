package com.gallerel.corba.IT_CORBA;

import org.omg.CORBA.Policy;

/**
 * Proprietary policy which controls retrying of failed invocations
 * by a client as well as automatic reinvocation of failed invocations
 * following received of certain exceptions. <p>
 *
 * When a failed invocation is retried,
 * various parameters control the interval of time before the first and
 * subsequent retries.  Automatic reinvocation is also controlled.
 * 
 **/

public interface InvocationRetryPolicy extends Policy
{
    /** 
     * Retry and reinvocation parameters controlling client retrying of
     * failed invocations and automatic reinvocation.
     **/
    InvocationRetryPolicyValue value();

}
