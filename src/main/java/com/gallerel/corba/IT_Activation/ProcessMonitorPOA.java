/*
 * Server-side skeleton for the process monitor, and it works like the activator registry skeleton.
 * At class load a static map ties the name "announce_process" to _announce_process_static. _invoke
 * looks up the requested name and calls that static method reflectively with the request stream,
 * the reply handler and this servant. The static method reads a ProcessEventValue and calls the
 * abstract announce_process. It answers with a normal reply, or with an exception reply for each
 * of the three declared user exceptions. Implementations extend this class or use the tie.
 */
package com.gallerel.corba.IT_Activation;

import org.omg.CORBA.BAD_OPERATION;

public abstract class ProcessMonitorPOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, com.gallerel.corba.IT_Activation.ProcessMonitorOperations {
    // Public Methods
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objID) {
        return new String[] {"IDL:iona.com/IT_Activation/ProcessMonitor:1.0"};
    }
    /**
     * Maps operation names to static dispatch methods. It is shared by all instances and holds a
     * single entry.
     */
    private static java.util.HashMap _ProcessMonitor_hashtable = new java.util.HashMap();
    static {
        try {
            // Exceptions during setup are swallowed, leaving the map possibly empty.
            _ProcessMonitor_init_hash(_ProcessMonitor_hashtable);
        } catch (Exception e) { }
    }
    public static void _ProcessMonitor_init_hash(java.util.HashMap hashtable) {
        Class[] params;
        // The three parameter classes must match the static method's signature exactly for
        // getDeclaredMethod to find it.
        params = new Class[] {inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream")), responseHandlerClass != null ? responseHandlerClass : (responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler")), processMonitorOperationsClass != null ? processMonitorOperationsClass : (processMonitorOperationsClass = loadClass("com.gallerel.corba.IT_Activation.ProcessMonitorOperations"))};
        try {
            hashtable.put("announce_process", (processMonitorPOAClass != null ? processMonitorPOAClass : (processMonitorPOAClass = loadClass("com.gallerel.corba.IT_Activation.ProcessMonitorPOA"))).getDeclaredMethod("_announce_process_static", params));
        } catch (NoSuchMethodException e) {
            // A missing static method is reported as BAD_OPERATION.
            throw new BAD_OPERATION();
        }
    }
    // Public Abstract Methods
    public abstract void announce_process(com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessEventValue info) throws com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotExist, com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotActive, com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessAlreadyActive;
    // Static Methods
    public static org.omg.CORBA.portable.OutputStream _announce_process_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler, com.gallerel.corba.IT_Activation.ProcessMonitorOperations target) {
        org.omg.CORBA.portable.OutputStream out = null;
        try {
            // Arguments are read before the call, and the reply stream is created only after it
            // succeeds.
            com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessEventValue info = com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessEventValueHelper.read(in);
            target.announce_process(info);
            out = handler.createReply();
        } catch (com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotExist e) {
            // Each exception type has its own helper, which writes that exception's repository ID
            // and fields.
            out = handler.createExceptionReply();
            com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotExistHelper.write(out, e);
        } catch (com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotActive e) {
            out = handler.createExceptionReply();
            com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotActiveHelper.write(out, e);
        } catch (com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessAlreadyActive e) {
            out = handler.createExceptionReply();
            com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessAlreadyActiveHelper.write(out, e);
        }
        return (org.omg.CORBA.portable.OutputStream)out;
    }
    // Invoke Method
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.ResponseHandler handler) {
        // The servant itself is the third argument, so the static method calls this object's
        // announce_process.
        Object[] params = new Object[] {input, handler, this};
        java.lang.reflect.Method method_object = (java.lang.reflect.Method)this._ProcessMonitor_hashtable.get(method);
        org.omg.CORBA.portable.OutputStream $result = null;
        // An unknown operation name is answered with BAD_OPERATION.
        if (method_object == null) {
            throw new BAD_OPERATION();
        }
        try {
            $result = (org.omg.CORBA.portable.OutputStream)method_object.invoke(this, params);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Rethrows the exception the dispatched method raised, without the reflection wrapper.
            throw (RuntimeException)e.getTargetException();
        } catch (java.lang.IllegalAccessException e) {
            throw new BAD_OPERATION();
        }
        return $result;
    }
    // this() Methods
    public com.gallerel.corba.IT_Activation.ProcessMonitor _this() {
        // Narrows this servant's object reference to the typed ProcessMonitor interface.
        return com.gallerel.corba.IT_Activation.ProcessMonitorHelper.narrow(_this_object());
    }
    public com.gallerel.corba.IT_Activation.ProcessMonitor _this(org.omg.CORBA.ORB orb) {
        return com.gallerel.corba.IT_Activation.ProcessMonitorHelper.narrow(_this_object(orb));
    }
    // Reflection
    static java.lang.Class inputStreamClass;
    static java.lang.Class responseHandlerClass;
    static java.lang.Class processMonitorOperationsClass;
    static java.lang.Class processMonitorPOAClass;
    /**
     * A missing class becomes NoClassDefFoundError.
     */
    static java.lang.Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
