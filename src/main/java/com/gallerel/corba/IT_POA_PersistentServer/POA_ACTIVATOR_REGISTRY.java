package com.gallerel.corba.IT_POA_PersistentServer;

/**
 * Name of the POA activator registry.
 */
public interface POA_ACTIVATOR_REGISTRY
{
   /**
    * Fixed registry name; any code looking it up must use this exact string.
    */
   public static final String value =
         "IT_POA_PersistentServer::POA_Activator_Registry";
}
