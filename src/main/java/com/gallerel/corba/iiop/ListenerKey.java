package com.gallerel.corba.iiop;

/**
 * INTERNAL INTERFACE.
 * The required interface used to define equality between attributes 
 * of a listener.
 * 
 * <p>
 * An example listener key implementation might be comparision of a local IP
 * address and IP port.
 * <p>
 * 
 */

public interface ListenerKey 
{
	/**
	 * 
	 * Answers whether two ListenerKey instances are equal.
	 * 
	 * NOTE: Must be reflexive, symmetric, transitive
	 */
	
	public boolean 
	equals(Object object);

	/**
	 * 
	 * Provides a hash value for the listener key.
	 * 
	 */
	
	public int
	hashCode();

	/**
	 * 
	 * Sets the port in the listener key.
	 */
	
	public void
	set_port(int value);

}
