/*
 * Supplies an EventContext on top of ContextAdapter that keeps a private copy of its environment.
 * It refuses every listener operation, targetMustExist included, with
 * OperationNotSupportedException.
 */
package com.gallerel.common.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.event.EventContext;
import javax.naming.event.NamingListener;

public class
EventContextAdapter extends ContextAdapter implements Context, EventContext
{

    /**
     * Own copy of the caller's table, or null when none was given.
     */
    protected Hashtable	environment;

    // Constructors

    protected
    EventContextAdapter()
    {
	this (null);
    }

    protected
    EventContextAdapter (Hashtable env)
    {
	// Hashtable.clone is shallow: later puts or removes on the caller's table do not reach this
	// copy, but the keys and values themselves are shared.
	environment = env!=null ? (Hashtable)env.clone() : null;
    }


    // EventContext methods

    public void
    addNamingListener(
	String target,
	int scope,
	NamingListener l
    )
    throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    addNamingListener(
	Name target,
	int scope,
	NamingListener l
    )
    throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    removeNamingListener(
	NamingListener l
    )
    throws NamingException
    {throw new OperationNotSupportedException();}

    public boolean
    targetMustExist()
    throws NamingException
    {throw new OperationNotSupportedException();}
}
