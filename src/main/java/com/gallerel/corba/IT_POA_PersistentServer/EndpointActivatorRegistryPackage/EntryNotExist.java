/*
 * A CORBA user exception carrying an ORB name string; every constructor passes the repository ID
 * from EntryNotExistHelper to the superclass.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage;

public final class EntryNotExist extends org.omg.CORBA.UserException
{
    public String orb_name = null;

    public EntryNotExist ()
    {
        super(EntryNotExistHelper.id());
    } // ctor

    public EntryNotExist (String _orb_name)
    {
        super(EntryNotExistHelper.id());
        orb_name = _orb_name;
    } // ctor


    public EntryNotExist (String _reason, String _orb_name)
    {
        // The message is the ID, a space, then the reason.
        super(EntryNotExistHelper.id() + " " + _reason);
        orb_name = _orb_name;
    } // ctor

} // class EntryNotExist
