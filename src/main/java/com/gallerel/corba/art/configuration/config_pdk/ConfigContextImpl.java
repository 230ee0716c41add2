/*
 * Holds a read-only, in-memory tree of configuration namespaces and variables behind the PDK
 * ConfigContext interface. The tree is filled from inside the package through add_setting, which
 * splits a colon-separated path into namespaces and a final variable name; lookup and
 * list_bindings then read it. Each node keeps its variables and its child namespaces in two
 * separate maps and takes its ORB from its parent, using it to build Any values. Every write
 * operation of the interface throws NO_IMPLEMENT.
 */
package com.gallerel.corba.art.configuration.config_pdk;

import com.gallerel.corba.IT_Config.Listener;
import com.gallerel.corba.IT_Config.ListenerRegistration;
import com.gallerel.corba.IT_Config.ListenerTargetRange;
import com.gallerel.corba.IT_ConfigPDK.ConfigBinding;
import com.gallerel.corba.IT_ConfigPDK.ConfigContext;
import com.gallerel.corba.IT_ConfigPDK.ConfigException;
import com.gallerel.corba.art.CoreEventMessages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

public class ConfigContextImpl extends LocalObject implements ConfigContext
{
    /**
     * Returns the child namespace with the given name, creating and adding
     * it if it does not exist yet.
     @param ns_name name for the namespace to find/create
     */
    private ConfigContextImpl find_namespace (String ns_name)
    {
        ConfigContextImpl sub_ns_impl = get_namespace(ns_name);
        if (sub_ns_impl == null)
        {
            sub_ns_impl = new ConfigContextImpl(this, ns_name);
            add_namespace(sub_ns_impl);
        }
        return sub_ns_impl;
    }

    /**
     * Returns the child namespace with the given name, or null if there is none.
     @param ns_name name of the namespace to look up
     */
    private ConfigContextImpl get_namespace (String ns_name)
    {
        ConfigContextImpl namespace = null;

        namespace = (ConfigContextImpl) m_spaces.get(ns_name);

        return namespace;
    }


    /**
     * Adds a child namespace, keyed by its name.
     @param namespace the namespace to add to the namespace collection of this namespace
     */
    private void add_namespace (ConfigContextImpl namespace)
    {
        // An existing child with the same name is replaced.
        m_spaces.put(namespace.name(), namespace);
    }


    protected ConfigContextImpl (ConfigContextImpl parent, String name)
    {
        // A child shares its parent's ORB, so only the root needs to be given one.
        init(parent, name, parent.m_orb);
    }

    protected ConfigContextImpl (ORB orb)
    {
        // The root has the empty name, which toString shows as <root namespace>.
        init(null, "", orb);
    }

    private void init (ConfigContextImpl parent, String name, ORB orb)
    {
        m_parent = parent;
        m_name = name;
        m_orb = orb;
        m_vars = new HashMap<>(15);
        m_spaces = new HashMap<>(11);
    }


    protected synchronized void add_setting (
        String path,
        Any any)
    {
        // StringTokenizer skips empty tokens, so a::b acts like a:b, and an empty path adds
        // nothing.
        StringTokenizer st = new StringTokenizer(path, SEPARATOR);
        ConfigContextImpl namespace = this;
        String token = null;

        while (st.hasMoreElements()) {
            token = st.nextToken();

            // For a:b:c, tokens a and b become namespaces, created if absent, and c is set as a
            // variable in a:b, replacing any earlier value.
            if (st.hasMoreTokens()) {
                namespace = namespace.find_namespace(token);
            } else {
                namespace.set_variable(token, any);
            }
        }
    }

    /**
     * After this call both maps are null, so the instance must not be used again.
     */
    protected void destroy ()
    {
        m_vars.clear();
        m_vars = null;

        m_spaces.clear();
        m_spaces = null;
    }


    protected String name ()
    {
        return m_name;
    }


    public void bind (String[] name, Any value)
        throws ConfigException
    {
        // NO_IMPLEMENT is an unchecked CORBA system exception, so it escapes callers that catch
        // only ConfigException.
        throw new org.omg.CORBA.NO_IMPLEMENT(NO_WRITE_MSG);
    }


