package com.gallerel.corba.iiop;

/**
 * This interface represents the unique identifier of a connection;
 * implementations define its equality and hashing.
 */
public interface ConnectionKey
{
    /**
     * Implementations must keep equals and hashCode consistent so keys can be used in hash-based
     * collections.
     */
    boolean equals(Object other);
    int hashCode();
    String toString();
}
