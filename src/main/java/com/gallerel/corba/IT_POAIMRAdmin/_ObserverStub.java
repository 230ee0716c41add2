/*
 * Acts as the client-side proxy for the Observer interface. Each notification call either marshals
 * its argument into a request sent through the ORB or, when the target lives in the same process,
 * hands the call straight to the servant's ObserverOperations implementation. Every method loops
 * until one of those paths completes, retrying when the ORB asks for remarshalling or when no
 * local servant could be obtained. The static _opsClass, resolved once when the class initialises,
 * is the operations type a local servant is checked against.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

public class _ObserverStub
                extends org.omg.CORBA.portable.ObjectImpl
                implements Observer
{

  // Type strings for this class and its superclases
  public static final String _interfaces[] = {
    "IDL:iona.com/IT_POAIMRAdmin/Observer:1.0"
  };

  /**
   * Hands back the static array itself, which holds the single repository id the ORB uses to
   * identify this interface type.
   */
  public String[] _ids ()
  {
    return _interfaces;
  }

  // operations

  public void add_notify (com.gallerel.corba.IT_POAIMRAdmin.POA poa)
  {
    // Loops because either branch may need another attempt: a RemarshalException on the remote
    // path, or a null servant on the local path, falls through to the next iteration instead of
    // leaving.
    while (true) {
      if (! _is_local ())
      {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          // The true flag asks for a reply, so _invoke waits for the call to complete even though
          // the operation returns nothing.
          org.omg.CORBA.portable.OutputStream _out = _request ("add_notify", true);
          com.gallerel.corba.IT_POAIMRAdmin.POAHelper.write (_out, poa);
          _in = _invoke (_out);
          break;
        }
        catch (org.omg.CORBA.portable.RemarshalException _ex) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ax) {
          // This operation declares no user exception, so any one the peer raises is reported as a
          // CORBA UNKNOWN carrying its repository id.
          String _id = _ax.getId ();
          throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
        }
        finally {
          // Runs on every exit, including a retry, so the reply stream (still null if _invoke
          // never returned) is given back to the ORB.
          _releaseReply (_in);
        }
      }
      else
      {
        // A null result means the object can no longer be called in-process, so the loop goes
        // round again and _is_local is asked anew.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("add_notify", _opsClass);
        if (_so == null)
          continue;
        com.gallerel.corba.IT_POAIMRAdmin.ObserverOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.ObserverOperations) _so.servant;
        try {
          _self.add_notify (poa);
          break;
        }
        finally {
          // Pairs with the preinvoke above even when the servant throws, so the ORB can release
          // what it set up for the in-process call.
          _servant_postinvoke (_so);
        }
      }
    }
  }

  /**
   * Same remote/local dispatch as add_notify; only the operation name differs.
   */
  public void modify_notify (com.gallerel.corba.IT_POAIMRAdmin.POA poa)
  {
    while (true) {
      if (! _is_local ())
      {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request ("modify_notify", true);
          com.gallerel.corba.IT_POAIMRAdmin.POAHelper.write (_out, poa);
          _in = _invoke (_out);
          break;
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
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("modify_notify", _opsClass);
        if (_so == null)
          continue;
        com.gallerel.corba.IT_POAIMRAdmin.ObserverOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.ObserverOperations) _so.servant;
        try {
          _self.modify_notify (poa);
          break;
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  }

  /**
   * Sends a fully qualified name, written by FullyQualifiedNameHelper, rather than a POA value.
   */
  public void remove_notify (String[] fqn)
  {
    while (true) {
      if (! _is_local ())
      {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request ("remove_notify", true);
          com.gallerel.corba.IT_POAIMRAdmin.FullyQualifiedNameHelper.write (_out, fqn);
          _in = _invoke (_out);
          break;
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
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("remove_notify", _opsClass);
        if (_so == null)
          continue;
        com.gallerel.corba.IT_POAIMRAdmin.ObserverOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.ObserverOperations) _so.servant;
        try {
          _self.remove_notify (fqn);
          break;
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  }

  // Cached class for servant class

  public static final Class _opsClass = (_ObserverStub.observerOperationsClass != null) ? _ObserverStub.observerOperationsClass : (observerOperationsClass = loadClass ("com.gallerel.corba.IT_POAIMRAdmin.ObserverOperations"));

    /**
     * Still null while _opsClass is being initialised, because this declaration comes later and
     * has no initializer, so loadClass runs once and its result stays stored here.
     */
    static Class observerOperationsClass ;

  /**
   * Turns a missing class into NoClassDefFoundError, an Error, so the failure surfaces during
   * static initialisation instead of as a checked exception.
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

} // _ObserverStub
