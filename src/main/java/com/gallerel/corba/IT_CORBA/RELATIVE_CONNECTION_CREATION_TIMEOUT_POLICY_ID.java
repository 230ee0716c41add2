package com.gallerel.corba.IT_CORBA;

/**
 * Policy type tag for the connection creation timeout policy, the highest id here.
 */
public interface RELATIVE_CONNECTION_CREATION_TIMEOUT_POLICY_ID
{
    /**
     * Constant defining the PolicyType for the
     * IT_CORBA::RelativeConnectionCreationTimeoutPolicy
     **/
    public static final int value = (int)1230266210;

}
