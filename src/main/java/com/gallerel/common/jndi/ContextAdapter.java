package com.gallerel.common.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

/**
 * Base of the context adapters: every Context operation throws OperationNotSupportedException
 * until a subclass overrides it.
 */
public abstract class
ContextAdapter implements Context
{

    /**
     * A copy of the table given at construction, or null. Subclasses read it directly, since
     * getEnvironment here only throws.
     */
    protected Hashtable	environment;

    // Constructors

    protected
    ContextAdapter()
    {
	// No environment: the field stays null.
	this (null);
    }

    protected
    ContextAdapter (Hashtable env)
    {
	// Cloned so that later changes to the caller's table do not reach this context. The clone is
	// shallow, so the values themselves are shared.
	environment = env!=null ? (Hashtable)env.clone() : null;
    }

    // Context methods

    public Object
    lookup (Name name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    /**
     * Each Name and String pair is separate: overriding one overload leaves the other still
     * throwing.
     */
    public Object
    lookup (String name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    bind (Name name, Object obj)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    bind (String name, Object obj)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    rebind (Name name, Object obj)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    rebind (String name, Object obj)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    unbind (Name name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    unbind (String name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    rename (Name oldName, Name newName)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    rename (String oldName, String newName)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public NamingEnumeration
    list (Name name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public NamingEnumeration
    list (String name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public NamingEnumeration
    listBindings (Name name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public NamingEnumeration
    listBindings (String name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    destroySubcontext (Name name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    destroySubcontext (String name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public Context
    createSubcontext (Name name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public Context
    createSubcontext (String name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public Object
    lookupLink (Name name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public Object
    lookupLink (String name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public NameParser
    getNameParser (Name name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public NameParser
    getNameParser (String name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public Name
    composeName (Name name, Name prefix)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public String
    composeName (String name, String prefix)
      throws NamingException
    {throw new OperationNotSupportedException();}

    /**
     * Neither this nor removeFromEnvironment touches the environment field; a subclass that
     * supports them must keep that field up to date itself.
     */
    public Object
    addToEnvironment (String propName, Object propVal)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public Object
    removeFromEnvironment (String propName)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public Hashtable
    getEnvironment ()
      throws NamingException
    {throw new OperationNotSupportedException();}

    /**
     * close throws as well, so a subclass whose users close it must override this.
     */
    public void
    close ()
      throws NamingException
    {throw new OperationNotSupportedException();}

    public String
    getNameInNamespace ()
      throws NamingException
    {throw new OperationNotSupportedException();}
}
