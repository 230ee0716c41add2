/*
 * Acts as a JNDI InitialContextFactory that hands out no context: both getInitialContext forms
 * throw OperationNotSupportedException, and the second never reads the environment table it is
 * given.
 */
package com.gallerel.common.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class
ContextFactory implements InitialContextFactory
{

    public Context
    getInitialContext()
        throws NamingException
    {
        throw new OperationNotSupportedException();
    }

    public Context
    getInitialContext (Hashtable environment)
      throws NamingException
    {
        throw new OperationNotSupportedException();
    }
}
