/*
 * Keeps a list of contexts: add wraps each name in a new ContextImpl, and item and remove accept
 * indexes from 0 to count()-1 and throw Bounds otherwise.
 */
package com.gallerel.corba.art.dii;

import java.util.Vector;

public class ContextListImpl extends org.omg.CORBA.ContextList 
{

    private Vector m_list = new Vector (10);

    public void add (String ctx) 
    {
	m_list.addElement (new ContextImpl (ctx));
    }

    public int count () 
    {
	return m_list.size ();
    }

    public String item (int index)
	throws org.omg.CORBA.Bounds 
    {
	if (index >= 0 && index < m_list.size ()) 
	    {
		return ((org.omg.CORBA.Context)m_list.elementAt (index)).context_name ();
	    }
	throw new org.omg.CORBA.Bounds ();
    }

    public void remove (int index)
	throws org.omg.CORBA.Bounds 
    {
	if (index >= 0 && index < m_list.size ()) 
	    {
		// Later entries shift down by one, so each index above the removed one refers to the next
		// context.
		m_list.removeElementAt (index);
	    }
	else 
	    {
		throw new org.omg.CORBA.Bounds ();
	    }
    }

    public String toString () 
    {
	return "ContextListImpl";
    }
}
