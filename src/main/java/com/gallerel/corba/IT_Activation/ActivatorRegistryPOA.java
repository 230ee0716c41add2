/*
 * Server-side skeleton for the activator registry. A subclass or the tie class supplies add,
 * remove, find and list, and the ORB passes each request to _invoke by operation name. _invoke
 * looks the name up in a static map, built once at class load, of reflective handles on the
 * _xxx_static methods. It calls the matching handle with the request stream, the reply handler and
 * this servant. Each static method unmarshals the arguments, calls the abstract operation, and
 * writes either a normal reply or a user-exception reply.
 */
package com.gallerel.corba.IT_Activation;

import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorAlreadyRegistered;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorNotRegistered;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.Entry;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.EntryHolder;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ActivatorRegistryPOA extends Servant implements InvokeHandler, ActivatorRegistryOperations
{
    /**
     * Maps each operation name to its static dispatch Method. The map is shared by all instances,
     * and _invoke rejects any name missing from it.
     */
    private static java.util.HashMap _ActivatorRegistry_hashtable = new java.util.HashMap();
    static
    {
        try
        {
            // An Exception raised while registering is swallowed, so the map keeps only the
            // entries added before it.
            _ActivatorRegistry_init_hash( _ActivatorRegistry_hashtable );
        }
        catch ( Exception e )
        {
        }
    }
    /**
     * Resolves each dispatch method by getDeclaredMethod against the shared (InputStream,
     * ResponseHandler, ActivatorRegistryOperations) signature. The Class objects are loaded on
     * first use and cached in the static fields below.
     */
    public static void _ActivatorRegistry_init_hash( java.util.HashMap hashtable )
    {
        /* local var */
        Class[] params;

        /* prepare */
        params = new Class[]
                {
                inputStreamClass != null ? inputStreamClass : (inputStreamClass=loadClass("org.omg.CORBA.portable.InputStream")),
                responseHandlerClass != null ? responseHandlerClass : (responseHandlerClass=loadClass("org.omg.CORBA.portable.ResponseHandler")),
                activatorRegistryOperationsClass != null ? activatorRegistryOperationsClass : (activatorRegistryOperationsClass=loadClass("com.gallerel.corba.IT_Activation.ActivatorRegistryOperations"))
                };

        /* add */
        try
        {
            // The key must equal the operation name the ORB hands to _invoke, and the method name
            // must match a declared method exactly.
            hashtable.put ("add", (activatorRegistryPOAClass != null ? activatorRegistryPOAClass : (activatorRegistryPOAClass=loadClass("com.gallerel.corba.IT_Activation.ActivatorRegistryPOA"))).getDeclaredMethod ("_add_static", params) );
        }
        catch ( NoSuchMethodException e )
        {
            // A missing dispatch method is reported as the CORBA system exception BAD_OPERATION.
            throw new BAD_OPERATION ();
        }

        /* remove */
        try
        {
            hashtable.put ("remove", (activatorRegistryPOAClass != null ? activatorRegistryPOAClass : (activatorRegistryPOAClass=loadClass("com.gallerel.corba.IT_Activation.ActivatorRegistryPOA"))).getDeclaredMethod ("_remove_static", params) );
        }
        catch ( NoSuchMethodException e )
        {
            throw new BAD_OPERATION ();
        }

        /* find */
        try
        {
            hashtable.put ("find", (activatorRegistryPOAClass != null ? activatorRegistryPOAClass : (activatorRegistryPOAClass=loadClass("com.gallerel.corba.IT_Activation.ActivatorRegistryPOA"))).getDeclaredMethod ("_find_static", params) );
        }
        catch ( NoSuchMethodException e )
        {
            throw new BAD_OPERATION ();
        }

        /* list */
        try
        {
            hashtable.put ("list", (activatorRegistryPOAClass != null ? activatorRegistryPOAClass : (activatorRegistryPOAClass=loadClass("com.gallerel.corba.IT_Activation.ActivatorRegistryPOA"))).getDeclaredMethod ("_list_static", params) );
        }
        catch ( NoSuchMethodException e )
        {
            throw new BAD_OPERATION ();
        }
    }

    // Methods

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return new String[] {"IDL:iona.com/IT_Activation/ActivatorRegistry:1.0"};
    }

    /**
     * Reads an Entry and passes it to add, then returns an empty normal reply. The reply is
     * created only after add returns, so ActivatorAlreadyRegistered can still turn it into an
     * exception reply.
     */
    public static org.omg.CORBA.portable.OutputStream _add_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler, com.gallerel.corba.IT_Activation.ActivatorRegistryOperations target)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        try
        {
            target.add(com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.EntryHelper.read(in));
            out = handler.createReply();
        }
        catch (com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorAlreadyRegistered e)
        {
            // The helper writes the exception's repository ID and fields so the client stub can
            // rebuild it.
            out = handler.createExceptionReply();
            com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorAlreadyRegisteredHelper.write(out, e);
        }
        return out;
    }

    /**
     * Calls find with a fresh EntryHolder as its out parameter.
     */
    public static org.omg.CORBA.portable.OutputStream _find_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler, com.gallerel.corba.IT_Activation.ActivatorRegistryOperations target)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.String name = in.read_string();
        com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.EntryHolder info = new com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.EntryHolder();
        boolean $result = false;
        $result = target.find(name, info);
        out = handler.createReply();
        // The return value is written first and the out parameter second; the client stub must
        // read them in this order.
        out.write_boolean($result);
        com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.EntryHelper.write(out, info.value);
        return out;
    }

    /**
     * No arguments are read; the array from list is written as one sequence.
     */
    public static org.omg.CORBA.portable.OutputStream _list_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler, com.gallerel.corba.IT_Activation.ActivatorRegistryOperations target)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.Entry[] $result = null;
        $result = target.list();
        out = handler.createReply();
        com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.EntryListHelper.write(out, $result);
        return out;
    }

    /**
     * Only ActivatorNotRegistered becomes an exception reply; other exceptions propagate to
     * _invoke.
     */
    public static org.omg.CORBA.portable.OutputStream _remove_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler, com.gallerel.corba.IT_Activation.ActivatorRegistryOperations target)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        try
        {
            target.remove(in.read_string());
            out = handler.createReply();
        }
        catch (com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorNotRegistered e)
        {
            out = handler.createExceptionReply();
            com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorNotRegisteredHelper.write(out, e);
        }
        return out;
    }

    /**
     * For example, method "find" selects _find_static, which is called with (input, handler, this)
     * so it reaches this servant's find.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        /* local var */
        Object[] params;
        java.lang.reflect.Method method_object;
        org.omg.CORBA.portable.OutputStream $result;

        /* prepare */
        params = new Object[] {input, handler, this};
        method_object = (java.lang.reflect.Method)this._ActivatorRegistry_hashtable.get(method);
        $result = null;
        if (method_object == null)
            throw new BAD_OPERATION();

        /* invoke */
        try
        {
            // The receiver argument has no effect because every mapped method is static.
            $result = (org.omg.CORBA.portable.OutputStream)method_object.invoke(this, params);
        }
        catch (java.lang.reflect.InvocationTargetException e)
        {
            // Unwraps the reflection wrapper so the caller sees the exception thrown by the
            // operation itself.
            throw (RuntimeException)e.getTargetException();
        }
        catch (java.lang.IllegalAccessException e) { throw new BAD_OPERATION(); }

        return $result;
    }

    /**
     * Narrows the servant's object reference to the typed interface; the overload below obtains
     * the reference through the given ORB.
     */
    public com.gallerel.corba.IT_Activation.ActivatorRegistry _this()
    {
        return com.gallerel.corba.IT_Activation.ActivatorRegistryHelper.narrow(_this_object());
    }

    public com.gallerel.corba.IT_Activation.ActivatorRegistry _this(org.omg.CORBA.ORB orb)
    {
        return com.gallerel.corba.IT_Activation.ActivatorRegistryHelper.narrow(_this_object(orb));
    }

    public abstract void add(Entry info) throws ActivatorAlreadyRegistered;

    public abstract boolean find(String serverAddress, EntryHolder info);

    public abstract Entry[] list();

    public abstract void remove(String serverAddress) throws ActivatorNotRegistered;

    // Reflection

    static java.lang.Class inputStreamClass;
    static java.lang.Class responseHandlerClass;
    static java.lang.Class activatorRegistryOperationsClass;
    static java.lang.Class activatorRegistryPOAClass;
    /**
     * A missing class becomes NoClassDefFoundError, an Error that the static initializer's catch
     * of Exception does not intercept.
     */
    static java.lang.Class loadClass (String className)
    {
        try
        {
            return java.lang.Class.forName (className);
        }
        catch (java.lang.ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError (e.getMessage());
        }
    }

}
