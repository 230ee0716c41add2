/*
 * Subsystem name string for the integer event codes in this package.
 */
package com.gallerel.corba.IT_ActivatorLogging;

public interface SUBSYSTEM
{
  public static final String value = "IT_ACTIVATOR";
}
