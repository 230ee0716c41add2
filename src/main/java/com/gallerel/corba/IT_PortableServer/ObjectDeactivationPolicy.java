package com.gallerel.corba.IT_PortableServer;

/**
 * A policy controlling the behaviour of server processes that exit while
 * there are active objects registered with them.  This policy is
 * *not* part of the POA specification.
 */

public interface ObjectDeactivationPolicy extends org.omg.CORBA.Policy {
  /**
   * Returns the selected behaviour; unrecognised wire values come back as IT_ENUM_MAX.
   */
  ObjectDeactivationPolicyValue value();
}
