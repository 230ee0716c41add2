package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a fatal setup failure in the child.
 */
public interface ACTIVATOR_ENVIRONMENT
{

  // The activator was unable to build an environment string vector in the child process. Unable to continue
  public static final int value = (int)9L;
}
