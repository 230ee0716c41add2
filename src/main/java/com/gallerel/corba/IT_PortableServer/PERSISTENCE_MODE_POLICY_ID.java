package com.gallerel.corba.IT_PortableServer;

/**
 * This policies extends the POA persistence policy by making the
 * distinction between Direct Persistence and Indirect Peristence.
 * ie: emulation of persistence by the usage of servant locators.
 * Where Indirect persistence is implemented by a servant locator.
 */

public interface PERSISTENCE_MODE_POLICY_ID {
  /**
   * Equals 0x49542050, a policy type id that must stay distinct from
   * OBJECT_DEACTIVATION_POLICY_ID.
   */
  int value = 1230266192;
}
