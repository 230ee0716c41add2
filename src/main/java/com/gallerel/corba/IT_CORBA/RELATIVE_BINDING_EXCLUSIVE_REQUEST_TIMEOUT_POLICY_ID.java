package com.gallerel.corba.IT_CORBA;

/**
 * Policy type tag for the request timeout policy, one above the roundtrip id.
 */
public interface RELATIVE_BINDING_EXCLUSIVE_REQUEST_TIMEOUT_POLICY_ID
{
    /**
     * Constant defining the PolicyType for the
     * IT_CORBA::RelativeBindingExclusiveRequestTimeoutPolicy
     **/
    public static final int value = (int)1230266208;

}
