/*
 * Declares an endpoint profile that also exposes its array of components.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Interface definition : StandardProfile
 */
public interface StandardProfile extends EndpointProfile
{
    Component[] components();
}
