package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a fatal user identity setup failure.
 */
public interface ACTIVATOR_IDENTITY
{

  // The activator was unable to build the user identity string vector. Unable to continue
  public static final int value = (int)8L;
}
