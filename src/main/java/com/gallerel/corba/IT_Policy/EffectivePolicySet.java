/*
 * Declares a CORBA object that holds a set of policies, which can be returned whole or looked up
 * by integer policy type.
 */
package com.gallerel.corba.IT_Policy;

import org.omg.CORBA.BooleanSeqHolder;
import org.omg.CORBA.Policy;

public interface EffectivePolicySet extends org.omg.CORBA.Object
{
    Policy[] all_policies();
    boolean[] client_policies_to_satisfy();
    Policy get_policy(int type);
    Policy satisfy_policy(int policy_type , BooleanSeqHolder satisfied);
} // interface EffectivePolicySet
