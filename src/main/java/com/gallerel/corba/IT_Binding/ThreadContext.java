package com.gallerel.corba.IT_Binding;

/**
 * Generated from IDL interface &quot;ThreadContext&quot;
 */


public interface ThreadContext
	extends org.omg.CORBA.Object
{

	/**
	 * Generated from IDL operation &quot;colocated_caller&quot;.
	 */
	com.gallerel.corba.IT_Binding.ThreadContext colocated_caller ();

	/**
	 * Generated from IDL operation &quot;get&quot;.
	 */
	java.lang.Object get (short slot);

	/**
	 * Generated from IDL operation &quot;orb&quot;.
	 */
	org.omg.CORBA.ORB orb ();

	/**
	 * Generated from IDL operation &quot;pop&quot;.
	 */
	void pop ();

	/**
	 * Generated from IDL operation &quot;push&quot;.
	 */
	void push ();

	/**
	 * Generated from IDL operation &quot;set&quot;.
	 */
	void set (short slot, java.lang.Object value);

}
