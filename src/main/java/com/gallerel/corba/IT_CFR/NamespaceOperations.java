/*
 * Methods a namespace servant implements, taking names as string arrays and passing bound values
 * as Any. Every method except lookup and list_bindings declares CFRException, which the skeleton
 * turns into an exception reply.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;

public interface NamespaceOperations
{
    public Any lookup(String[] name);


    public void unbind(String[] name) throws CFRException;


    public Binding[] list_bindings();
    
    public void rename(String[] old_name, String[] new_name)
	throws CFRException;

    public void bind(String[] name, Any value)
	throws CFRException;

    public void rebind(String[] name, Any value)
	throws CFRException;

    public Namespace create_namespace(String[] name) throws CFRException;

    public void destroy_namespace(String[] name) throws CFRException;

    public ListenerRegistration register_listener(String[] name, 
						  ListenerTargetRange range, 
						  Listener cb)
	throws CFRException;


}
