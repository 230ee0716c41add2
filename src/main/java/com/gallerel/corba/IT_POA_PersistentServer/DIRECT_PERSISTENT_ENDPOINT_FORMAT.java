/*
 * Publishes a single compile-time String constant named value for this package.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

public interface DIRECT_PERSISTENT_ENDPOINT_FORMAT
{
    public final static String value = "31";
}
