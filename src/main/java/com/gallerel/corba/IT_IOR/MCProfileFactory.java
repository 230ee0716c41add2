/*
 * Extends ProfileFactory with a ProfileEndpoint lookup by endpoint id and components.
 */
package com.gallerel.corba.IT_IOR;

public interface MCProfileFactory extends ProfileFactory
{
    public ProfileEndpoint get_endpoint(byte[]     endpoint_id,
                                        Component[] ior_components);
}
