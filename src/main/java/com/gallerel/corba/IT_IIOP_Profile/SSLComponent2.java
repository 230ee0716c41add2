package com.gallerel.corba.IT_IIOP_Profile;

/**
 * Adds a host to SSLComponent.
 */
public interface SSLComponent2 extends SSLComponent
{
    /**
     * Attribute for the host field of the SSLComponent2
     */
    java.lang.String host();
}
