/*
 * Pairs a string name with an Any payload in one struct. ConfigBindingHelper marshals it with the
 * name first and the data second.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.IDLEntity;

public final class ConfigBinding implements IDLEntity
{
    public String name;
    public Any data;

    public ConfigBinding ()
    {
    }

    public ConfigBinding (String name, Any data)
    {
        this.name = name;
        this.data = data;
    }

}
