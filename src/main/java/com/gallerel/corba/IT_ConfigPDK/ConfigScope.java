/*
 * Declares a CORBA interface for a tree of named scopes. Each scope reports its name and parent,
 * creates, fetches, destroys and lists child scopes by string-array path, exposes a root
 * ConfigContext, and looks up keys.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.Any;

public interface ConfigScope
    extends org.omg.CORBA.Object
{
    public ConfigScope create_subscope (String[] name)
        throws ConfigException;
    public void destroy_subscope (String[] name)
        throws ConfigException;
    public java.lang.String name ();
    public com.gallerel.corba.IT_ConfigPDK.ConfigScope parent ();
    public ConfigScope get_subscope (String[] name)
        throws ConfigException;
    public ConfigScope[] subscopes ();
    public ConfigContext get_root_context ();
    /**
     * found is a BooleanHolder, so a flag comes back through found.value alongside the returned
     * Any.
     */
    public Any scope_lookup (String[] name, String[] key, org.omg.CORBA.BooleanHolder found)
        throws ConfigException;

}
