/*
 * A CORBA user exception carrying one endpoint identifier as bytes, with the repository ID from
 * EntryAlreadyExistsHelper as its message prefix.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

public final class EntryAlreadyExists extends org.omg.CORBA.UserException
{
    public byte[] id = null;

    public EntryAlreadyExists ()
    {
        super(EntryAlreadyExistsHelper.id());
    } // ctor

    public EntryAlreadyExists (byte[] _id)
    {
        super(EntryAlreadyExistsHelper.id());
        id = _id;
    } // ctor


    public EntryAlreadyExists (String _reason, byte[] _id)
    {
        // The reason goes after the ID and a space.
        super(EntryAlreadyExistsHelper.id() + " " + _reason);
        id = _id;
    } // ctor

} // class EntryAlreadyExists
