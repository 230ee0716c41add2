package com.gallerel.corba.IT_IIOP_Profile;

/**
 * Component that carries the SSL association options and a port.
 */
public interface SSLComponent extends com.gallerel.corba.IT_IOR.Component
{
    /**
     * Attribute for the target_requires field of the SSLComponent
     */
    short target_requires();

    /**
     * Attribute for the target_supports field of the SSLComponent
     */
    short target_supports();

    /**
     * Attribute for the port field of the SSLComponent
     */
    short port();
}
