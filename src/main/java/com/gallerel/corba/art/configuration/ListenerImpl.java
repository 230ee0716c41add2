/*
 * Satisfies the Listener interface as a local CORBA object, which never goes over the wire. A
 * caller that registers it and then delivers any value-change callback gets the CORBA NO_IMPLEMENT
 * system exception. toString gives a fixed label.
 */
package com.gallerel.corba.art.configuration;

import com.gallerel.corba.IT_Config.Listener;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_IMPLEMENT;

/** 
 * Listener whose callbacks are not implemented; each of them throws NO_IMPLEMENT.
 */
public class ListenerImpl extends LocalObject implements Listener
{
	/**
	 * None of the setting name, old value or new value is read before the exception is thrown.
	 */
	public void boolean_changed(java.lang.String name, boolean old_value, boolean new_value)
	{
		throw new NO_IMPLEMENT();
	}

	public void double_changed(java.lang.String name, double old_value, double new_value)
	{
		throw new NO_IMPLEMENT();
	}

	public void list_changed(java.lang.String name, java.lang.String[] old_value, java.lang.String[] new_value)
	{
		throw new NO_IMPLEMENT();
	}

	public void long_changed(java.lang.String name, int old_value, int new_value)
	{
		throw new NO_IMPLEMENT();
	}

	public void string_changed(java.lang.String name, java.lang.String old_value, java.lang.String new_value)
	{
		throw new NO_IMPLEMENT();
	}

	public String toString()
	{
		// Returns a constant, so every instance prints the same regardless of its state.
		return "ListenerImpl";
	}
}
