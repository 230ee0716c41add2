/*
 * Policy type whose one added operation, relative_expiry, returns a 64-bit value.
 */
package com.gallerel.corba.IT_CORBA;

import org.omg.CORBA.Policy;

public interface RelativeConnectionCreationTimeoutPolicy extends Policy
{
  long relative_expiry ();
} // interface RelativeConnectionCreationTimeoutPolicy
