/*
 * Server-side skeleton for ListenerRegistration. The ORB calls _invoke with an operation name, and
 * _invoke looks up a static dispatch method that the static initializer found by reflection and
 * stored in a map. That method calls the abstract unregister on the servant and returns an empty
 * reply. Concrete servants supply unregister.
 */
package com.gallerel.corba.IT_CFR;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ListenerRegistrationPOA extends Servant implements InvokeHandler, ListenerRegistrationOperations {
    // operation name -> static dispatch method
    private static HashMap _ListenerRegistration_hashtable;
    /**
     * Class objects cached by _ListenerRegistration_init_hash so that each Class.forName lookup
     * runs only once.
     */
    static Class inputStreamClass;
    static Class responseHandlerClass;
    static Class listenerRegistrationOperationsClass;
    static Class listenerRegistrationPOAClass; 


    static {
        // Only Exception is caught: BAD_OPERATION from a missing method is swallowed and leaves no
        // unregister entry, while the NoClassDefFoundError from loadClass is an Error and escapes
        // class initialization.
        try {
            _ListenerRegistration_hashtable = new HashMap();
            _ListenerRegistration_init_hash(_ListenerRegistration_hashtable);
        }
        catch (Exception e) {
            // Unexpected, do nothing
        }
    }


    public static void _ListenerRegistration_init_hash(HashMap methods) {
        // These must match the parameter list of _unregister_static exactly, or getDeclaredMethod
        // throws NoSuchMethodException.
        Class[] paramTypes={ 
            (inputStreamClass==null?
             inputStreamClass=
             loadClass("org.omg.CORBA.portable.InputStream"):
             inputStreamClass),
            (responseHandlerClass==null?
             responseHandlerClass=
             loadClass("org.omg.CORBA.portable.ResponseHandler"):
             responseHandlerClass),
            (listenerRegistrationOperationsClass==null?
             listenerRegistrationOperationsClass=
             loadClass("com.gallerel.corba.IT_CFR.ListenerRegistrationOperations"):
             listenerRegistrationOperationsClass)
        };
        try {
            // The single entry maps the IDL operation name unregister to _unregister_static.
            methods.put("unregister", 
                        (listenerRegistrationPOAClass==null?
                         listenerRegistrationPOAClass=
                         loadClass("com.gallerel.corba.IT_CFR.ListenerRegistrationPOA"):
                         listenerRegistrationPOAClass).
                        getDeclaredMethod("_unregister_static",
                                          paramTypes));
        }
        catch (NoSuchMethodException e) {
            throw new BAD_OPERATION();
        }
    }


    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Turns the checked exception into an unchecked Error, which the static initializer's
            // catch of Exception does not intercept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return new String[]{"IDL:IT_CFR/ListenerRegistration:1.0"}; //scoped interface name in appropiate ifr identifier format
    }


    public OutputStream _invoke(String opName, InputStream input, ResponseHandler rh) {
        // The servant is passed as the target argument, so the dispatch method calls unregister on
        // this servant.
        Object[] args={input, rh, this};
        Method method = (Method)_ListenerRegistration_hashtable.get(opName);
        // Any operation name other than unregister raises BAD_OPERATION.
        if (method==null) {
            throw new BAD_OPERATION();
        }
        Object obj = null;
        try {
            // The dispatch method is static, so Method.invoke ignores the receiver argument.
            obj = method.invoke(this,args);
        }
        catch (InvocationTargetException e) {
            // Rethrows the exception raised inside the dispatch method, such as a CORBA system
            // exception, instead of the reflective wrapper.
            throw (RuntimeException) e.getTargetException();
        }
        catch (IllegalAccessException e) {
            throw new BAD_OPERATION();
        }
        return (OutputStream)obj;
    }



    // generated once per idl interface
    public ListenerRegistration _this() {
        // Narrowing through ListenerRegistrationHelper gives the servant's object reference the
        // typed interface.
        return ListenerRegistrationHelper.narrow(_this_object());
    }

    public ListenerRegistration _this(ORB orb) {
        return ListenerRegistrationHelper.narrow(_this_object(orb));
    }

    // operations

    public abstract void unregister();

    public static OutputStream _unregister_static(InputStream input,
                                     ResponseHandler rh,
                                     ListenerRegistrationOperations target) {
        OutputStream _output=null;


        // unregister has no parameters, so nothing is read from input before the call.
        target.unregister();
        // A normal reply with no body, since unregister returns void.
        return rh.createReply();

    }
}
