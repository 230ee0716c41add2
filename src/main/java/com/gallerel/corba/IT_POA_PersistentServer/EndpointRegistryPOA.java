/*
 * Server-side skeleton for the endpoint registry. It decodes add and remove requests, calls the
 * subclass implementation, and encodes either a normal reply or a user-exception reply. A static
 * map, built when the class loads, links each operation name to a static handler. _invoke looks
 * the name up and calls that handler through reflection, passing the request stream, the response
 * handler and this servant. Each handler reads arguments and writes results in a fixed order;
 * changing that order breaks the agreement on stream layout with callers.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

public abstract class EndpointRegistryPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, EndpointRegistryOperations
{
  /**
   * Holds one Method per supported operation; _invoke rejects any name missing here with
   * BAD_OPERATION.
   */
  static private java.util.HashMap _EndpointRegistry_hashtable;
  /**
   * Class objects are resolved once and reused for both lookups in _EndpointRegistry_init_hash.
   */
  static java.lang.Class inputStreamClass = null;
  static java.lang.Class responseHandlerClass = null;
  static java.lang.Class operationsClass = null;
  static java.lang.Class servantClass = null;

  static
  {
    try
    {
      // Runs during class initialization, so the map is complete before any request reaches
      // _invoke.
      _EndpointRegistry_hashtable = new java.util.HashMap();
      _EndpointRegistry_init_hash(_EndpointRegistry_hashtable);
    }
    catch (java.lang.Exception err)
    {
    }
  }

  static public void _EndpointRegistry_init_hash(java.util.HashMap hashtable)
  {
    // getDeclaredMethod matches the handler parameters in exactly this sequence.
    java.lang.Class[] parameterTypes = 
      { inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName(
          "org.omg.CORBA.portable.InputStream")), responseHandlerClass != null ? responseHandlerClass : (responseHandlerClass = classForName(
          "org.omg.CORBA.portable.ResponseHandler")), operationsClass != null ? operationsClass : (operationsClass = classForName(
          "com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryOperations")) };
    try
    {
      // "add" and "remove" must equal the operation names in incoming requests; a mismatch leaves
      // that operation unreachable.
      hashtable.put("add", (servantClass != null ? servantClass : (servantClass = classForName(
          "com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPOA"))).getDeclaredMethod(
          "_add_static", parameterTypes));
    }
    catch (java.lang.NoSuchMethodException except)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      hashtable.put("remove", (servantClass != null ? servantClass : (servantClass = classForName(
          "com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPOA"))).getDeclaredMethod(
          "_remove_static", parameterTypes));
    }
    catch (java.lang.NoSuchMethodException except)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  public abstract void add(String poaName, byte[] endpoint_id, org.omg.CORBA.Object prototype_ior,
      com.gallerel.corba.IT_POA_PersistentServer.EndpointDynamicState cntrl_ref, org.omg.CORBA.ObjectHolder activated_ior,
      org.omg.CORBA.IntHolder sync_scope)
      throws com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryAlreadyExists,
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryNotExist,
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.DynamicRegistrationNotAllowed,
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.WrongType,
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.InvalidOrbName,
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.OrbNameNotExist;

  static public org.omg.CORBA.portable.OutputStream _add_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reshandler, EndpointRegistryOperations _impl)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    try
    {
      // Reads the POA name, the endpoint id as an octet sequence, the prototype reference and the
      // control reference, in that order. The two holders are output-only, so they start empty and
      // are never read.
      java.lang.String poaName = in.read_string();
      byte[] endpoint_id = com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.read(in);
      org.omg.CORBA.Object prototype_ior = com.gallerel.corba.IT_POA_PersistentServer.PrototypeIORHelper.read(in);
      com.gallerel.corba.IT_POA_PersistentServer.EndpointDynamicState cntrl_ref = com.gallerel.corba.IT_POA_PersistentServer.EndpointDynamicStateHelper.read(in);
      org.omg.CORBA.ObjectHolder activated_ior = new org.omg.CORBA.ObjectHolder();
      org.omg.CORBA.IntHolder sync_scope = new org.omg.CORBA.IntHolder();
      // The implementation fills activated_ior.value and sync_scope.value; a normal reply is
      // created only if it returns without throwing.
      _impl.add(poaName, endpoint_id, prototype_ior, cntrl_ref, activated_ior, sync_scope);
      out = reshandler.createReply();
      com.gallerel.corba.IT_POA_PersistentServer.PrototypeIORHelper.write(out, activated_ior.value);
      // The Java int goes out as an unsigned long with its 32 bits unchanged, so a negative value
      // reaches the reader as a number above 2^31-1.
      out.write_ulong(sync_scope.value);
    }
    catch (com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryAlreadyExists ex)
    {
      // Each declared user exception becomes an exception reply that carries the exception,
      // marshalled by its own helper.
      out = reshandler.createExceptionReply();
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryAlreadyExistsHelper.write(out, ex);
    }
    catch (com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryNotExist ex)
    {
      out = reshandler.createExceptionReply();
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryNotExistHelper.write(out, ex);
    }
    catch (com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.DynamicRegistrationNotAllowed ex)
    {
      out = reshandler.createExceptionReply();
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.DynamicRegistrationNotAllowedHelper.write(out, ex);
    }
    catch (com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.WrongType ex)
    {
      out = reshandler.createExceptionReply();
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.WrongTypeHelper.write(out, ex);
    }
    catch (com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.InvalidOrbName ex)
    {
      out = reshandler.createExceptionReply();
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.InvalidOrbNameHelper.write(out, ex);
    }
    catch (com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.OrbNameNotExist ex)
    {
      out = reshandler.createExceptionReply();
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.OrbNameNotExistHelper.write(out, ex);
    }
    // Every path that reaches this line has set out to either a normal reply or an exception
    // reply; exceptions not caught above leave the handler instead.
    return out;
  }

  public abstract void remove(String poaName, byte[] endpoint_id)
      throws com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryNotExist,
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.InvalidOrbName;

  static public org.omg.CORBA.portable.OutputStream _remove_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reshandler, EndpointRegistryOperations _impl)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    try
    {
      // Reads the same two leading arguments as add, in the same order; on success nothing is
      // written, so the reply body is empty.
      java.lang.String poaName = in.read_string();
      byte[] endpoint_id = com.gallerel.corba.IT_POA_PersistentServer.EndpointIdHelper.read(in);
      _impl.remove(poaName, endpoint_id);
      out = reshandler.createReply();
    }
    catch (com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryNotExist ex)
    {
      // Only EntryNotExist and InvalidOrbName become exception replies; any other exception leaves
      // the handler and reaches _invoke.
      out = reshandler.createExceptionReply();
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryNotExistHelper.write(out, ex);
    }
    catch (com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.InvalidOrbName ex)
    {
      out = reshandler.createExceptionReply();
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.InvalidOrbNameHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Returns this servant's single repository id, whatever POA or object id is passed.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return new String[] { "IDL:iona.com/IT_POA_PersistentServer/EndpointRegistry:1.0" };
  }

  /**
   * Gets the object reference for this servant and narrows it to EndpointRegistry; the overload
   * below does the same through the given ORB.
   */
  public EndpointRegistry _this()
  {
    return EndpointRegistryHelper.narrow(_this_object());
  }

  public EndpointRegistry _this(org.omg.CORBA.ORB orb)
  {
    return EndpointRegistryHelper.narrow(_this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reshandler)
  {
    java.lang.Object[] args = 
      { in, reshandler, this };
    java.lang.reflect.Method m = (java.lang.reflect.Method) _EndpointRegistry_hashtable.get(opName);
    if (m != null)
    {
      java.lang.Object status = null;
      try
      {
        // The receiver is ignored because the handlers are static; the returned object is the
        // reply stream the handler created.
        status = m.invoke(this, args);
      }
      catch (java.lang.reflect.InvocationTargetException e)
      {
        // The handler's own exception is unwrapped and rethrown as a RuntimeException, so the
        // caller sees it rather than the reflection wrapper.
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
   * A missing class becomes NoClassDefFoundError, so the map setup needs no checked-exception
   * handling for class lookups.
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
