package com.gallerel.corba.IT_CORBA;

/**
 * Policy type tag for the alternate addressing policy; ids in this package run from 1230266205
 * upward.
 */
public interface ALTERNATE_ADDRESSING_POLICY_ID
{
    /**
     * Constant defining the PolicyType for the policy being used to control alternate
     * IIOP addressing within the ORB.
     **/
    public static final int value = (int)1230266205;

}
