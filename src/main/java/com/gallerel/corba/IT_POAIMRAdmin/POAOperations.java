/*
 * Declares the operations on a POA entry: attributes as getter and setter pairs, navigation
 * through parent, children and lookup, and add, which declares two checked exceptions.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

public interface POAOperations {
	POA add(String name, boolean allowDynamicRegistration, boolean persistent, String orbName)
			throws POAAlreadyRegistered, ORBNotRegistered;

	boolean allow_dynamic_registration();

	void allow_dynamic_registration(boolean _v);

	POA[] children();

	void destroy();

	String[] full_name();

	byte[] id();

	POA lookup(String s);

	String name();

	String orb_name();

	void orb_name(String _v);

	POA parent();

	boolean persistent();
}
