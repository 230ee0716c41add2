/*
 * Client-side proxy for a remote ActiveProcess object. Each operation first asks _is_local()
 * whether to call the object over the wire or to call a servant in the same ORB. On the remote
 * path it builds a request by operation name, writes any arguments, calls _invoke, reads the
 * result with a helper and always releases the reply. On the local path it gets the servant
 * through _servant_preinvoke with _opsClass, calls it through ActiveProcessOperations and pairs
 * that with _servant_postinvoke. A RemarshalException makes an operation call itself again, and an
 * unexpected user exception becomes an UNKNOWN system exception.
 */
package com.gallerel.corba.IT_LocatorAdmin;

import com.gallerel.corba.IT_IMRAdmin.ProcessHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ActiveProcessStub extends ObjectImpl implements ActiveProcess {

    /**
     * Single repository id returned by _ids(), so this stub claims exactly one interface type.
     */
    public static final String[] _interfaces = {"IDL:iona.com/IT_LocatorAdmin/ActiveProcess:1.0"};

    /**
     * Hands back the shared static array itself, so a caller that writes into it changes the ids
     * for every stub.
     */
    public String[] _ids() {

        return _interfaces;
    }

    /**
     * Reads the name attribute; remotely this is the "_get_name" request with no arguments and one
     * string in the reply.
     */
    public String name() {

        if (!this._is_local()) {
          InputStream _in = null;

          try {
                // The true flag asks for a response, which _invoke waits for and returns as the
                // reply stream.
                _in = _invoke(_request("_get_name", true));
                String _result = _in.read_string();
                return _result;
          } catch (RemarshalException _rx) {
            // The ORB asks for the request to be sent again, for example after a location forward;
            // recursing re-runs the _is_local() check, so the retry may take the local path.
            return name();
          } catch (ApplicationException _axc) {
            // The attribute declares no user exceptions, so any application exception keeps only
            // its repository id inside an UNKNOWN.
            String _id = _axc.getId();

            StringBuffer sb = new StringBuffer();
            sb.append("Unexpected UserException : ");
            sb.append(_id);
            throw new UNKNOWN(sb.toString());

          } finally {
            // Runs on every exit, including when _invoke threw and _in is still null.
            _releaseReply(_in);
          }
        } else {
          // Passing _opsClass lets the ORB hand back a servant only if it implements the expected
          // operations type.
          ServantObject _so = _servant_preinvoke("name", _opsClass);
          if (_so == null) {
            // servant not available locally; retry
            return name();
          }
          ActiveProcessOperations _self = (ActiveProcessOperations)_so.servant;
          try {
            return _self.name();
          } finally {
            // Each successful preinvoke must be matched by a postinvoke, so it sits in finally and
            // still runs if the servant throws.
            _servant_postinvoke(_so);
          }

        }
    }

    /**
     * Same two paths as name(), using the "_get_activator_name" request.
     */
    public String activator_name() {

        if (!this._is_local()) {
          InputStream _in = null;

          try {
                _in = _invoke(_request("_get_activator_name", true));
                String _result = _in.read_string();
                return _result;
          } catch (RemarshalException _rx) {
            return activator_name();
          } catch (ApplicationException _axc) {
            String _id = _axc.getId();

            StringBuffer sb = new StringBuffer();
            sb.append("Unexpected UserException : ");
            sb.append(_id);
            throw new UNKNOWN(sb.toString());

          } finally {
            _releaseReply(_in);
          }
        } else {
          ServantObject _so = _servant_preinvoke("activator_name", _opsClass);
          if (_so == null) {
            return activator_name();
          }
          ActiveProcessOperations _self = (ActiveProcessOperations)_so.servant;
          try {
            return _self.activator_name();
          } finally {
            _servant_postinvoke(_so);
          }

        }
    }

    /**
     * The reply is decoded into a Process struct by ProcessHelper.read rather than a plain string
     * read.
     */
    public com.gallerel.corba.IT_IMRAdmin.Process process_info() {

        if (!this._is_local()) {
          InputStream _in = null;

          try {
                _in = _invoke(_request("_get_process_info", true));
                com.gallerel.corba.IT_IMRAdmin.Process _result = ProcessHelper.read(_in);
                return _result;
          } catch (RemarshalException _rx) {
            return process_info();
          } catch (ApplicationException _axc) {
            String _id = _axc.getId();

            StringBuffer sb = new StringBuffer();
            sb.append("Unexpected UserException : ");
            sb.append(_id);
            throw new UNKNOWN(sb.toString());

          } finally {
            _releaseReply(_in);
          }
        } else {
          ServantObject _so = _servant_preinvoke("process_info", _opsClass);
          if (_so == null) {
            return process_info();
          }
          ActiveProcessOperations _self = (ActiveProcessOperations)_so.servant;
          try {
            return _self.process_info();
          } finally {
            _servant_postinvoke(_so);
          }

        }
    }

    /**
     * The reply is decoded into an array by ActiveORBListHelper.read.
     */
    public ActiveORB[] active_orbs() {

        if (!this._is_local()) {
          InputStream _in = null;

          try {
                _in = _invoke(_request("_get_active_orbs", true));
                ActiveORB _result[] = ActiveORBListHelper.read(_in);
                return _result;
          } catch (RemarshalException _rx) {
            return active_orbs();
          } catch (ApplicationException _axc) {
            String _id = _axc.getId();

            StringBuffer sb = new StringBuffer();
            sb.append("Unexpected UserException : ");
            sb.append(_id);
            throw new UNKNOWN(sb.toString());

          } finally {
            _releaseReply(_in);
          }
        } else {
          ServantObject _so = _servant_preinvoke("active_orbs", _opsClass);
          if (_so == null) {
            return active_orbs();
          }
          ActiveProcessOperations _self = (ActiveProcessOperations)_so.servant;
          try {
            return _self.active_orbs();
          } finally {
            _servant_postinvoke(_so);
          }

        }
    }

    /**
     * An operation with one in argument; it must be written to _out before _invoke sends the
     * request. No result is read, and _in is kept only so the reply can be released.
     */
    public void remove_active_orb(String orb_name) {

        if (!this._is_local()) {
          OutputStream _out = null;

          InputStream _in = null;

          try {
                _out = _request("remove_active_orb", true);
                _out.write_string(orb_name);

                _in = _invoke(_out);
          } catch (RemarshalException _rx) {
            remove_active_orb(orb_name);
          } catch (ApplicationException _axc) {
            String _id = _axc.getId();

            StringBuffer sb = new StringBuffer();
            // The message text here differs from the attribute getters, which use "Unexpected
            // UserException : ".
            sb.append("Unexpected User Exception;");
            sb.append(_id);
            throw new UNKNOWN(sb.toString());

          } finally {
            _releaseReply(_in);
          }
        } else {
          ServantObject _so = _servant_preinvoke("remove_active_orb", _opsClass);
          if (_so == null) {
            // The return keeps the method from reaching the cast below with a null _so after the
            // retry.
            remove_active_orb(orb_name);
            return;
          }
          ActiveProcessOperations _self = (ActiveProcessOperations)_so.servant;
          try {
            _self.remove_active_orb(orb_name);
          } finally {
            _servant_postinvoke(_so);
          }
        }
    }

    /**
     * The signal is written with write_long, the 32-bit CORBA long that matches a Java int.
     */
    public void kill(int signal) {

        if (!this._is_local()) {
          OutputStream _out = null;

          InputStream _in = null;

          try {
                _out = _request("kill", true);
                _out.write_long(signal);

                _in = _invoke(_out);
          } catch (RemarshalException _rx) {
            kill(signal);
          } catch (ApplicationException _axc) {
            String _id = _axc.getId();

            StringBuffer sb = new StringBuffer();
            sb.append("Unexpected User Exception;");
            sb.append(_id);
            throw new UNKNOWN(sb.toString());

          } finally {
            _releaseReply(_in);
          }
        } else {
          ServantObject _so = _servant_preinvoke("kill", _opsClass);
          if (_so == null) {
            kill(signal);
            return;
          }
          ActiveProcessOperations _self = (ActiveProcessOperations)_so.servant;
          try {
            _self.kill(signal);
          } finally {
            _servant_postinvoke(_so);
          }
        }
    }

    /**
     * Static initializers run in textual order and activeProcessOperationsClass has no initializer
     * of its own, so it is still null here; the class is therefore loaded through classForName and
     * cached in both fields.
     */
    public static final Class _opsClass = _ActiveProcessStub.activeProcessOperationsClass != null ? _ActiveProcessStub.activeProcessOperationsClass : (_ActiveProcessStub.activeProcessOperationsClass = classForName("com.gallerel.corba.IT_LocatorAdmin.ActiveProcessOperations"));
    static Class activeProcessOperationsClass;
    /**
     * Turns the checked ClassNotFoundException into an unchecked error so it can be thrown from a
     * field initializer; a missing operations class makes initialization of this stub class fail.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }


    /**
     * A no-argument operation with no result; its request name has no "_get_" prefix because it is
     * an operation, not an attribute.
     */
    public void destroy() {

        if (!this._is_local()) {
          InputStream _in = null;

          try {
                _in = _invoke(_request("destroy", true));
          } catch (RemarshalException _rx) {
            destroy();
          } catch (ApplicationException _axc) {
            String _id = _axc.getId();

            StringBuffer sb = new StringBuffer();
            sb.append("Unexpected User Exception;");
            sb.append(_id);
            throw new UNKNOWN(sb.toString());

          } finally {
            _releaseReply(_in);
          }
        } else {
          ServantObject _so = _servant_preinvoke("destroy", _opsClass);
          if (_so == null) {
            destroy();
            return;
          }
          ActiveProcessOperations _self = (ActiveProcessOperations)_so.servant;
          try {
            _self.destroy();
          } finally {
            _servant_postinvoke(_so);
          }
        }
    }

}
