package com.gallerel.corba.IT_CORBA;

/**
 * Policy type tag for the roundtrip timeout policy.
 */
public interface RELATIVE_BINDING_EXCLUSIVE_ROUNDTRIP_TIMEOUT_POLICY_ID
{
    /**
     * Constant defining the PolicyType for the
     * IT_CORBA::RelativeBindingExclusiveRoundtripTimeoutPolicy
     **/
    public static final int value = (int)1230266207;

}
