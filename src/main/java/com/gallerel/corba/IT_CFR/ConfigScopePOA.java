/*
 * Serves remote requests for a configuration scope. A static initializer maps each wire operation
 * name to a static helper, including the _get_ forms used to read name, parent, root_namespace and
 * subscopes. _invoke finds the helper by name and calls it reflectively with the request stream,
 * the response handler and this servant. Helpers unmarshal arguments in wire order and call the
 * abstract operation a subclass supplies. They then marshal either the result or, for
 * CFRException, an exception reply. The map is shared by all instances and only read once class
 * loading is done.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class ConfigScopePOA extends org.omg.PortableServer.Servant
 implements com.gallerel.corba.IT_CFR.ConfigScopeOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Class objects resolved lazily for building the reflective dispatch table
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class configScopeOperationsClass;
  static Class configScopePOAClass;

  /**
   * Keys are wire operation names and values are the static Method that handles each one.
   */
  private static java.util.HashMap _ConfigScope_hashtable;

  // --- begin static init block
  static
  {
    try
    {
      // Any Exception while filling the map, such as BAD_OPERATION for a missing helper, is
      // swallowed here. That leaves only the entries put before the failure, and _invoke rejects
      // every other name with BAD_OPERATION.
      _ConfigScope_hashtable = 
        new java.util.HashMap ();
      _ConfigScope_init_hash (_ConfigScope_hashtable);
    }
    catch (Exception e)
    {
    }
  }
  // --- end static init block

  public static void _ConfigScope_init_hash (java.util.HashMap p_hashtable)
  {
    // Every helper must declare exactly these parameter types in this order, or getDeclaredMethod
    // fails for it.
    Class[] cls =
      new Class [3];
    cls [0] = 
      (inputStreamClass != null) ? inputStreamClass :
        ( inputStreamClass = classForName ("org.omg.CORBA.portable.InputStream" ) );
    cls [1] = 
      (responseHandlerClass != null) ? responseHandlerClass :
        ( responseHandlerClass = classForName ("org.omg.CORBA.portable.ResponseHandler" ) );
    cls [2] = 
      (configScopeOperationsClass != null) ? configScopeOperationsClass :
        ( configScopeOperationsClass = classForName ("com.gallerel.corba.IT_CFR.ConfigScopeOperations" ) );

    try
    {
      p_hashtable.put ("get_subscope", 
        ((configScopePOAClass != null) ? configScopePOAClass :
        ( configScopePOAClass = classForName ("com.gallerel.corba.IT_CFR.ConfigScopePOA" ) )).getDeclaredMethod ("_get_subscope_static", cls));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

    try
    {
      p_hashtable.put ("create_subscope", 
        ((configScopePOAClass != null) ? configScopePOAClass :
        ( configScopePOAClass = classForName ("com.gallerel.corba.IT_CFR.ConfigScopePOA" ) )).getDeclaredMethod ("_create_subscope_static", cls));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

    try
    {
      p_hashtable.put ("destroy_subscope", 
        ((configScopePOAClass != null) ? configScopePOAClass :
        ( configScopePOAClass = classForName ("com.gallerel.corba.IT_CFR.ConfigScopePOA" ) )).getDeclaredMethod ("_destroy_subscope_static", cls));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

    try
    {
      p_hashtable.put ("scope_lookup", 
        ((configScopePOAClass != null) ? configScopePOAClass :
        ( configScopePOAClass = classForName ("com.gallerel.corba.IT_CFR.ConfigScopePOA" ) )).getDeclaredMethod ("_scope_lookup_static", cls));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

    try
    {
      // Attribute reads arrive as _get_ followed by the attribute name. So the key is
      // _get_root_namespace, while the helper name carries a double underscore.
      p_hashtable.put ("_get_root_namespace", 
        ((configScopePOAClass != null) ? configScopePOAClass :
        ( configScopePOAClass = classForName ("com.gallerel.corba.IT_CFR.ConfigScopePOA" ) )).getDeclaredMethod ("__get_root_namespace_static", cls));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

    try
    {
      p_hashtable.put ("_get_parent", 
        ((configScopePOAClass != null) ? configScopePOAClass :
        ( configScopePOAClass = classForName ("com.gallerel.corba.IT_CFR.ConfigScopePOA" ) )).getDeclaredMethod ("__get_parent_static", cls));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

    try
    {
      p_hashtable.put ("_get_subscopes", 
        ((configScopePOAClass != null) ? configScopePOAClass :
        ( configScopePOAClass = classForName ("com.gallerel.corba.IT_CFR.ConfigScopePOA" ) )).getDeclaredMethod ("__get_subscopes_static", cls));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

    try
    {
      p_hashtable.put ("_get_name", 
        ((configScopePOAClass != null) ? configScopePOAClass :
        ( configScopePOAClass = classForName ("com.gallerel.corba.IT_CFR.ConfigScopePOA" ) )).getDeclaredMethod ("__get_name_static", cls));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }
  }

  /**
   * Reads the path argument, runs the lookup and replies with the scope reference. A CFRException
   * from the servant becomes an exception reply instead of escaping, so _invoke only sees
   * unchecked exceptions.
   */
  public static OutputStream _get_subscope_static (InputStream in, ResponseHandler rh, ConfigScopeOperations obj)
  {
    OutputStream out = null;
    try
    {
      java.lang.String path[] = null;
      // The path arrives as a compound name, an array of strings read through its own helper.
      path = com.gallerel.corba.IT_CFR.CompoundNameHelper.read (in);
      com.gallerel.corba.IT_CFR.ConfigScope __result = null;
      __result = obj.get_subscope (path);
      out = rh.createReply();
      com.gallerel.corba.IT_CFR.ConfigScopeHelper.write (out, __result);
      return out;
    }
    catch (com.gallerel.corba.IT_CFR.CFRException __ex)
    {
      // An exception reply tells the client to decode the body as the exception written next, not
      // as a result.
      out = rh.createExceptionReply();
      com.gallerel.corba.IT_CFR.CFRExceptionHelper.write (out, __ex);
      return out;
    }
  }

  public static OutputStream _create_subscope_static (InputStream in, ResponseHandler rh, ConfigScopeOperations obj)
  {
    OutputStream out = null;
    try
    {
      java.lang.String path[] = null;
      path = com.gallerel.corba.IT_CFR.CompoundNameHelper.read (in);
      com.gallerel.corba.IT_CFR.ConfigScope __result = null;
      __result = obj.create_subscope (path);
      out = rh.createReply();
      com.gallerel.corba.IT_CFR.ConfigScopeHelper.write (out, __result);
      return out;
    }
    catch (com.gallerel.corba.IT_CFR.CFRException __ex)
    {
      out = rh.createExceptionReply();
      com.gallerel.corba.IT_CFR.CFRExceptionHelper.write (out, __ex);
      return out;
    }
  }

  public static OutputStream _destroy_subscope_static (InputStream in, ResponseHandler rh, ConfigScopeOperations obj)
  {
    OutputStream out = null;
    try
    {
      java.lang.String path[] = null;
      path = com.gallerel.corba.IT_CFR.CompoundNameHelper.read (in);
      // There is no result to marshal; an empty normal reply tells the client the destroy finished
      // without CFRException.
      obj.destroy_subscope (path);
      out = rh.createReply();
      return out;
    }
    catch (com.gallerel.corba.IT_CFR.CFRException __ex)
    {
      out = rh.createExceptionReply();
      com.gallerel.corba.IT_CFR.CFRExceptionHelper.write (out, __ex);
      return out;
    }
  }

  public static OutputStream _scope_lookup_static (InputStream in, ResponseHandler rh, ConfigScopeOperations obj)
  {
    OutputStream out = null;
    try
    {
      org.omg.CORBA.Any __result = null;
      java.lang.String search_name[] = null;
      // search_name is read before search_path. Swapping these reads would give each argument the
      // other's value, because the arguments arrive in this order.
      search_name = com.gallerel.corba.IT_CFR.CompoundNameHelper.read (in);
      java.lang.String search_path[] = null;
      search_path = com.gallerel.corba.IT_CFR.CompoundNameHelper.read (in);
      // scope_is_relative is an out parameter, so nothing is read for it from the request. The
      // servant sets the holder, and its value is written after the result.
      org.omg.CORBA.BooleanHolder scope_is_relative = new org.omg.CORBA.BooleanHolder ();
      __result = obj.scope_lookup (search_name, search_path, scope_is_relative);
      out = rh.createReply();
      // The reply body holds the Any result first and then the boolean, and the client must
      // unmarshal them in that order.
      com.gallerel.corba.IT_CFR.CFRObjectHelper.write (out, __result);
      out.write_boolean (scope_is_relative.value);
      return out;
    }
    catch (com.gallerel.corba.IT_CFR.CFRException e)
    {
      out = rh.createExceptionReply();
      com.gallerel.corba.IT_CFR.CFRExceptionHelper.write (out, e);
      return out;
    }
  }

  public static OutputStream __get_root_namespace_static (InputStream in, ResponseHandler rh, ConfigScopeOperations obj)
  {
    OutputStream out = null;
    com.gallerel.corba.IT_CFR.Namespace __result = null;
    // Attribute reads take no arguments, so the request stream is not read.
    __result = obj.root_namespace ();
    out = rh.createReply();
    com.gallerel.corba.IT_CFR.NamespaceHelper.write (out, __result);
    return out;
  }

  public static OutputStream __get_parent_static (InputStream in, ResponseHandler rh, ConfigScopeOperations obj)
  {
    OutputStream out = null;
    com.gallerel.corba.IT_CFR.ConfigScope __result = null;
    __result = obj.parent ();
    out = rh.createReply();
    com.gallerel.corba.IT_CFR.ConfigScopeHelper.write (out, __result);
    return out;
  }

  public static OutputStream __get_subscopes_static (InputStream in, ResponseHandler rh, ConfigScopeOperations obj)
  {
    OutputStream out = null;
    com.gallerel.corba.IT_CFR.ConfigScope __result[] = null;
    __result = obj.subscopes ();
    out = rh.createReply();
    // A list of n scopes goes out as the count n followed by n references.
    com.gallerel.corba.IT_CFR.ConfigScopeListHelper.write (out, __result);
    return out;
  }

  public static OutputStream __get_name_static (InputStream in, ResponseHandler rh, ConfigScopeOperations obj)
  {
    OutputStream out = null;
    java.lang.String __result = null;
    __result = obj.name ();
    out = rh.createReply();
    // The name is marshalled as a plain string with no helper.
    out.write_string (__result);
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
    java.lang.reflect.Method m = 
      (java.lang.reflect.Method)_ConfigScope_hashtable.get ($method);
    // A name absent from the map, including one whose entry was never added, is answered with
    // BAD_OPERATION.
    if (m == null)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

    OutputStream out = null;
    try
    {
      // The helpers are static, so the receiver here is ignored; the servant travels as the third
      // argument.
      java.lang.Object r = 
        m.invoke (this, args);
      out = (OutputStream)r;
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      // Only unchecked exceptions reach this point, because the helpers turn CFRException into
      // replies; this rethrows the original exception.
      throw (RuntimeException)e.getTargetException ();
    }
    catch (java.lang.IllegalAccessException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION ();
    }
    return out;
  } // _invoke

  public ConfigScope _this() 
  {
    // Narrows this servant's object reference to the scope type through the helper, which may wrap
    // it in a stub.
    return ConfigScopeHelper.narrow(
    super._this_object());
  }

  public ConfigScope _this(org.omg.CORBA.ORB orb) 
  {
    return ConfigScopeHelper.narrow(
    super._this_object(orb));
  }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // The same single repository ID is returned whatever POA and object ID are passed.
    java.lang.String names[] = {"IDL:IT_CFR/ConfigScope:1.0"};
    return names;
  }

  public abstract com.gallerel.corba.IT_CFR.ConfigScope create_subscope (String[] path) throws com.gallerel.corba.IT_CFR.CFRException;

  public abstract void destroy_subscope (String[] path) throws com.gallerel.corba.IT_CFR.CFRException;

  public abstract com.gallerel.corba.IT_CFR.ConfigScope get_subscope (String[] path) throws com.gallerel.corba.IT_CFR.CFRException;

  public abstract String name ();

  public abstract com.gallerel.corba.IT_CFR.ConfigScope parent ();

  public abstract com.gallerel.corba.IT_CFR.Namespace root_namespace ();

  public abstract org.omg.CORBA.Any scope_lookup (String[] search_name, String[] search_path, org.omg.CORBA.BooleanHolder scope_is_relative) throws com.gallerel.corba.IT_CFR.CFRException;

  public abstract com.gallerel.corba.IT_CFR.ConfigScope[] subscopes ();

} // class ConfigScopePOA
