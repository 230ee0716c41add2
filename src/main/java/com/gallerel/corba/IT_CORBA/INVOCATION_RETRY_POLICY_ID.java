package com.gallerel.corba.IT_CORBA;

/**
 * Policy type tag for the invocation retry policy, the highest of the ids here apart from
 * connection creation.
 */
public interface INVOCATION_RETRY_POLICY_ID
{
    /**
     * Constant defining the PolicyType for the IT_CORBA::InvocationRetryPolicy
     **/
    public static final int value = (int)1230266209;

}
