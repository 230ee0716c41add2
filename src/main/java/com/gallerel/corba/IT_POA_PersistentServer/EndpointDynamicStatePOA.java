/*
 * Server-side skeleton that turns incoming ping and shutdown requests into calls on a subclass
 * implementation. When the class loads, a static map is filled that links each operation name to a
 * static handler method. _invoke looks that name up and calls the handler through reflection,
 * passing the request stream, the response handler and this servant. It returns the reply stream
 * the handler builds, and each handler reads arguments in the order the caller wrote them.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

public abstract class EndpointDynamicStatePOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, EndpointDynamicStateOperations
{
  /**
   * Maps each operation name to the Method of its static handler; read by _invoke on every
   * request.
   */
  static private java.util.HashMap _EndpointDynamicState_hashtable;
  /**
   * Cached Class objects, filled on first use in _EndpointDynamicState_init_hash so later lookups
   * skip Class.forName.
   */
  static java.lang.Class inputStreamClass = null;
  static java.lang.Class responseHandlerClass = null;
  static java.lang.Class operationsClass = null;
  static java.lang.Class servantClass = null;

  static
  {
    try
    {
      _EndpointDynamicState_hashtable = new java.util.HashMap();
      _EndpointDynamicState_init_hash(_EndpointDynamicState_hashtable);
    }
    catch (java.lang.Exception err)
    {
    }
  }

  static public void _EndpointDynamicState_init_hash(java.util.HashMap hashtable)
  {
    // getDeclaredMethod matches handler parameters in exactly this order: InputStream,
    // ResponseHandler, then the operations interface.
    java.lang.Class[] parameterTypes = 
      { inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName(
          "org.omg.CORBA.portable.InputStream")), responseHandlerClass != null ? responseHandlerClass : (responseHandlerClass = classForName(
          "org.omg.CORBA.portable.ResponseHandler")), operationsClass != null ? operationsClass : (operationsClass = classForName(
          "com.gallerel.corba.IT_POA_PersistentServer.EndpointDynamicStateOperations")) };
    try
    {
      // The key is the operation name as it arrives in a request; a name with no entry makes
      // _invoke throw BAD_OPERATION.
      hashtable.put("ping", (servantClass != null ? servantClass : (servantClass = classForName(
          "com.gallerel.corba.IT_POA_PersistentServer.EndpointDynamicStatePOA"))).getDeclaredMethod(
          "_ping_static", parameterTypes));
    }
    catch (java.lang.NoSuchMethodException except)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      hashtable.put("shutdown", (servantClass != null ? servantClass : (servantClass = classForName(
          "com.gallerel.corba.IT_POA_PersistentServer.EndpointDynamicStatePOA"))).getDeclaredMethod(
          "_shutdown_static", parameterTypes));
    }
    catch (java.lang.NoSuchMethodException except)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  public abstract void ping();

  static public org.omg.CORBA.portable.OutputStream _ping_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reshandler, EndpointDynamicStateOperations _impl)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // ping takes no arguments, so nothing is read from in, and the reply is created only after the
    // call returns normally.
    _impl.ping();
    out = reshandler.createReply();
    return out;
  }

  public abstract void shutdown(boolean force, boolean hold);

  static public org.omg.CORBA.portable.OutputStream _shutdown_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reshandler, EndpointDynamicStateOperations _impl)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // The flags are read in declaration order, force then hold; swapping these reads would swap
    // the values passed to shutdown.
    boolean force = in.read_boolean();
    boolean hold = in.read_boolean();
    _impl.shutdown(force, hold);
    out = reshandler.createReply();
    return out;
  }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return new String[] { "IDL:iona.com/IT_POA_PersistentServer/EndpointDynamicState:1.0" };
  }

  public EndpointDynamicState _this()
  {
    return EndpointDynamicStateHelper.narrow(_this_object());
  }

  public EndpointDynamicState _this(org.omg.CORBA.ORB orb)
  {
    return EndpointDynamicStateHelper.narrow(_this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reshandler)
  {
    // Argument order matches the parameterTypes used to find the handlers, with this servant
    // passed as the implementation.
    java.lang.Object[] args = 
      { in, reshandler, this };
    java.lang.reflect.Method m = (java.lang.reflect.Method) _EndpointDynamicState_hashtable.get(opName);
    if (m != null)
    {
      java.lang.Object status = null;
      try
      {
        // The handlers are static, so Method.invoke ignores the receiver argument.
        status = m.invoke(this, args);
      }
      catch (java.lang.reflect.InvocationTargetException e)
      {
        // The exception raised inside the handler is unwrapped and rethrown as a RuntimeException,
        // so the caller sees it instead of the reflection wrapper.
        java.lang.Throwable t = e.getTargetException();
        throw (java.lang.RuntimeException) t;
      }
      catch (java.lang.IllegalAccessException e)
      {
        throw new org.omg.CORBA.BAD_OPERATION();
      }
      return (org.omg.CORBA.portable.OutputStream) status;
    }
    else
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
  }
  /**
   * A missing class becomes NoClassDefFoundError, an Error, so the lookups above need no
   * checked-exception handling.
   */
  static java.lang.Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
