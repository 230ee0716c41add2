/*
 * A CORBA user exception carrying one name string, with the repository ID from
 * InvalidOrbNameHelper as its message.
 */
package com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage;

public final class InvalidOrbName extends org.omg.CORBA.UserException
{
    public String name = null;

    public InvalidOrbName ()
    {
        super(InvalidOrbNameHelper.id());
    } // ctor

    public InvalidOrbName (String _name)
    {
        super(InvalidOrbNameHelper.id());
        name = _name;
    } // ctor


    public InvalidOrbName (String _reason, String _name)
    {
        // The message is the ID, a space, then the reason.
        super(InvalidOrbNameHelper.id() + " " + _reason);
        name = _name;
    } // ctor

} // class InvalidOrbName
