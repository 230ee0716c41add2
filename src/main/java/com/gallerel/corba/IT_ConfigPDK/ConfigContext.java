/*
 * Declares a CORBA object interface for a context of Any values addressed by string-array names.
 * Callers look up, bind, rebind, rename and unbind entries, create or destroy child contexts, list
 * bindings, and register listeners on a name. The mutating operations report failure through
 * ConfigException.
 */
package com.gallerel.corba.IT_ConfigPDK;

import com.gallerel.corba.IT_Config.ListenerRegistration;

import org.omg.CORBA.Any;

public interface ConfigContext
    extends org.omg.CORBA.Object
{
    public Any lookup (String[] name);
    /**
     * Takes the name as a single string instead of a string array.
     */
    public Any lookup_by_string (String name);
    public void bind (String[] name, Any data)
        throws ConfigException;
    public void unbind (String[] name)
        throws ConfigException;
    public void rename (String[] current_name, String[] new_name)
        throws ConfigException;
    public void rebind (String[] name, Any data)
        throws ConfigException;
    public ConfigContext create_subcontext (String[] name)
        throws ConfigException;
    public void destroy_subcontext (String[] name)
        throws ConfigException;
    public ConfigBinding[] list_bindings ();
    /**
     * Throws TargetNotFound when the listener cannot be attached to the named target.
     */
    public ListenerRegistration register_listener (String[] name, com.gallerel.corba.IT_Config.ListenerTargetRange type, com.gallerel.corba.IT_Config.Listener listener)
	throws com.gallerel.corba.IT_Config.TargetNotFound;

}
