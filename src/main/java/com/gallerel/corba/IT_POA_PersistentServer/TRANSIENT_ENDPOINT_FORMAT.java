package com.gallerel.corba.IT_POA_PersistentServer;

/**
 * Format tag for the transient form of an endpoint.
 */
public interface TRANSIENT_ENDPOINT_FORMAT
{
   public static final String value = "11";
}