    public ConfigContext create_subcontext (String [] name)
        throws ConfigException
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(NO_WRITE_MSG);
    }


    public void destroy_subcontext (String [] name)
        throws ConfigException
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(NO_WRITE_MSG);
    }


    public synchronized ConfigBinding [] list_bindings ()
    {
        Iterator namespaces = (Iterator) m_spaces.values().iterator();
        Iterator vars = (Iterator) m_vars.keySet().iterator();
        // The array is sized for both maps together, with namespaces placed first and variables
        // after them.
        ConfigBinding [] list = new ConfigBinding[m_spaces.size() + m_vars.size()];
        ConfigContextImpl current_ns = null;
        String current_key = null;
        Any current_val = null;
        int i = 0;

        while (namespaces.hasNext())
        {
            try
            {
                current_ns = (ConfigContextImpl) namespaces.next();
                current_val = m_orb.create_any();
                // Child namespaces are reported as object references inside an Any, while
                // variables are reported as their stored Any.
                current_val.insert_Object(current_ns);
                list[i++] = new ConfigBinding(current_ns.name(), current_val);
            }
            catch (NoSuchElementException nsee)
            {
            }
        }

        while (vars.hasNext())
        {
            try
            {
                current_key = (String) vars.next();
                current_val = (Any) m_vars.get(current_key);
                list[i++] = new ConfigBinding(current_key, current_val);
            }
            catch (NoSuchElementException nsee)
            {
            }
        }

        return list;
    }


    public Any lookup (String[] name)
    {
        Any value = null;
        ConfigContextImpl parent = this;
        boolean found = true;
        String lastnamelet = null;
        int i;

        // Every part but the last names a namespace, so name must hold at least one element; for
        // {a, b, c} the loop walks into a and then a:b, and variable c is read there.
        for (i = 0; i < name.length - 1; i++)
        {
            parent = parent.get_namespace(name[i]);
            if (parent == null) {
                found = false;
                break;
            }
        }
        if (found)
        {
            lastnamelet = name[name.length - 1];
            value = parent.get_variable(lastnamelet);
            if (value == null)
            {
                // A missing namespace and a missing variable both yield the shared empty Any, so
                // callers never get null and cannot tell the two cases apart.
                value = null_any();
            }
        }
        else
        {
            value = null_any();
        }

        return value;
    }


    public Any lookup_by_string (String name)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(NO_WRITE_MSG);
    }

    private void set_variable (String var_name, Any value)
    {
        m_vars.put(var_name, value);
    }

    private Any get_variable (String var_name)
    {
        return (Any) m_vars.get(var_name);
    }


    private Any null_any ()
    {
        // The field is static, so the empty Any is created once from the first caller's ORB and
        // then shared by every instance.
        if (sm_null_any == null)
        {
            sm_null_any = m_orb.create_any();
        }
        return sm_null_any;
    }


    public void rebind (String [] name, Any value)
        throws ConfigException
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(NO_WRITE_MSG);
    }


    public ListenerRegistration register_listener (
        String [] name,
        ListenerTargetRange target_range,
        Listener listener)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT();
    }


    public void rename (String [] src, String [] dest)
        throws ConfigException
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(NO_WRITE_MSG);
    }


    public void unbind (String [] name)
        throws ConfigException
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(NO_WRITE_MSG);
    }

    public String toString()
    {
        String str = "";
        if (m_parent != null)
        {
            // Builds the full path by recursing up through the parents: child b of child a of the
            // root prints <root namespace>:a:b.
            str += m_parent.toString() + SEPARATOR;
        }
        else
        {
            str += "<root namespace>";
        }
        if (m_name != null)
        {
            str += m_name;
        }
        return str;
    }


    private ConfigContextImpl m_parent = null;
    private String m_name = null;
    /**
     * Maps each variable name to its Any value, for this node only.
     */
    private Map m_vars = null;
    /**
     * Maps each child name to its ConfigContextImpl.
     */
    private Map m_spaces = null;
    private ORB m_orb = null;
    private static Any sm_null_any = null;
    private static final String SEPARATOR = ":";
    static private final String NO_WRITE_MSG = CoreEventMessages.CANT_WRITE_TO_FILE_CFG_MSG;
}
