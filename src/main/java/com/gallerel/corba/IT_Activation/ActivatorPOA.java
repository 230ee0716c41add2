/*
 * Dispatches incoming Activator requests to a servant. A static table, built when the class loads,
 * maps each operation name to a static handler of this class. _invoke looks up the name and calls
 * the handler by reflection with the request stream, the response handler and the servant. Each
 * handler unmarshals its arguments, calls the matching ActivatorOperations method and writes a
 * normal or exception reply.
 */
package com.gallerel.corba.IT_Activation;

import com.gallerel.corba.IT_Activation.ActivatorPackage.SecureDirectoryListHelper;
import com.gallerel.corba.IT_LocationCommon.CreateProcessFailed;
import com.gallerel.corba.IT_LocationCommon.CreateProcessFailedHelper;
import com.gallerel.corba.IT_LocationCommon.StartProcessFailed;
import com.gallerel.corba.IT_LocationCommon.StartProcessFailedHelper;
import com.gallerel.corba.IT_LocationCommon.StartUpInformation;
import com.gallerel.corba.IT_LocationCommon.StartUpInformationHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;

/**
 * The Activator interface can be used to create processes on a specified host machine.
 */
public abstract class ActivatorPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, ActivatorOperations
{
	/**
	 * Maps operation name to Method; written only by the static initializer, then read by every
	 * _invoke.
	 */
	private static HashMap _Activator_hashtable;

