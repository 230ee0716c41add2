package com.gallerel.corba.IT_POA_PersistentServer;

/**
 * Name of the POA registry.
 */
public interface POA_REGISTRY
{
   /**
    * Fixed registry name; must match the name used when the registry is looked up.
    */
   public static final String value =
         "IT_POA_PersistentServer::POA_Registry";
}
