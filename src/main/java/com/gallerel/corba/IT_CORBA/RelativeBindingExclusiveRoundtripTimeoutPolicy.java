/*
 * Policy type whose single added operation, relative_expiry, returns a 64-bit relative expiry
 * value.
 */
package com.gallerel.corba.IT_CORBA;

import org.omg.CORBA.Policy;

public interface RelativeBindingExclusiveRoundtripTimeoutPolicy extends Policy
{
  long relative_expiry ();
} // interface RelativeBindingExclusiveRoundtripTimeoutPolicy
