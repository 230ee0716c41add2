/*
 * Skeleton servant for the registry. When the class loads, a static map from operation name to a
 * reflected static dispatch method is built once. _invoke looks the request's operation up in that
 * map and calls the method with the request stream, the response handler and this servant as the
 * target. Each dispatch method unmarshals the arguments, calls the abstract operation, and writes
 * either the normal reply or the declared user exception. Subclasses such as the tie supply add
 * and remove.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryAlreadyExists;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryAlreadyExistsHelper;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryNotExist;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryNotExistHelper;

public abstract class EndpointActivatorRegistryPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, EndpointActivatorRegistryOperations
{
    //
    // Member data
    //
    private static java.util.HashMap _EndpointActivatorRegistry_hashtable;
    /**
     * Exceptions raised while filling the map are caught and dropped, so an operation whose method
     * was not found stays absent and _invoke answers it with BAD_OPERATION. Errors such as
     * NoClassDefFoundError are not caught here.
     */
    static
    {
    	try
    	{
    		_EndpointActivatorRegistry_hashtable = new java.util.HashMap();
    		_EndpointActivatorRegistry_init_hash(_EndpointActivatorRegistry_hashtable);
    	}
    	catch(Exception ex)
    	{
    	}
    }

    //
    // Internal routines
    //
    // _EndpointActivatorRegistry_init_hash
    public static void _EndpointActivatorRegistry_init_hash(java.util.HashMap hashtable)
    {
        // Both dispatch methods share this parameter list (InputStream, ResponseHandler,
        // EndpointActivatorRegistryOperations), so each lookup matches that exact signature; the
        // Class fields are loaded on first need and then reused.
        java.lang.Class[] arguments = new java.lang.Class[]
            {
                inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream")),
                responseHandlerClass != null ? responseHandlerClass : (responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler")),
                endpointActivatorRegistryOperationsClass != null ? endpointActivatorRegistryOperationsClass : (endpointActivatorRegistryOperationsClass = loadClass("com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryOperations"))
            };

        try
        {
        	// getDeclaredMethod looks up _add_static by name and signature; if either one changes,
        	// the lookup fails and BAD_OPERATION is thrown.
        	hashtable.put("add", (endpointActivatorRegistryPOAClass != null ? endpointActivatorRegistryPOAClass : (endpointActivatorRegistryPOAClass = loadClass("com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPOA"))).getDeclaredMethod("_add_static", arguments));
        }
        catch(NoSuchMethodException ex)
        {
        	throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
        	hashtable.put("remove", (endpointActivatorRegistryPOAClass != null ? endpointActivatorRegistryPOAClass : (endpointActivatorRegistryPOAClass = loadClass("com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPOA"))).getDeclaredMethod("_remove_static", arguments));
        }
        catch(NoSuchMethodException ex)
        {
        	throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    /**
     * Cached Class objects, each loaded by name through loadClass the first time it is needed.
     */
    private static java.lang.Class inputStreamClass;
    private static java.lang.Class responseHandlerClass;
    private static java.lang.Class endpointActivatorRegistryOperationsClass;
    private static java.lang.Class endpointActivatorRegistryPOAClass;

    // loadClass
    private static java.lang.Class loadClass(java.lang.String name)
    {
        try
        {
        	return java.lang.Class.forName(name);
        }
        catch(java.lang.ClassNotFoundException ex)
        {
        	throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }

    // _add_static
    public static org.omg.CORBA.portable.OutputStream _add_static(org.omg.CORBA.portable.InputStream istream, org.omg.CORBA.portable.ResponseHandler handler, EndpointActivatorRegistryOperations target)
    {
        java.lang.Object result = null;
        EntryAlreadyExists ex;
        java.lang.String name;
        EndpointActivator activator;
        com.gallerel.corba.IT_POA_PersistentServer.EndpointIdListHolder oids;
        try
        {
        	
                // Arguments are read in declaration order, first the name string and then the
                // activator reference; the holder starts empty and add fills it.
                name = istream.read_string(); 
                activator = EndpointActivatorHelper.read(istream); 
                oids = new com.gallerel.corba.IT_POA_PersistentServer.EndpointIdListHolder(); 

                target.add(name, activator, oids); 
        
        	// The reply is created only after add returns normally, and it carries the holder's id
        	// list as its only out value.
        	org.omg.CORBA.portable.OutputStream ostream = handler.createReply();
        	
                EndpointIdListHelper.write(ostream, oids.value); 
        
        	return ostream;
        }
        catch(EntryAlreadyExists newEx)
        {
        	// Only EntryAlreadyExists becomes an exception reply; any other exception from add
        	// leaves this method and reaches _invoke.
        	ex = newEx;
        }
        org.omg.CORBA.portable.OutputStream ostream = handler.createExceptionReply();
        EntryAlreadyExistsHelper.write(ostream, ex);
        return ostream;
    }

    // _remove_static
    public static org.omg.CORBA.portable.OutputStream _remove_static(org.omg.CORBA.portable.InputStream istream, org.omg.CORBA.portable.ResponseHandler handler, EndpointActivatorRegistryOperations target)
    {
        java.lang.Object result = null;
        EntryNotExist ex;
        java.lang.String key;
        try
        {
        	
                key = istream.read_string(); 

                target.remove(key); 
        
        	// remove has no out values, so the normal reply has no body.
        	org.omg.CORBA.portable.OutputStream ostream = handler.createReply();
        	
        
        	return ostream;
        }
        catch(EntryNotExist newEx)
        {
        	ex = newEx;
        }
        // EntryNotExist is the only user exception written back; other exceptions propagate to
        // _invoke.
        org.omg.CORBA.portable.OutputStream ostream = handler.createExceptionReply();
        EntryNotExistHelper.write(ostream, ex);
        return ostream;
    }

    //
    // _all_interfaces
    //
    public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] oid)
    {
        // Returns the single repository id whatever POA and object id are passed.
        return new java.lang.String[]{"IDL:iona.com/IT_POA_PersistentServer/EndpointActivatorRegistry:1.0"};
    }

    //
    // _invoke
    //
    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String operation, org.omg.CORBA.portable.InputStream istream, org.omg.CORBA.portable.ResponseHandler handler)
    {
        // Names other than add and remove are not in the map and get BAD_OPERATION.
        java.lang.reflect.Method method = (java.lang.reflect.Method)_EndpointActivatorRegistry_hashtable.get(operation);
        if(method == null)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        // The servant itself is passed as the target, so the static method calls this instance's
        // add or remove.
        java.lang.Object[] arguments = 
            {
                istream,
                handler,
                this
            };
        java.lang.Object result = null;
        try
        {
        	result = method.invoke(this, arguments);
        }
        catch(java.lang.reflect.InvocationTargetException ex)
        {
        	// Unwraps the exception thrown inside the dispatch method, such as a CORBA system
        	// exception from add or remove, and rethrows it as a RuntimeException.
        	throw (java.lang.RuntimeException)ex.getTargetException();
        }
        catch(java.lang.IllegalAccessException ex)
        {
        	throw new org.omg.CORBA.BAD_OPERATION();
        }
        return (org.omg.CORBA.portable.OutputStream)result;
    }

    //
    // add
    //
    public abstract void add(java.lang.String name, EndpointActivator activator, com.gallerel.corba.IT_POA_PersistentServer.EndpointIdListHolder oids)
		throws EntryAlreadyExists;

    //
    // remove
    //
    public abstract void remove(java.lang.String key)
		throws EntryNotExist;

    //
    // _this
    //
    public EndpointActivatorRegistry _this()
    {
    	// Converts the servant's object reference to the typed registry interface through the
    	// helper's narrow.
    	return EndpointActivatorRegistryHelper.narrow(_this_object());
    }

    //
    // _this
    //
    public EndpointActivatorRegistry _this(org.omg.CORBA.ORB orb)
    {
    	return EndpointActivatorRegistryHelper.narrow(_this_object(orb));
    }

} // class EndpointActivatorRegistryPOA
