/*
 * Keeps a context name, an optional parent context and two parallel string arrays for property
 * names and values, each created with room for five entries. parent() returns the context passed
 * to the parent constructor, or null for the other two constructors.
 */
package com.gallerel.corba.art.dii;

public class ContextImpl extends org.omg.CORBA.Context 
{

    private String m_name = "";
    private String[] m_prop_names;
    private String[] m_prop_values;
    private int m_num_props;
    private org.omg.CORBA.Context m_parent;

    public ContextImpl () 
    {
	m_prop_names = new String[5];
	m_prop_values = new String[5];
    }

    public ContextImpl (String name) 
    {
	m_name = name;
	m_prop_names = new String[5];
	m_prop_values = new String[5];
    }

    /**
     * The name stays the empty string when a parent is given.
     */
    public ContextImpl (org.omg.CORBA.Context parent) 
    {
	m_parent = parent;
	m_prop_names = new String[5];
	m_prop_values = new String[5];
    }

    public String context_name () 
    {
	return null;
    }

    public org.omg.CORBA.Context create_child (java.lang.String name) 
    {
	return null;
    }

    public void delete_values (java.lang.String propName) 
    {
    }

    public org.omg.CORBA.NVList get_values (java.lang.String startScope, int opFlags, java.lang.String propName) 
    {
	return null;
    }

    public org.omg.CORBA.Context parent () 
    {
	return m_parent;
    }

    public void set_one_value (java.lang.String propName, org.omg.CORBA.Any value) 
    {
    }

    public void set_values (org.omg.CORBA.NVList values) 
    {
    }

    public String toString () 
    {
	return "ContextImpl";
    }
}
