package com.gallerel.corba.IT_IMRAdmin;

import com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator;
import com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorListHelper;
import com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupMode;
import com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupModeHelper;
import com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ObserverNotRegistered;
import com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ObserverNotRegisteredHelper;
import com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessAlreadyExists;
import com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessAlreadyExistsHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side proxy for the ProcessRegistry interface: a marshalled request, or a direct call to a
 * colocated servant.
 */
public class _ProcessRegistryStub extends ObjectImpl implements ProcessRegistry {

    /**
     * Returns the shared static array, so callers must not change it.
     */
    public String[] _ids() {
        return _interfaces;
    }

    /**
     * The remote path marshals a request; the local path calls the servant directly. Both retry by
     * calling this method again.
     */
    public Process add(String name, String description, StartupMode startup_mode, Activator[] Activator_seq)
        throws ProcessAlreadyExists {
        InputStream _input = null;
        if (!this._is_local()) {
            try {
                // true: a reply is expected.
                OutputStream _output = this._request("add", true);
                _output.write_string(name);
                _output.write_string(description);
                StartupModeHelper.write(_output, startup_mode);
                // Arguments must be written in the order of the operation's signature.
                ActivatorListHelper.write(_output, Activator_seq);
                _input = this._invoke(_output);
                // Returning inside try still runs finally, which releases the reply stream.
                return ProcessHelper.read(_input);
            } catch (ApplicationException ex) {
                String _exception_id = ex.getId();
                // Only the declared ProcessAlreadyExists is rethrown as itself. Any other user
                // exception becomes UNKNOWN carrying its repository id.
                if (_exception_id.equals(ProcessAlreadyExistsHelper.id())) {
                    throw ProcessAlreadyExistsHelper.read(ex.getInputStream());
                }
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } catch (RemarshalException e) {
                // The ORB asks for the request to be sent again. Each retry recurses, and there is
                // no limit on depth.
                return add(name, description, startup_mode, Activator_seq);
            } finally {
                // _input is still null if the request failed before a reply arrived; it is
                // released all the same.
                this._releaseReply(_input);
            }
        }
        // Reached only for a colocated object.
        ServantObject _so = this._servant_preinvoke("add", _opsClass);
        if (_so != null) {
            try {
                return ((ProcessRegistryOperations) _so.servant).add(name, description, startup_mode, Activator_seq);
            } finally {
                this._servant_postinvoke(_so);
            }
        } else {
            // No servant was handed out, so the call starts over and checks _is_local again.
            return add(name, description, startup_mode, Activator_seq);
        }
    }

    public Process find(String name) {
        InputStream _input = null;
        if (!this._is_local()) {
            try {
                OutputStream _output = this._request("find", true);
                _output.write_string(name);
                _input = this._invoke(_output);
                return ProcessHelper.read(_input);
            } catch (ApplicationException ex) {
                throw new UNKNOWN("Unexpected User Exception;" + ex.getId());
            } catch (RemarshalException e) {
                return find(name);
            } finally {
                this._releaseReply(_input);
            }
        }
        ServantObject _so = this._servant_preinvoke("find", _opsClass);
        if (_so != null) {
            try {
                return ((ProcessRegistryOperations) _so.servant).find(name);
            } finally {
                this._servant_postinvoke(_so);
            }
        } else {
            return find(name);
        }
    }

    public Process[] list() {
        InputStream _input = null;
        if (!this._is_local()) {
            try {
                OutputStream _output = this._request("list", true);
                _input = this._invoke(_output);
                return ProcessListHelper.read(_input);
            } catch (ApplicationException ex) {
                throw new UNKNOWN("Unexpected User Exception;" + ex.getId());
            } catch (RemarshalException e) {
                return list();
            } finally {
                this._releaseReply(_input);
            }
        }
        ServantObject _so = this._servant_preinvoke("list", _opsClass);
        if (_so != null) {
            try {
                return ((ProcessRegistryOperations) _so.servant).list();
            } finally {
                this._servant_postinvoke(_so);
            }
        } else {
            return list();
        }
    }

    public int number_of_entries() {
        InputStream _input = null;
        if (!this._is_local()) {
            try {
                OutputStream _output = this._request("number_of_entries", true);
                _input = this._invoke(_output);
                // An unsigned long is read into an int: counts above 2147483647 come back
                // negative, so 4294967295 reads as -1.
                return _input.read_ulong();
            } catch (ApplicationException ex) {
                throw new UNKNOWN("Unexpected User Exception;" + ex.getId());
            } catch (RemarshalException e) {
                return number_of_entries();
            } finally {
                this._releaseReply(_input);
            }
        }
        ServantObject _so = this._servant_preinvoke("number_of_entries", _opsClass);
        if (_so != null) {
            try {
                return ((ProcessRegistryOperations) _so.servant).number_of_entries();
            } finally {
                this._servant_postinvoke(_so);
            }
        } else {
            return number_of_entries();
        }
    }

    public int register_observer(ProcessObserver observer) {
        InputStream _input = null;
        if (!this._is_local()) {
            try {
                OutputStream _output = this._request("register_observer", true);
                ProcessObserverHelper.write(_output, observer);
                _input = this._invoke(_output);
                return ObserverIdHelper.read(_input);
            } catch (ApplicationException ex) {
                throw new UNKNOWN("Unexpected User Exception;" + ex.getId());
            } catch (RemarshalException e) {
                return register_observer(observer);
            } finally {
                this._releaseReply(_input);
            }
        }
        ServantObject _so = this._servant_preinvoke("register_observer", _opsClass);
        if (_so != null) {
            try {
                return ((ProcessRegistryOperations) _so.servant).register_observer(observer);
            } finally {
                this._servant_postinvoke(_so);
            }
        } else {
            return register_observer(observer);
        }
    }

    /**
     * The remote and local paths sit in if and else, because there is no result to return after
     * the remote call.
     */
    public void unregister_observer(int observerId) throws ObserverNotRegistered {
        InputStream _input = null;
        if (!this._is_local()) {
            try {
                OutputStream _output = this._request("unregister_observer", true);
                ObserverIdHelper.write(_output, observerId);
                _input = this._invoke(_output);
            } catch (ApplicationException ex) {
                String _exception_id = ex.getId();
                if (_exception_id.equals(ObserverNotRegisteredHelper.id())) {
                    throw ObserverNotRegisteredHelper.read(ex.getInputStream());
                }
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } catch (RemarshalException e) {
                // Retry by recursion. An ObserverNotRegistered raised by the retry passes on to
                // the caller.
                unregister_observer(observerId);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("unregister_observer", _opsClass);
            if (_so != null) {
                try {
                    ((ProcessRegistryOperations) _so.servant).unregister_observer(observerId);
                } finally {
                    this._servant_postinvoke(_so);
                }
            } else {
                unregister_observer(observerId);
            }
        }
    }

    /**
     * A missing class becomes NoClassDefFoundError while the static fields initialise, so the stub
     * class itself fails to load.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Passed to _servant_preinvoke as the type the local servant must have.
     */
    public static final Class _opsClass = classForName("com.gallerel.corba.IT_IMRAdmin.ProcessRegistryOperations");

    public static final String[] _interfaces = { ProcessRegistryHelper.id() };
}
