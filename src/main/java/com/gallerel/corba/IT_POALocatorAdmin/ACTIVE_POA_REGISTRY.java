package com.gallerel.corba.IT_POALocatorAdmin;

/**
 * The name used to look up the registry as an initial reference.
 */
public interface ACTIVE_POA_REGISTRY 
{

  //
  // The initial reference identifier for the ActivePOARegistry.
  //
  public static final String value = "IT_POALocatorAdmin::ActivePOARegistry";
}
