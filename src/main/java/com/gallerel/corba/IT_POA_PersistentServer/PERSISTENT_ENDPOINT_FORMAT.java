package com.gallerel.corba.IT_POA_PersistentServer;

/**
 * Format tag for the persistent form of an endpoint.
 */
public interface PERSISTENT_ENDPOINT_FORMAT
{
   /**
    * Kept as a string constant, distinct from the transient format tag.
    */
   public static final String value = "21";
}
