package com.gallerel.corba.IT_PortableServer;

/**
 * This policies extends the POA persistence policy by making the
 * distinction between Direct Persistence and Indirect Peristence.
 * ie: emulation of persistence by the usage of servant locators.
 * Where Indirect persistence is implemented by a servant locator.
 */

public interface PersistenceModePolicy extends org.omg.CORBA.Policy {
  /**
   * Returns DIRECT_PERSISTENCE or INDIRECT_PERSISTENCE, or IT_ENUM_MAX when the wire carries an
   * unknown ordinal.
   */
  PersistenceModePolicyValue value();
}
