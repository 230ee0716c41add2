/*
 * A CORBA user exception that carries an endpoint identifier byte array, with the repository ID
 * from EntryNotExistHelper as its message.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

public final class EntryNotExist extends org.omg.CORBA.UserException
{
    public byte[] id = null;

    public EntryNotExist ()
    {
        super(EntryNotExistHelper.id());
    } // ctor

    public EntryNotExist (byte[] _id)
    {
        super(EntryNotExistHelper.id());
        id = _id;
    } // ctor


    public EntryNotExist (String _reason, byte[] _id)
    {
        // Appends the reason after a space.
        super(EntryNotExistHelper.id() + " " + _reason);
        id = _id;
    } // ctor

} // class EntryNotExist
