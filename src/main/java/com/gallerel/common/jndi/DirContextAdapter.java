/*
 * Gives a base for JNDI directory contexts built on ContextAdapter, which receives the
 * environment. Subclasses must supply the attribute-taking bind, rebind and createSubcontext in
 * both String and Name forms. Every other DirContext operation here throws
 * OperationNotSupportedException: attribute reads and changes, schema lookups and searches. A
 * subclass gains one of these only by overriding the matching method. Callers that catch
 * NamingException also catch these refusals, since OperationNotSupportedException is a
 * NamingException.
 */
package com.gallerel.common.jndi;

import java.util.Hashtable;

import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

public abstract class
DirContextAdapter extends ContextAdapter implements DirContext
{

    /**
     * Hands the environment table to ContextAdapter unchanged; this class keeps no state of its
     * own.
     */
    public
    DirContextAdapter (
	Hashtable environment
    )
    {
	super (environment);
    }

    // DirContext methods

    public abstract void
    bind (String name, Object obj, Attributes attrs)
      throws NamingException;

    /**
     * Each abstract write operation comes in a String and a Name form, and a concrete subclass
     * must implement both, since JNDI callers may use either.
     */
    public abstract void
    bind (Name name, Object obj, Attributes attrs)
      throws NamingException;

    public abstract DirContext
    createSubcontext (String name, Attributes attrs)
      throws NamingException;

    public abstract DirContext
    createSubcontext (Name name, Attributes attrs)
      throws NamingException;

    /**
     * Attribute reads are refused for both name forms, with or without a list of attribute ids.
     */
    public Attributes
    getAttributes (String name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public Attributes
    getAttributes (String name, String[] attrIds)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public Attributes
    getAttributes (Name name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public Attributes
    getAttributes (Name name, String[] attrIds)
      throws NamingException
    {throw new OperationNotSupportedException();}

    /**
     * Schema and schema-class lookups are refused, so a caller cannot learn the directory's schema
     * through this base.
     */
    public DirContext
    getSchema (String name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public DirContext
    getSchema (Name name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public DirContext
    getSchemaClassDefinition (String name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public DirContext
    getSchemaClassDefinition (Name name)
      throws NamingException
    {throw new OperationNotSupportedException();}

    /**
     * Attribute changes are refused, whether given as one operation code with an Attributes set or
     * as a ModificationItem array.
     */
    public void
    modifyAttributes (String name, int mod_op, Attributes attrs)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    modifyAttributes (String name, ModificationItem[] mods)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    modifyAttributes (Name name, int mod_op, Attributes attrs)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public void
    modifyAttributes (Name name, ModificationItem[] mods)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public abstract void
    rebind (String name, Object obj, Attributes attrs)
      throws NamingException;

    public abstract void
    rebind (Name name, Object obj, Attributes attrs)
      throws NamingException;

    /**
     * All eight search overloads, filter-based or attribute-matching, throw instead of returning
     * an enumeration, so this base never returns even an empty result.
     */
    public NamingEnumeration
    search (String name, String filterExpr, SearchControls cons)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public NamingEnumeration
    search (String name, String filter, Object[] filterArgs, SearchControls cons)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public NamingEnumeration
    search (String name, Attributes matchingAttrs)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public NamingEnumeration
    search (String name, Attributes matchingAttrs, String[] attrsToReturn)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public NamingEnumeration
    search (Name name, String filterExpr, SearchControls cons)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public NamingEnumeration
    search (Name name, String filter, Object[] filterArgs, SearchControls cons)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public NamingEnumeration
    search (Name name, Attributes matchingAttrs)
      throws NamingException
    {throw new OperationNotSupportedException();}

    public NamingEnumeration
    search (Name name, Attributes matchingAttrs, String[] attrsToReturn)
      throws NamingException
    {throw new OperationNotSupportedException();}
}
