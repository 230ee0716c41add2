/*
 * A CORBA user exception carrying one endpoint identifier as raw bytes; its message starts with
 * the repository ID held by EndpointNonExistentHelper.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPackage;

public final class EndpointNonExistent extends org.omg.CORBA.UserException
{
    public byte[] id = null;

    public EndpointNonExistent ()
    {
        super(EndpointNonExistentHelper.id());
    } // ctor

    public EndpointNonExistent (byte[] _id)
    {
        super(EndpointNonExistentHelper.id());
        id = _id;
    } // ctor


    public EndpointNonExistent (String _reason, byte[] _id)
    {
        // The message is the repository ID, one space, then the reason.
        super(EndpointNonExistentHelper.id() + " " + _reason);
        id = _id;
    } // ctor

} // class EndpointNonExistent
