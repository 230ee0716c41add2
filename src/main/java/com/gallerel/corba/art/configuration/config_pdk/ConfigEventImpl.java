/*
 * Represents a configuration event that carries nothing: its context and both of its bindings are
 * always null.
 */
package com.gallerel.corba.art.configuration.config_pdk;

import com.gallerel.corba.IT_ConfigPDK.ConfigBinding;
import com.gallerel.corba.IT_ConfigPDK.ConfigContext;

import org.omg.CORBA.LocalObject;

public class ConfigEventImpl extends LocalObject
{
    public ConfigEventImpl ()
    {
        // initialize runs on every construction but does nothing.
        initialize();
    }


    public ConfigContext get_context ()
    {
        return null;
    }


    public void initialize ()
    {
    }


    public ConfigBinding new_binding ()
    {
        return null;
    }


    public ConfigBinding old_binding ()
    {
        return null;
    }

    public String toString()
    {
        return "ConfigEventImpl";
    }
}
