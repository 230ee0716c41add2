/*
 * Dispatches incoming requests for the EndpointActivator interface to a servant's operations. A
 * static map, filled once at class load, links each wire operation name to a static handler found
 * by reflection. _invoke looks the name up, calls that handler with the request stream, the
 * response handler and this servant, and returns the reply stream it built. Each handler decodes
 * the arguments, calls the abstract operation a subclass implements, and writes a normal reply or,
 * for activate, an exception reply. _this narrows the servant's activated reference to the typed
 * interface.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

/**
 * Interface definition : EndpointActivator.
 */
public abstract class EndpointActivatorPOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, EndpointActivatorOperations
{
    /**
     * Maps operation names to handler Methods; it is written only during class initialisation and
     * read by _invoke afterwards.
     */
    private static java.util.HashMap _EndpointActivator_hashtable;
    static {
        // Exceptions from filling the map are swallowed, so any operation whose entry was never
        // added fails later in _invoke with BAD_OPERATION; a NoClassDefFoundError from loadClass
        // is an Error and is not caught here.
        try {
            _EndpointActivator_hashtable = new java.util.HashMap();
            _EndpointActivator_init_hash( _EndpointActivator_hashtable );
        } catch ( Exception ex ) {
            // ignore
        }
    }

    // --------------------------------------------------------
    // _EndpointActivator_init_hash 
    // --------------------------------------------------------
    
