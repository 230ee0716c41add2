/*
 * Serves as the client proxy for a remote registry of active processes. Each of its five
 * operations either sends a request through the ORB and decodes the reply, or, when the target
 * object is collocated, calls the servant directly through the operations interface. Both paths
 * sit in an endless loop that starts over on a RemarshalException or when no local servant can be
 * obtained. User exceptions in replies are turned into CORBA UNKNOWN, except
 * ObserverNotRegistered, which unregister_observer rethrows with its own type.
 */
package com.gallerel.corba.IT_LocatorAdmin;

import com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ObserverNotRegistered;
import com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ObserverNotRegisteredHelper;

import org.omg.CORBA.portable.InputStream;

public class _ActiveProcessRegistryStub extends org.omg.CORBA.portable.ObjectImpl
    implements ActiveProcessRegistry {
  /**
   * Passed to _servant_preinvoke on every local call, so the ORB checks the servant against this
   * interface before the cast below.
   */
  public static final Class _opsClass = ActiveProcessRegistryOperations.class;
  /**
   * Returned by _ids, which ObjectImpl uses to answer type queries on this reference.
   */
  public static final String[] _interfaces = {
      "IDL:iona.com/IT_LocatorAdmin/ActiveProcessRegistry:1.0"
  };

  public String[] _ids() {
    return _interfaces;
  }

  public ActiveProcess find(final String process_name) {
    InputStream in = null;
    for (;;) {
      // The remote path runs only when the ORB reports the target is not collocated; otherwise
      // control falls through to the direct servant call.
      if (!this._is_local()) {
        org.omg.CORBA.portable.OutputStream out = null;
        try {
          // Passing true asks for a reply, so _invoke waits for the result before it is read.
          out = this._request("find", true);
          out.write_string(process_name);
          in = this._invoke(out);
          return ActiveProcessHelper.read(in);
        } catch (org.omg.CORBA.portable.RemarshalException ex) {
          // A RemarshalException means the ORB wants the request sent again; the loop restarts and
          // checks _is_local again, so the retry may take the local path.
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
          final String id = ex.getId();
          // find declares no user exceptions, so any exception id is appended to the UNKNOWN
          // message, as in "Unexpected User Exception;" followed by the id.
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
        } finally {
          // Runs on every exit from the try, including continue; in stays null when _invoke did
          // not return.
          this._releaseReply(in);
        }
      }
      final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("find", _opsClass);
      // A null ServantObject means the servant cannot be used locally right now, so the loop tries
      // again from the start.
      if (_so == null) continue;
      final ActiveProcessRegistryOperations _self =
          (ActiveProcessRegistryOperations) _so.servant;
      try {
        return _self.find(process_name);
      } finally {
        // Always paired with the preinvoke above, even when the servant throws.
        this._servant_postinvoke(_so);
      }
    }
  }

  public ActiveProcess[] list() {
    InputStream in = null;
    for (;;) {
      if (!this._is_local()) {
        org.omg.CORBA.portable.OutputStream out = null;
        try {
          out = this._request("list", true);
          in = this._invoke(out);
          return ActiveProcessListHelper.read(in);
        } catch (org.omg.CORBA.portable.RemarshalException ex) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
          final String id = ex.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
        } finally {
          this._releaseReply(in);
        }
      }
      final org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("list", _opsClass);
      if (_so == null) continue;
      final ActiveProcessRegistryOperations _self =
          (ActiveProcessRegistryOperations) _so.servant;
      try {
        return _self.list();
      } finally {
        this._servant_postinvoke(_so);
      }
    }
  }

  public int number_of_entries() {
    InputStream in = null;
    for (;;) {
      if (!this._is_local()) {
        org.omg.CORBA.portable.OutputStream out = null;
        try {
          out = this._request("number_of_entries", true);
          in = this._invoke(out);
          // The unsigned long is read into a signed int, so a count of 3000000000 comes back as
          // -1294967296.
          return in.read_ulong();
        } catch (org.omg.CORBA.portable.RemarshalException ex) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
          final String id = ex.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
        } finally {
          this._releaseReply(in);
        }
      }
      final org.omg.CORBA.portable.ServantObject _so =
          this._servant_preinvoke("number_of_entries", _opsClass);
      if (_so == null) continue;
      final ActiveProcessRegistryOperations _self =
          (ActiveProcessRegistryOperations) _so.servant;
      try {
        return _self.number_of_entries();
      } finally {
        this._servant_postinvoke(_so);
      }
    }
  }

  public int register_observer(final ActiveProcessObserver observer) {
    InputStream in = null;
    for (;;) {
      if (!this._is_local()) {
        org.omg.CORBA.portable.OutputStream out = null;
        try {
          out = this._request("register_observer", true);
          ActiveProcessObserverHelper.write(out, observer);
          in = this._invoke(out);
          // The id returned here is the value unregister_observer expects later.
          return ObserverIdHelper.read(in);
        } catch (org.omg.CORBA.portable.RemarshalException ex) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
          final String id = ex.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
        } finally {
          this._releaseReply(in);
        }
      }
      final org.omg.CORBA.portable.ServantObject _so =
          this._servant_preinvoke("register_observer", _opsClass);
      if (_so == null) continue;
      final ActiveProcessRegistryOperations _self =
          (ActiveProcessRegistryOperations) _so.servant;
      try {
        return _self.register_observer(observer);
      } finally {
        this._servant_postinvoke(_so);
      }
    }
  }

  public void unregister_observer(final int observer_id) throws ObserverNotRegistered {
    InputStream in = null;
    for (;;) {
      if (!this._is_local()) {
        org.omg.CORBA.portable.OutputStream out = null;
        try {
          out = this._request("unregister_observer", true);
          ObserverIdHelper.write(out, observer_id);
          in = this._invoke(out);
          // The reply carries no result, so the call returns as soon as _invoke succeeds.
          return;
        } catch (org.omg.CORBA.portable.RemarshalException ex) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException ex) {
          final String id = ex.getId();
          // Only a reply whose id matches ObserverNotRegistered is decoded and thrown with that
          // type; any other id becomes UNKNOWN.
          if (id.equals(ObserverNotRegisteredHelper.id()))
            throw ObserverNotRegisteredHelper.read(ex.getInputStream());
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
        } finally {
          this._releaseReply(in);
        }
      }
      final org.omg.CORBA.portable.ServantObject _so =
          this._servant_preinvoke("unregister_observer", _opsClass);
      if (_so == null) continue;
      final ActiveProcessRegistryOperations _self =
          (ActiveProcessRegistryOperations) _so.servant;
      try {
        // On the local path, ObserverNotRegistered from the servant passes straight to the caller,
        // with no decoding.
        _self.unregister_observer(observer_id);
        return;
      } finally {
        this._servant_postinvoke(_so);
      }
    }
  }
}
