/*
 * Server-side skeleton for Listener. The ORB calls _invoke with an operation name, and _invoke
 * looks up a static dispatch method that the static initializer found by reflection and stored in
 * a map. That method reads the arguments, calls the abstract push on the servant and returns the
 * reply stream. Concrete servants, or ListenerPOATie, supply push.
 */
package com.gallerel.corba.IT_CFR;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ListenerPOA extends Servant implements InvokeHandler, ListenerOperations {
    // operation name -> static dispatch method
    private static HashMap _Listener_hashtable;
    /**
     * Class objects cached by _Listener_init_hash so that each Class.forName lookup runs only
     * once.
     */
    static Class inputStreamClass;
    static Class responseHandlerClass;
    static Class listenerOperationsClass;
    static Class listenerPOAClass; 


    static {
        // Only Exception is caught: BAD_OPERATION from a missing method is swallowed and leaves
        // the map with no push entry, while the NoClassDefFoundError from loadClass is an Error
        // and escapes class initialization.
        try {
            _Listener_hashtable = new HashMap();
            _Listener_init_hash(_Listener_hashtable);
        }
        catch (Exception e) {
            // Unexpected, do nothing
        }
    }


    public static void _Listener_init_hash(HashMap methods) {
        // These types must match the parameters of _push_static exactly (InputStream,
        // ResponseHandler, ListenerOperations), or getDeclaredMethod throws NoSuchMethodException.
        Class[] paramTypes={ 
            (inputStreamClass==null?
             inputStreamClass=
             loadClass("org.omg.CORBA.portable.InputStream"):
             inputStreamClass),
            (responseHandlerClass==null?
             responseHandlerClass=
             loadClass("org.omg.CORBA.portable.ResponseHandler"):
             responseHandlerClass),
            (listenerOperationsClass==null?
             listenerOperationsClass=
             loadClass("com.gallerel.corba.IT_CFR.ListenerOperations"):
             listenerOperationsClass)
        };
        try {
            // The single entry maps the IDL operation name push to _push_static.
            methods.put("push", 
                        (listenerPOAClass==null?
                         listenerPOAClass=
                         loadClass("com.gallerel.corba.IT_CFR.ListenerPOA"):
                         listenerPOAClass).
                        getDeclaredMethod("_push_static",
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
        return new String[]{"IDL:IT_CFR/Listener:1.0"}; //scoped interface name in appropiate ifr identifier format
    }


    public OutputStream _invoke(String opName, InputStream input, ResponseHandler rh) {
        // The servant itself is passed as the ListenerOperations argument, so the dispatch method
        // calls push on this servant.
        Object[] args={input, rh, this};
        Method method = (Method)_Listener_hashtable.get(opName);
        // Any operation name other than push raises BAD_OPERATION.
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
    public Listener _this() {
        // Narrowing through ListenerHelper gives the servant's object reference the typed Listener
        // interface.
        return ListenerHelper.narrow(_this_object());
    }

    public Listener _this(ORB orb) {
        return ListenerHelper.narrow(_this_object(orb));
    }

    // operations

    public static OutputStream _push_static(InputStream input,
                                     ResponseHandler rh,
                                     ListenerOperations target) {
        OutputStream _output=null;

        // Arguments are read in IDL order; push has a single any parameter.
        Any aAny = input.read_any();

        target.push(aAny);
        // A normal reply with no body, since push returns void.
        return rh.createReply();

    }

    public abstract void push(Any aAny);

}
