/*
 * Holds at most one exception: the constructor or setter stores it, exception() returns it, and
 * clear() sets it back to null.
 */
package com.gallerel.corba.art.dii;

public class EnvironmentImpl extends org.omg.CORBA.Environment 
{

    private Exception m_exception;

    public EnvironmentImpl () 
    {
    }

    public EnvironmentImpl (Exception exception) 
    {
	m_exception = exception;
    }

    public void clear () 
    {
	m_exception = null;
    }

    public Exception exception () 
    {
	return m_exception;
    }

    public void exception (Exception value) 
    {
	m_exception = value;
    }

    public String toString () 
    {
	return "EnvironmentImpl";
    }
}
