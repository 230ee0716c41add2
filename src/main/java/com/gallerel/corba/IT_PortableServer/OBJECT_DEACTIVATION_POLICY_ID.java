package com.gallerel.corba.IT_PortableServer;

/**
 * A policy controlling the behaviour of server processes that exit while
 * there are active objects registered with them.  This policy is
 * *not* part of the POA specification.
 */

public interface OBJECT_DEACTIVATION_POLICY_ID {
  /**
   * Equals 0x49542041, a policy type id that must not collide with PERSISTENCE_MODE_POLICY_ID.
   */
  int value = 1230266177;
}
