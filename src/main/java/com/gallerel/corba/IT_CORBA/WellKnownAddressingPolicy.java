/*
 * Policy type whose only added operation, config_scope, returns a String.
 */
package com.gallerel.corba.IT_CORBA;

import org.omg.CORBA.Policy;

public interface WellKnownAddressingPolicy extends Policy
{
  String config_scope ();
} // interface WellKnownAddressingPolicy
