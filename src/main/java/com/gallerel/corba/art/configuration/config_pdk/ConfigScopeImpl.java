package com.gallerel.corba.art.configuration.config_pdk;

import com.gallerel.corba.IT_ConfigPDK.ConfigContext;
import com.gallerel.corba.IT_ConfigPDK.ConfigException;
import com.gallerel.corba.IT_ConfigPDK.ConfigScope;
import com.gallerel.corba.IT_ConfigPDK.RootConfigScope;
import com.gallerel.corba.art.CoreEventMessages;

import java.util.HashMap;
import java.util.Map;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

/**
 * Read-only, in-memory scope tree built by a ConfigSource. Each scope holds its settings in a
 * ConfigContextImpl; a lookup in a scope falls back to its parent scopes for a key it lacks.
 */
public class ConfigScopeImpl extends LocalObject implements RootConfigScope
{
    public ConfigScopeImpl(ORB orb)
    {
        // The root scope has no parent and an empty name.
        this(null, "", orb);
    }

    private ConfigScopeImpl(ConfigScopeImpl parent, String name, ORB orb)
    {
        m_parent = parent;
        m_name = name;
        m_config_orb = orb;
        m_context = new ConfigContextImpl(orb);
        m_subscopes = new HashMap<>(7);
    }

    /**
     * Sets a variable of this scope; the name may hold ':' namespaces.
     */
    public void add_setting(String name, Any value)
    {
        m_context.add_setting(name, value);
    }

    /**
     * Returns the scope named by all but the last component, creating the missing scopes.
     */
    public synchronized ConfigScopeImpl find_subscope(String[] scoped_name)
    {
        ConfigScopeImpl scope = this;
        // The last component names a variable, not a scope: ["a","b","x"] returns scope a.b,
        // creating a and b if absent; a one-element name returns this scope.
        for (int i = 0; i < scoped_name.length - 1; i++)
        {
            ConfigScopeImpl sub = (ConfigScopeImpl) scope.m_subscopes.get(scoped_name[i]);
            if (sub == null)
            {
                sub = new ConfigScopeImpl(scope, scoped_name[i], m_config_orb);
                scope.m_subscopes.put(scoped_name[i], sub);
            }
            scope = sub;
        }
        return scope;
    }

    public ConfigScope create_subscope(String[] name)
        throws ConfigException
    {
        // The tree is read-only; structural changes are refused with NO_IMPLEMENT.
        throw new org.omg.CORBA.NO_IMPLEMENT(NO_WRITE_MSG);
    }

    public void destroy_subscope(String[] name)
        throws ConfigException
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(NO_WRITE_MSG);
    }

    public String name()
    {
        return m_name;
    }

    public ConfigScope parent()
    {
        return m_parent;
    }

    /**
     * Returns the scope at the given path below this one, or null if there is none.
     */
    public synchronized ConfigScope get_subscope(String[] name)
    {
        ConfigScopeImpl scope = this;
        // An empty path returns this scope; a missing step ends the walk with null.
        for (int i = 0; i < name.length && scope != null; i++)
        {
            scope = (ConfigScopeImpl) scope.m_subscopes.get(name[i]);
        }
        return scope;
    }

    public synchronized ConfigScope[] subscopes()
    {
        return (ConfigScope[]) m_subscopes.values().toArray(new ConfigScope[m_subscopes.size()]);
    }

    public ConfigContext get_root_context()
    {
        return m_context;
    }

    /**
     * found tells whether the scope exists. The key is looked up in that scope, then in each of
     * its parents; null is returned when none of them has it.
     */
    public Any scope_lookup(String[] name, String[] key, BooleanHolder found)
    {
        ConfigScopeImpl scope = (ConfigScopeImpl) get_subscope(name);
        // found only says whether the scope path exists; a key found in no scope still returns
        // null with found true.
        found.value = (scope != null);
        for (; scope != null; scope = scope.m_parent)
        {
            Any value = scope.m_context.lookup(key);
            // lookup must return an Any, never null; one of kind tk_null counts as not set here
            // and the search moves to the parent.
            if (value.type().kind().value() != TCKind._tk_null)
            {
                return value;
            }
        }
        return null;
    }

    public void orb_is_ready(ORB orb)
    {
        // The settings are read once, when the source is parsed; nothing waits for the ORB.
    }

    public void orb_shutdown()
    {
    }

    public void shutdown_config_service()
    {
    }

    public String toString()
    {
        return "ConfigScopeImpl[" + m_name + "]";
    }

    private ConfigScopeImpl m_parent;
    private String m_name;
    private ConfigContextImpl m_context;
    private Map m_subscopes;
    private ORB m_config_orb;
    private static final String NO_WRITE_MSG = CoreEventMessages.CANT_WRITE_TO_FILE_CFG_MSG;
}
