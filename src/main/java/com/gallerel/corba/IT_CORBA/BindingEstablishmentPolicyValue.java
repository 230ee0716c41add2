/*
 * Plain data for binding establishment settings, marshalled member by member in declaration order
 * by BindingEstablishmentPolicyValueHelper. The no-argument constructor leaves every field at
 * zero.
 */
package com.gallerel.corba.IT_CORBA;

public final class BindingEstablishmentPolicyValue implements org.omg.CORBA.portable.IDLEntity
{
    public long relative_expiry;
    /**
     * Carried on the wire as an unsigned short, so counts above 32767 appear negative in Java.
     */
    public short max_binding_iterations;
    public short max_forwards;
    public long initial_iteration_delay;
    public float backoff_ratio;
    
    public BindingEstablishmentPolicyValue() {
    }

    public BindingEstablishmentPolicyValue(
        long _relative_expiry,
        short _max_binding_iterations,
        short _max_forwards,
        long _initial_iteration_delay,
        float _backoff_ratio
        ) {
        relative_expiry = _relative_expiry;
        max_binding_iterations = _max_binding_iterations;
        max_forwards = _max_forwards;
        initial_iteration_delay = _initial_iteration_delay;
        backoff_ratio = _backoff_ratio;
    }

}
