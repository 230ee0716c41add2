/*
 * A CORBA user exception holding one endpoint identifier in a byte array, which EndpointIdHelper
 * encodes; its message begins with the repository ID.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

public final class DynamicRegistrationNotAllowed extends org.omg.CORBA.UserException
{
    public byte[] id = null;

    public DynamicRegistrationNotAllowed ()
    {
        super(DynamicRegistrationNotAllowedHelper.id());
    } // ctor

    public DynamicRegistrationNotAllowed (byte[] _id)
    {
        super(DynamicRegistrationNotAllowedHelper.id());
        id = _id;
    } // ctor


    public DynamicRegistrationNotAllowed (String _reason, byte[] _id)
    {
        // The reason follows the ID after one space.
        super(DynamicRegistrationNotAllowedHelper.id() + " " + _reason);
        id = _id;
    } // ctor

} // class DynamicRegistrationNotAllowed
