/*
 * Plain data for invocation retry settings, marshalled by InvocationRetryPolicyValueHelper in
 * field order. The three short counts travel as unsigned shorts, so for example 65535 on the wire
 * reads here as -1.
 */
package com.gallerel.corba.IT_CORBA;

public final class InvocationRetryPolicyValue implements org.omg.CORBA.portable.IDLEntity
{
    public short max_retries;
    public short max_rebinds;
    public short max_forwards;
    public long initial_retry_delay;
    public float backoff_ratio;
    
    public InvocationRetryPolicyValue() {
    }

    public InvocationRetryPolicyValue(
        short _max_retries,
        short _max_rebinds,
        short _max_forwards,
        long _initial_retry_delay,
        float _backoff_ratio
        ) {
        max_retries = _max_retries;
        max_rebinds = _max_rebinds;
        max_forwards = _max_forwards;
        initial_retry_delay = _initial_retry_delay;
        backoff_ratio = _backoff_ratio;
    }

}
