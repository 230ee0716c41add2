/*
 * A CORBA user exception naming one ORB in a string field; its message starts with the repository
 * ID from EntryAlreadyExistsHelper.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage;

public final class EntryAlreadyExists extends org.omg.CORBA.UserException
{
    public String orb_name = null;

    public EntryAlreadyExists ()
    {
        super(EntryAlreadyExistsHelper.id());
    } // ctor

    public EntryAlreadyExists (String _orb_name)
    {
        super(EntryAlreadyExistsHelper.id());
        orb_name = _orb_name;
    } // ctor


    public EntryAlreadyExists (String _reason, String _orb_name)
    {
        // With a reason, the message becomes the ID, one space, then the reason.
        super(EntryAlreadyExistsHelper.id() + " " + _reason);
        orb_name = _orb_name;
    } // ctor

} // class EntryAlreadyExists
