/*
 * Extends DirContextAdapter with four addNamingListener overloads for filter-based listening. They
 * take a String or Name context and a filter, with or without filter arguments, and each throws
 * OperationNotSupportedException.
 */
package com.gallerel.common.jndi;

import java.util.Hashtable;

import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.event.NamingListener;

public abstract class
EventDirContextAdapter extends DirContextAdapter implements DirContext
{

    // Constructors

    EventDirContextAdapter (Hashtable env)
    {
	// The constructor has package access, so only classes in this package can subclass this
	// adapter; the table passes through DirContextAdapter to ContextAdapter.
	super (env);
    }

    // EventContext section

    void
    addNamingListener(
	String context_name,
	String filter,
	SearchControls controls,
	NamingListener listener
    )
    throws NamingException
    {throw new OperationNotSupportedException();}

    /**
     * Like the overload above, this one has package access only, so code outside the package
     * cannot call it.
     */
    void
    addNamingListener(
	String context_name,
	String filter,
	Object[] filterArgs,
	SearchControls controls,
	NamingListener listener
    )
    throws NamingException
    {throw new OperationNotSupportedException();}

    void
    addNamingListener(
	Name context_name,
	String filter,
	SearchControls controls,
	NamingListener listener
    )
    throws NamingException
    {throw new OperationNotSupportedException();}

    void
    addNamingListener(
	Name context_name,
	String filter,
	Object[] filterArgs,
	SearchControls controls,
	NamingListener listener
    )
    throws NamingException
    {throw new OperationNotSupportedException();}
}
