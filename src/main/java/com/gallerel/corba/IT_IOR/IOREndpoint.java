/*
 * Declares an endpoint with a byte id that yields IORs by endpoint id and type id.
 */
package com.gallerel.corba.IT_IOR;

public interface IOREndpoint extends org.omg.CORBA.Object
{

    public byte[] endpoint_id();
    public IOR get_ior(byte[] endpoint_id,
                       String type_id);
}
