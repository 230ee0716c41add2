/*
 * User exception carrying the name that was already registered; every constructor starts the
 * message with the helper's repository ID.
 */
package com.gallerel.corba.IT_Activation.ActivatorRegistryPackage;

public final class ActivatorAlreadyRegistered
    extends org.omg.CORBA.UserException
{
    public String name;
    public ActivatorAlreadyRegistered()
    {
        super(ActivatorAlreadyRegisteredHelper.id());
    }
    public ActivatorAlreadyRegistered(String _name)
    {
        super(ActivatorAlreadyRegisteredHelper.id());
        name = _name;
    }
    public ActivatorAlreadyRegistered(String _reason, String _name)
    {
        // The reason follows the ID after a single space.
        super(ActivatorAlreadyRegisteredHelper.id() + " " + _reason);
        name = _name;
    }
}
