/*
 * Declares a factory that makes Policy objects by type: either a default drawn from a
 * Configuration scope and ORB, or one built from an Any value.
 */
package com.gallerel.corba.IT_Policy;

import com.gallerel.corba.IT_Config.Configuration;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;

public interface PolicyFactory extends org.omg.CORBA.Object
{
    Policy default_policy(int policy_type , Configuration domain_scope , ORB orb);
    Policy get_policy(int policy_type , Any val)
        throws PolicyError;
} // interface PolicyFactory