    public static void _EndpointActivator_init_hash(java.util.HashMap h)
    {
        // Every handler takes the same three parameters, and getDeclaredMethod needs this exact
        // list to find them; each Class is loaded once and cached in the static fields further
        // down.
        java.lang.Class[] parameterTypes =
            new Class[] {
                (inputStreamClass != null 
                 ? inputStreamClass 
                 : (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream")) ),
                (responseHandlerClass != null 
                 ? responseHandlerClass
                 : (responseHandlerClass= loadClass("org.omg.CORBA.portable.ResponseHandler")) ),
                (operationsClass != null
                 ? operationsClass
                 : (operationsClass = loadClass("com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorOperations")))
            } ;
        try {
            // The key _get_orb_name follows the CORBA naming for reading an attribute, so a
            // request for orb_name arrives under that name.
            h.put("_get_orb_name",((endpointActivatorPOAClass != null 
                                    ? endpointActivatorPOAClass 
                                    : (endpointActivatorPOAClass = loadClass("com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPOA")))).getDeclaredMethod("__get_orb_name_static",parameterTypes));
        } catch(NoSuchMethodException ex) {
            // The static block swallows this exception, and any entries after the failing one are
            // never added.
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            h.put("ping",((endpointActivatorPOAClass != null 
                           ? endpointActivatorPOAClass 
                           : (endpointActivatorPOAClass = loadClass("com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPOA")))).getDeclaredMethod("_ping_static",parameterTypes));
        } catch(NoSuchMethodException ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            h.put("activate",((endpointActivatorPOAClass != null 
                               ? endpointActivatorPOAClass 
                               : (endpointActivatorPOAClass = loadClass("com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPOA")))).getDeclaredMethod("_activate_static",parameterTypes));
        } catch(NoSuchMethodException ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    // -----------------------------------------------
    // __get_orb_name 
    // -----------------------------------------------
    
    public static org.omg.CORBA.portable.OutputStream __get_orb_name_static(org.omg.CORBA.portable.InputStream in,
                                                                            org.omg.CORBA.portable.ResponseHandler rh, 
                                                                            EndpointActivatorOperations 
                                                                            obj)

    {
        org.omg.CORBA.portable.OutputStream out = null;
        String _result = null;
        // No arguments are read from in; the returned string forms the whole reply body.
        _result = obj.orb_name ( ) ;
        out = rh.createReply();
        out.write_string(_result);
        return out;
    }

    // -----------------------------------------------
    // _activate 
    // -----------------------------------------------
    
    static public org.omg.CORBA.portable.OutputStream _activate_static(org.omg.CORBA.portable.InputStream in,
                                                                       org.omg.CORBA.portable.ResponseHandler rh, 
                                                                       EndpointActivatorOperations 
                                                                       obj) 

    {
        org.omg.CORBA.portable.OutputStream out = null;
        byte[][] endpt_ids_out0 = null;

        try {
            // The endpoint ids are decoded by EndpointIdListHelper into one byte array per id.
            endpt_ids_out0 = EndpointIdListHelper.read(in);
            obj.activate  (endpt_ids_out0);
            // The normal reply has no body because activate returns void, and it is opened only
            // when activate returns without throwing.
            out = rh.createReply();

        } 
        catch(com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPackage.EndpointNonExistent ex0) {
            // EndpointNonExistent becomes a user exception reply that carries the marshalled
            // exception; other exceptions propagate out of this handler.
            out = rh.createExceptionReply();
            com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPackage.EndpointNonExistentHelper.write(out,ex0);

        }
                return out;
    }

        
    /**
     * Returns a copy so callers cannot alter the shared id array; the poa and obj_id arguments are
     * not used.
     */
    public String[] _all_interfaces( org.omg.PortableServer.POA poa,byte[] obj_id ) {
        return (String[])__ids.clone();
    }
    static final private String[] __ids = {
        "IDL:iona.com/IT_POA_PersistentServer/EndpointActivator:1.0"};
    static Class responseHandlerClass;
    static Class inputStreamClass;
    static Class operationsClass;
    static Class endpointActivatorPOAClass;


    public org.omg.CORBA.portable.OutputStream _invoke(String opName,final org.omg.CORBA.portable.InputStream in,final org.omg.CORBA.portable.ResponseHandler rh)
    {
        // This servant is passed as the handler's obj parameter, so the static handler can call
        // back into the implementation.
        final Object args[] = new Object[]{in, rh, this};
        java.lang.reflect.Method method = (java.lang.reflect.Method)_EndpointActivator_hashtable.get(opName);
        if(method==null) {
                    throw new org.omg.CORBA.BAD_OPERATION();
        }
        Object result=null;

        try {
            // The handlers are static, so Method.invoke ignores the target this.
            result = method.invoke(this,args);
        } catch (java.lang.reflect.InvocationTargetException ex) {
            // Exceptions the servant raises, such as CORBA system exceptions, are unwrapped and
            // rethrown unchanged.
            throw (java.lang.RuntimeException)ex.getTargetException();
        } catch (IllegalAccessException ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        return (org.omg.CORBA.portable.OutputStream)result;
    }    

    // -----------------------------------------------
    // _ping 
    // -----------------------------------------------
    
    static public org.omg.CORBA.portable.OutputStream _ping_static(org.omg.CORBA.portable.InputStream in,
                                                                   org.omg.CORBA.portable.ResponseHandler rh, 
                                                                   EndpointActivatorOperations 
                                                                   obj) 

    {
        org.omg.CORBA.portable.OutputStream out = null;
        {
            // ping carries no arguments or results, so it gets an empty normal reply.
            obj.ping ();
            out = rh.createReply();
        } 
        return out;
    }

    public EndpointActivator _this() 
    {
        // The servant's reference is narrowed through EndpointActivatorHelper, which returns it as
        // it is if it already implements EndpointActivator and otherwise wraps its delegate in a
        // stub.
        return EndpointActivatorHelper.narrow(_this_object());
    }

    public EndpointActivator _this(org.omg.CORBA.ORB orb) 
    {
        // Same as the no-argument form, but the reference is obtained through the given ORB.
        return EndpointActivatorHelper.narrow(_this_object(orb));
    }    
    /**
     * A missing class is rethrown as NoClassDefFoundError, an Error that the static block's
     * Exception catch does not absorb.
     */
    static Class loadClass(String pClassName) {
        try {
            return Class.forName(pClassName);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Methods to be implemented.
    
    public abstract void activate (byte[][] endpt_ids) 
        throws com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPackage.EndpointNonExistent;
    public abstract String orb_name ();
    public abstract void ping ();

}
