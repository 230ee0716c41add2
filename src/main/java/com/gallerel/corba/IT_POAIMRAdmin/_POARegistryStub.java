/*
 * Acts as the client-side proxy for the POA registry: finding a POA by fully qualified name,
 * listing POAs by ORB name or by process, reading the root namespace, and registering or removing
 * Observer callbacks. Each method first asks _is_local. Remote calls marshal the arguments with
 * the generated helpers, send them expecting a reply, and unmarshal the result. In-process calls
 * go to the servant's POARegistryOperations between _servant_preinvoke and _servant_postinvoke.
 * Methods loop until one path returns, retrying on RemarshalException or on a null servant. Only
 * unregister_observer maps a user exception to a typed Java exception; the other methods report
 * any user exception as UNKNOWN.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

public class _POARegistryStub
                extends org.omg.CORBA.portable.ObjectImpl
                implements POARegistry
{

  // Constructor
  public _POARegistryStub ()
  {
  }

  // Type strings for this class and its superclases
  public static final String _interfaces[] = {
    "IDL:iona.com/IT_POAIMRAdmin/POARegistry:1.0"
  };

  /**
   * Returns the shared static array holding the one repository id for this interface.
   */
  public String[] _ids ()
  {
    return _interfaces;
  }

  // operations

  public com.gallerel.corba.IT_POAIMRAdmin.POA find (String[] fqn)
  {
    // Declared outside the loop and assigned in whichever branch runs; each branch returns it at
    // once, so no retry sees a value from an earlier attempt.
    com.gallerel.corba.IT_POAIMRAdmin.POA _result;
    // Repeats only when a branch neither returns nor throws, which happens after a
    // RemarshalException or a null result from _servant_preinvoke.
    while (true) {
      if (! _is_local ())
      {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request ("find", true);
          com.gallerel.corba.IT_POAIMRAdmin.FullyQualifiedNameHelper.write (_out, fqn);
          _in = _invoke (_out);
          // Reads the result inside the try, before the finally clause releases the reply stream
          // it is decoded from.
          _result = com.gallerel.corba.IT_POAIMRAdmin.POAHelper.read (_in);
          return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _ex) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax) {
          String _id = _ax.getId ();
          // find declares no user exception, so any one from the peer becomes UNKNOWN with its
          // repository id appended.
          throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
        }
        finally {
          // Runs on return, retry and throw alike; _in is null here if _invoke did not return.
          _releaseReply (_in);
        }
      }
      else
      {
        // The servant is checked against _opsClass; null means in-process dispatch is not possible
        // right now and the loop retries from the top.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("find", _opsClass);
        if (_so == null)
          continue;
        com.gallerel.corba.IT_POAIMRAdmin.POARegistryOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POARegistryOperations) _so.servant;
        try {
          _result = _self.find (fqn);
          // Returning inside try still runs the finally block, so postinvoke happens after the
          // servant has produced its result.
          return _result;
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  } // find

  /**
   * Sends the ORB name as a plain string and reads back a sequence that POAListHelper decodes into
   * a POA array.
   */
  public com.gallerel.corba.IT_POAIMRAdmin.POA[] list_in_orb_name (String orb_name)
  {
    com.gallerel.corba.IT_POAIMRAdmin.POA[] _result;
    while (true) {
      if (! _is_local ())
      {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request ("list_in_orb_name", true);
          _out.write_string (orb_name);
          _in = _invoke (_out);
          _result = com.gallerel.corba.IT_POAIMRAdmin.POAListHelper.read (_in);
          return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _ex) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax) {
          String _id = _ax.getId ();
          throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
        }
        finally {
          _releaseReply (_in);
        }
      }
      else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("list_in_orb_name", _opsClass);
        if (_so == null)
          continue;
        com.gallerel.corba.IT_POAIMRAdmin.POARegistryOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POARegistryOperations) _so.servant;
        try {
          _result = _self.list_in_orb_name (orb_name);
          return _result;
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  } // list_in_orb_name

  /**
   * Marshals just like list_in_orb_name, also taking an ORB name; only the operation name sent
   * distinguishes the two requests.
   */
  public com.gallerel.corba.IT_POAIMRAdmin.POA[] list_in_process (String orb_name)
  {
    com.gallerel.corba.IT_POAIMRAdmin.POA[] _result;
    while (true) {
      if (! _is_local ())
      {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request ("list_in_process", true);
          _out.write_string (orb_name);
          _in = _invoke (_out);
          _result = com.gallerel.corba.IT_POAIMRAdmin.POAListHelper.read (_in);
          return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _ex) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax) {
          String _id = _ax.getId ();
          throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
        }
        finally {
          _releaseReply (_in);
        }
      }
      else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("list_in_process", _opsClass);
        if (_so == null)
          continue;
        com.gallerel.corba.IT_POAIMRAdmin.POARegistryOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POARegistryOperations) _so.servant;
        try {
          _result = _self.list_in_process (orb_name);
          return _result;
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  } // list_in_process

  /**
   * Returns an int id, read through ObserverIdHelper, of the type that unregister_observer takes.
   */
  public int register_observer (com.gallerel.corba.IT_POAIMRAdmin.Observer observer)
  {
    int _result;
    while (true) {
      if (! _is_local ())
      {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request ("register_observer", true);
          com.gallerel.corba.IT_POAIMRAdmin.ObserverHelper.write (_out, observer);
          _in = _invoke (_out);
          _result = com.gallerel.corba.IT_POAIMRAdmin.ObserverIdHelper.read (_in);
          return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _ex) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax) {
          String _id = _ax.getId ();
          throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
        }
        finally {
          _releaseReply (_in);
        }
      }
      else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("register_observer", _opsClass);
        if (_so == null)
          continue;
        com.gallerel.corba.IT_POAIMRAdmin.POARegistryOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POARegistryOperations) _so.servant;
        try {
          _result = _self.register_observer (observer);
          return _result;
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  } // register_observer

  public com.gallerel.corba.IT_POAIMRAdmin.POA root_namespace ()
  {
    com.gallerel.corba.IT_POAIMRAdmin.POA _result;
    while (true) {
      if (! _is_local ())
      {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          // The wire name carries the _get_ prefix used for reading an IDL attribute, while the
          // local preinvoke below passes the plain name root_namespace.
          org.omg.CORBA.portable.OutputStream _out = _request ("_get_root_namespace", true);
          _in = _invoke (_out);
          _result = com.gallerel.corba.IT_POAIMRAdmin.POAHelper.read (_in);
          return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _ex) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax) {
          String _id = _ax.getId ();
          throw new org.omg.CORBA.UNKNOWN ("Unexpected UserException : " + _id);
        }
        finally {
          _releaseReply (_in);
        }
      }
      else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("root_namespace", _opsClass);
        if (_so == null)
          continue;
        com.gallerel.corba.IT_POAIMRAdmin.POARegistryOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POARegistryOperations) _so.servant;
        try {
          _result = _self.root_namespace ();
          return _result;
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  } // root_namespace

  /**
   * The only operation here that declares a user exception, ObserverNotRegistered, so it is also
   * the only one that translates one.
   */
  public void unregister_observer (int observer_id)
    throws com.gallerel.corba.IT_POAIMRAdmin.POARegistryPackage.ObserverNotRegistered
  {
    while (true) {
      if (! _is_local ())
      {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request ("unregister_observer", true);
          // The id goes through ObserverIdHelper, matching how register_observer reads it back.
          com.gallerel.corba.IT_POAIMRAdmin.ObserverIdHelper.write (_out, observer_id);
          _in = _invoke (_out);
          break;
        }
        catch (org.omg.CORBA.portable.RemarshalException _ex) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax) {
          String _id = _ax.getId ();
          // Compares the reply's repository id with ObserverNotRegisteredHelper's; on a match the
          // exception body is unmarshalled from the reply stream and thrown as the declared type,
          // and any other id becomes UNKNOWN.
          if (_id.equals (com.gallerel.corba.IT_POAIMRAdmin.POARegistryPackage.ObserverNotRegisteredHelper.id ()))
          {
            throw com.gallerel.corba.IT_POAIMRAdmin.POARegistryPackage.ObserverNotRegisteredHelper.read (_ax.getInputStream ());
          }
          throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
        }
        finally {
          _releaseReply (_in);
        }
      }
      else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("unregister_observer", _opsClass);
        if (_so == null)
          continue;
        com.gallerel.corba.IT_POAIMRAdmin.POARegistryOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POARegistryOperations) _so.servant;
        try {
          // In-process, an ObserverNotRegistered thrown by the servant propagates directly, after
          // postinvoke has run.
          _self.unregister_observer (observer_id);
          break;
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  } // unregister_observer

  // Cached class for servant class

  public static final Class _opsClass = (_POARegistryStub.registryOperationsClass != null) ? _POARegistryStub.registryOperationsClass : (registryOperationsClass = loadClass ("com.gallerel.corba.IT_POAIMRAdmin.POARegistryOperations"));

    /**
     * Still null when _opsClass is initialised, since it is declared later without an initializer,
     * so the class is loaded once and the result is kept here.
     */
    static Class registryOperationsClass ;

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, keeping only its message, so a missing
   * operations class fails static initialisation of the stub.
   */
  static Class loadClass (String name)
  {
    try {
      return Class.forName (name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError (ex.getMessage ());
    }
  }

} // _POARegistryStub
