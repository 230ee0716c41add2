/*
 * User exception carrying the activator name that was not found registered; each constructor
 * starts the message with the helper's repository ID.
 */
package com.gallerel.corba.IT_Activation.ActivatorRegistryPackage;

public final class ActivatorNotRegistered 
    extends org.omg.CORBA.UserException
{
    public String name;
    public ActivatorNotRegistered()
    {
        super(ActivatorNotRegisteredHelper.id());
    }
    public ActivatorNotRegistered(String _name)
    {
        super(ActivatorNotRegisteredHelper.id());
        name = _name;
    }
    public ActivatorNotRegistered(String _reason, String _name)
    {
        // The reason text follows the ID after one space.
        super(ActivatorNotRegisteredHelper.id() + " " + _reason);
        name = _name;
    }
}
