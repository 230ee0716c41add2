/*
 * CORBA user exception carrying one activator_name string. Each constructor passes
 * ActivatorAlreadyExistsHelper.id() to the superclass as the message. The two-argument form
 * appends a space and the reason, and only activator_name is marshalled.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessPackage;

/**
 * Generated from IDL definition of exception "ActivatorAlreadyExists"
 **/


public final class ActivatorAlreadyExists
	extends org.omg.CORBA.UserException  
{
	public String activator_name = null;

	public ActivatorAlreadyExists ()
	{
         super(ActivatorAlreadyExistsHelper.id());
	}


	public  ActivatorAlreadyExists (String _activator_name)
	{
         super(ActivatorAlreadyExistsHelper.id());
		this.activator_name = _activator_name;
	} // ctor


	public ActivatorAlreadyExists (String _reason, java.lang.String _activator_name)
	{
          super(ActivatorAlreadyExistsHelper.id() + " " + _reason);
		this.activator_name = _activator_name;
	} // ctor

} // class ActivatorAlreadyExists
