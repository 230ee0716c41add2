/*
 * Serves remote requests for the configuration repository by dispatching on the operation name. A
 * static initializer fills a map from each operation name to a static helper method. _invoke looks
 * the name up and calls that helper reflectively with the request stream, the response handler and
 * this servant. Each helper calls the abstract operation a subclass implements, then opens a reply
 * and marshals any result.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class ConfigRepositoryPOA extends org.omg.PortableServer.Servant
 implements com.gallerel.corba.IT_CFR.ConfigRepositoryOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Class objects resolved lazily for building the reflective dispatch table
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class configRepositoryOperationsClass;
  static Class configRepositoryPOAClass;

  /**
   * Keys are operation names as they arrive on the wire, and values are the static Method to run.
   * One map is shared by every instance and is only read once class loading is done.
   */
  private static java.util.HashMap _ConfigRepository_hashtable;

  // --- begin static init block
  static
  {
    try
    {
      // Any Exception while filling the map, such as BAD_OPERATION for a missing helper, is
      // swallowed here. That leaves only the entries put before the failure, and _invoke answers
      // every other name with BAD_OPERATION.
      _ConfigRepository_hashtable = 
        new java.util.HashMap ();
      _ConfigRepository_init_hash (_ConfigRepository_hashtable);
    }
    catch (Exception e)
    {
    }
  }
  // --- end static init block

  public static void _ConfigRepository_init_hash (java.util.HashMap p_hashtable)
  {
    // These are the parameter types in the order every static helper declares them: request
    // stream, response handler, operations object. getDeclaredMethod matches on exactly this list.
    Class[] cls =
      new Class [3];
    cls [0] = 
      (inputStreamClass != null) ? inputStreamClass :
        ( inputStreamClass = classForName ("org.omg.CORBA.portable.InputStream" ) );
    cls [1] = 
      (responseHandlerClass != null) ? responseHandlerClass :
        ( responseHandlerClass = classForName ("org.omg.CORBA.portable.ResponseHandler" ) );
    cls [2] = 
      (configRepositoryOperationsClass != null) ? configRepositoryOperationsClass :
        ( configRepositoryOperationsClass = classForName ("com.gallerel.corba.IT_CFR.ConfigRepositoryOperations" ) );

    try
    {
      p_hashtable.put ("get_root_scope", 
        ((configRepositoryPOAClass != null) ? configRepositoryPOAClass :
        ( configRepositoryPOAClass = classForName ("com.gallerel.corba.IT_CFR.ConfigRepositoryPOA" ) )).getDeclaredMethod ("_get_root_scope_static", cls));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

    try
    {
      p_hashtable.put ("shutdown", 
        ((configRepositoryPOAClass != null) ? configRepositoryPOAClass :
        ( configRepositoryPOAClass = classForName ("com.gallerel.corba.IT_CFR.ConfigRepositoryPOA" ) )).getDeclaredMethod ("_shutdown_static", cls));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }
  }

  public static OutputStream _get_root_scope_static (InputStream in, ResponseHandler rh, ConfigRepositoryOperations obj)
  {
    OutputStream out = null;
    com.gallerel.corba.IT_CFR.ConfigScope __result = null;
    // The operation runs before createReply, so an exception from it propagates out of _invoke
    // without a reply having been started.
    __result = obj.get_root_scope ();
    out = rh.createReply();
    com.gallerel.corba.IT_CFR.ConfigScopeHelper.write (out, __result);
    return out;
  }

  public static OutputStream _shutdown_static (InputStream in, ResponseHandler rh, ConfigRepositoryOperations obj)
  {
    OutputStream out = null;
    obj.shutdown ();
    out = rh.createReply();
    return out;
  }

  static Class classForName (String className)
  {
    try
    {
      return Class.forName( className );
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError( cnfe.getMessage() );
    }
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler rh)
  {
    Object args [] =
    {
      in, rh, this
    };
    // For example, a $method of "shutdown" finds the Method for _shutdown_static, while any name
    // not in the map is rejected just below.
    java.lang.reflect.Method m = 
      (java.lang.reflect.Method)_ConfigRepository_hashtable.get ($method);
    if (m == null)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

    OutputStream out = null;
    try
    {
      // The helpers are static, so the receiver passed here is ignored; the servant reaches them
      // as the third argument.
      java.lang.Object r = 
        m.invoke (this, args);
      out = (OutputStream)r;
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      // Unwraps the exception the helper threw, so the ORB sees the original unchecked exception
      // from the servant.
      throw (RuntimeException)e.getTargetException ();
    }
    catch (java.lang.IllegalAccessException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }
    return out;
  } // _invoke

  public ConfigRepository _this() 
  {
    return ConfigRepositoryHelper.narrow(
    super._this_object());
  }

  public ConfigRepository _this(org.omg.CORBA.ORB orb) 
  {
    return ConfigRepositoryHelper.narrow(
    super._this_object(orb));
  }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // The same single repository ID is returned whatever POA and object ID are passed.
    java.lang.String names[] = {"IDL:IT_CFR/ConfigRepository:1.0"};
    return names;
  }

  public abstract com.gallerel.corba.IT_CFR.ConfigScope get_root_scope ();

  public abstract void shutdown ();

} // class ConfigRepositoryPOA
