/*
 * Chains property sources. get_properties starts from the defaults and lets each handler, this one
 * first, overwrite entries in turn, so later handlers win. The base filter throws NO_IMPLEMENT, so
 * every handler in a chain must override it.
 */
package com.gallerel.corba.art.artimpl;

import org.omg.CORBA.NO_IMPLEMENT;

class PropertyHandler
{
    private PropertyHandler m_next;

    public void filter(String[] p_names, String[]p_values)
    {
        throw new NO_IMPLEMENT();
    }

    String[] get_properties(String[] p_names, String []p_defaults)
    {
        if (p_names == null)
            return null;

        String[] props = new String[p_names.length];

        // Defaults are copied by position; a shorter defaults array leaves the trailing entries
        // null.
        if (p_defaults != null)
            for (int i = 0; i < p_defaults.length; i++)
                props[i] = p_defaults[i];

        for (PropertyHandler h = this; h != null; h = h.m_next)
            h.filter(p_names, props);

        return props;
    }

    /**
     * Returns this rather than p_next, so a.then(b).then(c) replaces b with c; nest as
     * a.then(b.then(c)) to build three links.
     */
    public PropertyHandler then(PropertyHandler p_next)
    {
        m_next = p_next;
        return this;
    }
}
