/*
 * Data pair of a name and an activator reference, which EntryHelper marshals in that field order.
 */
package com.gallerel.corba.IT_Activation.ActivatorRegistryPackage;

public final class Entry
    implements org.omg.CORBA.portable.IDLEntity
{
    public String name;
    public com.gallerel.corba.IT_Activation.Activator activator_ref;
    public Entry()
    {
    }
    public Entry(String _name, com.gallerel.corba.IT_Activation.Activator _activator_ref)
    {
        name = _name;
        activator_ref = _activator_ref;
    }
}
