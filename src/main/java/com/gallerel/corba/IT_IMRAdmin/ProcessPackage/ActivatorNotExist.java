/*
 * CORBA user exception holding one activator_name string. Every constructor passes
 * ActivatorNotExistHelper.id() to the superclass as the message. The two-argument form appends a
 * space and the reason, and only activator_name is marshalled.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessPackage;

/**
 * Generated from IDL definition of exception "ActivatorNotExist"
 **/


public final class ActivatorNotExist
	extends org.omg.CORBA.UserException  
{
	public String activator_name = null;

	public ActivatorNotExist ()
	{
         super(ActivatorNotExistHelper.id());
	}


	public ActivatorNotExist (String _activator_name)
	{
         super(ActivatorNotExistHelper.id());
		this.activator_name = _activator_name;
	} // ctor


	public ActivatorNotExist (String _reason, java.lang.String _activator_name)
	{
          super(ActivatorNotExistHelper.id() + " " + _reason);
		this.activator_name = _activator_name;
	} // ctor

} // class ActivatorNotExist
