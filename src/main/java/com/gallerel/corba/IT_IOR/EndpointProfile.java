package com.gallerel.corba.IT_IOR;

/**
 * Local representation of an endpoint profile.
 */
public interface EndpointProfile
    extends com.gallerel.corba.IT_IOR.ObjectKeyProfile
{

    /**
     * The head subset of the full object key.
     */
    byte[] object_id_head();

    /**
     * The tail subset of the full object key.
     */
    byte[] object_id_tail();

    /**
     * The transport endpoint-id.
     */
    byte[] endpoint_id();

    /**
     * The profile endpoint.
     */
    ProfileEndpoint endpoint();

}