	// Hash table of all the methods in this interface
	static
	{
	// Exceptions thrown while filling the table are swallowed, leaving the map with whatever
	// entries were added before the failure, and _invoke then answers BAD_OPERATION for the absent
	// names. Errors, such as the NoClassDefFoundError from classForName, are not caught here.
	try {
        _Activator_hashtable = new java.util.HashMap();
        _Activator_init_hash(_Activator_hashtable);
	} catch (Exception e) {
	}
	}
    /**
     * Every handler shares one signature: InputStream, ResponseHandler, ActivatorOperations. This
     * is also the order of the argument array built in _invoke, and a handler declared any other
     * way would not be found.
     */
    public static void _Activator_init_hash(java.util.HashMap hash)
    {
        Class[] types = {
            inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")),
            responseHandlerClass != null ? responseHandlerClass : (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")),
            activatorOperationsClass != null ? activatorOperationsClass : (activatorOperationsClass = classForName("com.gallerel.corba.IT_Activation.ActivatorOperations"))
        };
        try
        {
            // Attribute reads arrive as "_get_" followed by the attribute name; the table has no
            // "_set_" entries, so only reads are dispatched.
            hash.put("_get_secure_directories", (activatorPoaClass != null ? activatorPoaClass : (activatorPoaClass = classForName("com.gallerel.corba.IT_Activation.ActivatorPOA"))).getDeclaredMethod("__get_secure_directories_static", types));
        }
        catch(NoSuchMethodException ex)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            hash.put("_get_host", (activatorPoaClass != null ? activatorPoaClass : (activatorPoaClass = classForName("com.gallerel.corba.IT_Activation.ActivatorPOA"))).getDeclaredMethod("__get_host_static", types));
        }
        catch(NoSuchMethodException ex)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            hash.put("_get_user", (activatorPoaClass != null ? activatorPoaClass : (activatorPoaClass = classForName("com.gallerel.corba.IT_Activation.ActivatorPOA"))).getDeclaredMethod("__get_user_static", types));
        }
        catch(NoSuchMethodException ex)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            hash.put("_get_group", (activatorPoaClass != null ? activatorPoaClass : (activatorPoaClass = classForName("com.gallerel.corba.IT_Activation.ActivatorPOA"))).getDeclaredMethod("__get_group_static", types));
        }
        catch(NoSuchMethodException ex)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            hash.put("ping", (activatorPoaClass != null ? activatorPoaClass : (activatorPoaClass = classForName("com.gallerel.corba.IT_Activation.ActivatorPOA"))).getDeclaredMethod("_ping_static", types));
        }
        catch(NoSuchMethodException ex)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            hash.put("shutdown_complete", (activatorPoaClass != null ? activatorPoaClass : (activatorPoaClass = classForName("com.gallerel.corba.IT_Activation.ActivatorPOA"))).getDeclaredMethod("_shutdown_complete_static", types));
        }
        catch(NoSuchMethodException ex)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            hash.put("create_process", (activatorPoaClass != null ? activatorPoaClass : (activatorPoaClass = classForName("com.gallerel.corba.IT_Activation.ActivatorPOA"))).getDeclaredMethod("_create_process_static", types));
        }
        catch(NoSuchMethodException ex)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    // Operations 
    public abstract String user();


    public abstract Process create_process( String module_name,
				   String object_name,
				   StartUpInformation start_info,
				   ProcessMonitor process_monitor,
				   boolean use_shared_process)
		throws CreateProcessFailed, StartProcessFailed;


    public abstract void shutdown_complete();


    public abstract void ping();


    public abstract String[] secure_directories();


    public abstract String group();


    public abstract String host();


    /**
     * Resolves opName, calls the static handler with this servant and returns the stream the
     * handler filled. For example, a request named "ping" runs _ping_static, which calls ping()
     * and returns an empty normal reply.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream is, org.omg.CORBA.portable.ResponseHandler rh)
	{
        // The servant handed to each handler is this object, so for the tie subclass the calls
        // reach its forwarding overrides.
        ActivatorOperations servant = (ActivatorOperations)this;
        Object argList[] = { is, rh, servant };
        java.lang.Object returnObject = null;
        org.omg.CORBA.portable.OutputStream ostream = null;
        Method method = (Method) _Activator_hashtable.get(opName);
        if (method == null)
        {
            // Unknown names, and names whose handler was never registered, fail with
            // BAD_OPERATION.
            throw new org.omg.CORBA.BAD_OPERATION();
        }

		try
		{
			returnObject = method.invoke(this, argList);
		}
		catch (InvocationTargetException e)
		{
			// A handler's exception is unwrapped and rethrown. Declared user exceptions are
			// already turned into exception replies inside the handlers, so the cast expects an
			// unchecked exception, such as a CORBA system exception.
			throw (RuntimeException) e.getTargetException();
		}
        catch (IllegalAccessException e)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

		return (org.omg.CORBA.portable.OutputStream) returnObject;
	}

	/**
	 * Reports the single repository ID this servant supports, whatever POA or object ID is asked
	 * about.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return new String[] { "IDL:iona.com/IT_Activation/Activator:1.0" };
	}

	/**
	 * These null initializers run after the static block above in textual order. The classes
	 * cached while building the table are therefore cleared and would be looked up again on any
	 * later call to _Activator_init_hash.
	 */
	static Class activatorOperationsClass = null;
	static Class activatorPoaClass = null;
	static Class responseHandlerClass = null;
	static Class inputStreamClass = null;
	/**
	 * Turns a failed class lookup into NoClassDefFoundError with the original message, so callers
	 * handle no checked exception.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

    public static OutputStream _shutdown_complete_static(InputStream input, ResponseHandler responseHandler, ActivatorOperations servant)
    {
        OutputStream out;

        java.lang.Object result0 = null;
        // The servant is called before any reply is created, so an exception from it leaves no
        // half-built reply.
        servant.shutdown_complete();
        out = responseHandler.createReply();
        return out;
    }

    public static OutputStream _create_process_static(InputStream input, ResponseHandler responseHandler, ActivatorOperations servant)
    {
        OutputStream out;

        java.lang.Object result0 = null;
        try 
        {
            // Arguments are read in the order the caller wrote them: two strings, the startup
            // information, the monitor reference, then the boolean. Reading them in another order
            // would misparse the stream.
            java.lang.String module_name = input.read_string();
            java.lang.String object_name = input.read_string();
            com.gallerel.corba.IT_LocationCommon.StartUpInformation start_info = StartUpInformationHelper.read(input);
            ProcessMonitor process_monitor = ProcessMonitorHelper.read(input);
            boolean use_shared_process = input.read_boolean();
            result0 = servant.create_process(module_name, object_name, start_info, process_monitor, use_shared_process);
            out = responseHandler.createReply();
			ProcessHelper.write(out,(Process)result0);
        }
        catch(com.gallerel.corba.IT_LocationCommon.CreateProcessFailed e)
        {
            // Each declared failure becomes an exception reply holding that exception rather than
            // a thrown error, so _invoke returns it like a normal result.
            out = responseHandler.createExceptionReply();
            CreateProcessFailedHelper.write(out, e);
        }
        catch(com.gallerel.corba.IT_LocationCommon.StartProcessFailed e)
        {
            out = responseHandler.createExceptionReply();
            StartProcessFailedHelper.write(out, e);
        }
        return out;
    }

    public static OutputStream _ping_static(InputStream input, ResponseHandler responseHandler, ActivatorOperations servant)
    {
        OutputStream out;

        java.lang.Object result0 = null;
        servant.ping();
        out = responseHandler.createReply();
        return out;
    }

    public static OutputStream __get_secure_directories_static(InputStream input, ResponseHandler responseHandler, ActivatorOperations servant)
    {
        OutputStream out;

        java.lang.Object result0 = null;
        // Attribute handlers call the servant first, then open a normal reply and write the value.
        // Here it is a string array written through SecureDirectoryListHelper; host, user and
        // group write plain strings.
        java.lang.String[] result = servant.secure_directories();
        out = responseHandler.createReply();
		SecureDirectoryListHelper.write(out,result);
        return out;
    }

    public static OutputStream __get_host_static(InputStream input, ResponseHandler responseHandler, ActivatorOperations servant)
    {
        OutputStream out;

        java.lang.Object result0 = null;
        java.lang.String result = servant.host();
        out = responseHandler.createReply();
        out.write_string(result);
        return out;
    }

    public static OutputStream __get_user_static(InputStream input, ResponseHandler responseHandler, ActivatorOperations servant)
    {
        OutputStream out;

        java.lang.Object result0 = null;
        java.lang.String result = servant.user();
        out = responseHandler.createReply();
        out.write_string(result);
        return out;
    }

    public static OutputStream __get_group_static(InputStream input, ResponseHandler responseHandler, ActivatorOperations servant)
    {
        OutputStream out;

        java.lang.Object result0 = null;
        java.lang.String result = servant.group();
        out = responseHandler.createReply();
        out.write_string(result);
        return out;
    }

   // Typed object references for this servant
   public com.gallerel.corba.IT_Activation.Activator _this()
   {
      // Gets this servant's object reference from the ORB it is bound to and narrows it to
      // Activator through ActivatorHelper.
      return com.gallerel.corba.IT_Activation.ActivatorHelper.narrow(super._this_object());
   }

   public com.gallerel.corba.IT_Activation.Activator _this(org.omg.CORBA.ORB orb)
   {
      return com.gallerel.corba.IT_Activation.ActivatorHelper.narrow(super._this_object(orb));
   }
}
