/*
 * Client-side proxy that sends ORB registry calls either across the wire or straight to a servant
 * in the same process. Each operation first checks _is_local(). When that is false, it builds a
 * request named after the operation, writes the arguments, invokes it and decodes the typed reply.
 * Declared user exceptions are mapped by repository id, and the whole call is retried on a
 * remarshal signal. When local, it borrows the servant through _servant_preinvoke, checked against
 * _opsClass, calls it directly and always returns it in _servant_postinvoke. A null servant makes
 * the method call itself again, which repeats the locality check.
 */
package com.gallerel.corba.IT_IMRAdmin;

import com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExists;
import com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExistsHelper;
import com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegistered;
import com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegisteredHelper;
import com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessNotExist;
import com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessNotExistHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ORBRegistryStub extends ObjectImpl implements ORBRegistry {

    /**
     * Returns the static repository id array itself, not a copy; ObjectImpl relies on this list
     * for its _is_a type checks.
     */
    public String[] _ids() {
        return _interfaces;
    }

    public ORB add(String orb_name, Process pid) throws ORBAlreadyExists, ProcessNotExist {
        OutputStream _output = null;
        InputStream _input = null;
        // Every path inside this branch either returns or throws, so the local-servant code below
        // runs only when _is_local() is true.
        if (!this._is_local()) {
            try {
                // The flag true asks for a reply, and the operation name must match the one the
                // server dispatches on.
                OutputStream _output2 = this._request("add", true);
                // Arguments go out in the order the server reads them: name first, then process;
                // swapping these writes would break decoding.
                _output2.write_string(orb_name);
                ProcessHelper.write(_output2, pid);
                _output = _output2;
                // If _invoke throws, _input is still null, so the finally block may pass a null
                // reply to _releaseReply.
                _input = this._invoke(_output);
                ORB _return = ORBHelper.read(_input);
                return _return;
            } catch (ApplicationException ex) {
                // A user exception arrives as its repository id plus an unread stream; the id
                // picks which helper decodes the body into the typed exception.
                String _exception_id = ex.getId();
                if (_exception_id.equals(ORBAlreadyExistsHelper.id())) {
                    throw ORBAlreadyExistsHelper.read(ex.getInputStream());
                }
                if (_exception_id.equals(ProcessNotExistHelper.id())) {
                    throw ProcessNotExistHelper.read(ex.getInputStream());
                }
                // Any id not declared for add becomes a system exception, with the received id
                // placed after the semicolon in the message.
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } catch (RemarshalException e) {
                // The ORB asked for the request to be sent again; the recursive call rebuilds it
                // from scratch, including the locality check.
                return add(orb_name, pid);
            } finally {
                this._releaseReply(_input);
            }
        }
        // Passing _opsClass lets the ORB confirm the servant implements the operations interface
        // before handing it out.
        ServantObject _so = this._servant_preinvoke("add", _opsClass);
        if (_so != null) {
            try {
                ORBRegistryOperations _localServant = (ORBRegistryOperations) _so.servant;
                return _localServant.add(orb_name, pid);
            } finally {
                // Runs even when the servant throws ORBAlreadyExists or ProcessNotExist, so the
                // borrowed servant is always released.
                this._servant_postinvoke(_so);
            }
        } else {
            // A null ServantObject means the servant can't be used in-process right now; recursing
            // re-runs _is_local(), which may then choose the remote path.
            return add(orb_name, pid);
        }
    }

    public ORB find(String orb_name) {
        OutputStream _output = null;
        InputStream _input = null;
        if (!this._is_local()) {
            try {
                OutputStream _output2 = this._request("find", true);
                _output2.write_string(orb_name);
                _output = _output2;
                _input = this._invoke(_output);
                ORB _return = ORBHelper.read(_input);
                return _return;
            } catch (ApplicationException ex) {
                String _exception_id = ex.getId();
                // find declares no user exceptions, so every ApplicationException here is reported
                // as UNKNOWN.
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } catch (RemarshalException e) {
                return find(orb_name);
            } finally {
                this._releaseReply(_input);
            }
        }
        ServantObject _so = this._servant_preinvoke("find", _opsClass);
        if (_so != null) {
            try {
                ORBRegistryOperations _localServant = (ORBRegistryOperations) _so.servant;
                return _localServant.find(orb_name);
            } finally {
                this._servant_postinvoke(_so);
            }
        } else {
            return find(orb_name);
        }
    }

    public ORB[] list() {
        OutputStream _output = null;
        InputStream _input = null;
        if (!this._is_local()) {
            try {
                OutputStream _output2 = this._request("list", true);
                _output = _output2;
                _input = this._invoke(_output);
                // The reply is a whole sequence decoded by ORBListHelper; its length comes from
                // the stream, not from any local state.
                ORB[] _return = ORBListHelper.read(_input);
                return _return;
            } catch (ApplicationException ex) {
                String _exception_id = ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } catch (RemarshalException e) {
                return list();
            } finally {
                this._releaseReply(_input);
            }
        }
        ServantObject _so = this._servant_preinvoke("list", _opsClass);
        if (_so != null) {
            try {
                ORBRegistryOperations _localServant = (ORBRegistryOperations) _so.servant;
                return _localServant.list();
            } finally {
                this._servant_postinvoke(_so);
            }
        } else {
            return list();
        }
    }

    public ORB[] list_by_process(Process pid) {
        OutputStream _output = null;
        InputStream _input = null;
        if (!this._is_local()) {
            try {
                OutputStream _output2 = this._request("list_by_process", true);
                // The process is the only argument and is marshalled by ProcessHelper, matching
                // how add sends it.
                ProcessHelper.write(_output2, pid);
                _output = _output2;
                _input = this._invoke(_output);
                ORB[] _return = ORBListHelper.read(_input);
                return _return;
            } catch (ApplicationException ex) {
                String _exception_id = ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } catch (RemarshalException e) {
                return list_by_process(pid);
            } finally {
                this._releaseReply(_input);
            }
        }
        ServantObject _so = this._servant_preinvoke("list_by_process", _opsClass);
        if (_so != null) {
            try {
                ORBRegistryOperations _localServant = (ORBRegistryOperations) _so.servant;
                return _localServant.list_by_process(pid);
            } finally {
                this._servant_postinvoke(_so);
            }
        } else {
            return list_by_process(pid);
        }
    }

    public int number_of_entries() {
        OutputStream _output = null;
        InputStream _input = null;
        if (!this._is_local()) {
            try {
                OutputStream _output2 = this._request("number_of_entries", true);
                _output = _output2;
                _input = this._invoke(_output);
                // read_ulong puts an unsigned 32-bit count into a signed int, so counts above
                // 2147483647 come back negative; for example, 4294967295 reads as -1.
                int _return = _input.read_ulong();
                return _return;
            } catch (ApplicationException ex) {
                String _exception_id = ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } catch (RemarshalException e) {
                return number_of_entries();
            } finally {
                this._releaseReply(_input);
            }
        }
        ServantObject _so = this._servant_preinvoke("number_of_entries", _opsClass);
        if (_so != null) {
            try {
                ORBRegistryOperations _localServant = (ORBRegistryOperations) _so.servant;
                return _localServant.number_of_entries();
            } finally {
                this._servant_postinvoke(_so);
            }
        } else {
            return number_of_entries();
        }
    }

    public int register_observer(ORBObserver observer) {
        OutputStream _output = null;
        InputStream _input = null;
        if (!this._is_local()) {
            try {
                OutputStream _output2 = this._request("register_observer", true);
                ORBObserverHelper.write(_output2, observer);
                _output = _output2;
                _input = this._invoke(_output);
                // The id decoded here is the value a caller later passes to unregister_observer to
                // remove this observer.
                int _return = ObserverIdHelper.read(_input);
                return _return;
            } catch (ApplicationException ex) {
                String _exception_id = ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } catch (RemarshalException e) {
                return register_observer(observer);
            } finally {
                this._releaseReply(_input);
            }
        }
        ServantObject _so = this._servant_preinvoke("register_observer", _opsClass);
        if (_so != null) {
            try {
                ORBRegistryOperations _localServant = (ORBRegistryOperations) _so.servant;
                return _localServant.register_observer(observer);
            } finally {
                this._servant_postinvoke(_so);
            }
        } else {
            return register_observer(observer);
        }
    }

    /**
     * Being void, this method can't rely on return statements to end the remote branch, so the
     * local path sits in an explicit else.
     */
    public void unregister_observer(int observerId) throws ObserverNotRegistered {
        OutputStream _output = null;
        InputStream _input = null;
        if (!this._is_local()) {
            try {
                OutputStream _output2 = this._request("unregister_observer", true);
                ObserverIdHelper.write(_output2, observerId);
                _output = _output2;
                // No reply body is read; success is simply _invoke returning without an exception.
                _input = this._invoke(_output);
            } catch (ApplicationException ex) {
                String _exception_id = ex.getId();
                // ObserverNotRegistered is the only user exception mapped here; any other id
                // becomes UNKNOWN.
                if (_exception_id.equals(ObserverNotRegisteredHelper.id())) {
                    throw ObserverNotRegisteredHelper.read(ex.getInputStream());
                }
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } catch (RemarshalException e) {
                // The retry runs inside the try, so the finally block still releases this
                // attempt's reply, which is null here, after the nested call finishes.
                unregister_observer(observerId);
            } finally {
                this._releaseReply(_input);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("unregister_observer", _opsClass);
            if (_so != null) {
                try {
                    ORBRegistryOperations _localServant = (ORBRegistryOperations) _so.servant;
                    _localServant.unregister_observer(observerId);
                } finally {
                    this._servant_postinvoke(_so);
                }
            } else {
                // Same fallback as the other methods: with no servant available, the call starts
                // over and re-checks locality.
                unregister_observer(observerId);
            }
        }
    }

    /**
     * ClassNotFoundException is checked and can't escape a static field initializer, so it is
     * rethrown as NoClassDefFoundError with the same message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Package-visible cache for the operations class; it starts as null until the initializer
     * below fills it.
     */
    static Class opsClassCache;

    /**
     * The cache field is declared first and still holds its default null when this initializer
     * runs, so class initialization loads the interface by name and stores it in the cache.
     */
    public static final Class _opsClass = opsClassCache != null ? opsClassCache : (opsClassCache = classForName("com.gallerel.corba.IT_IMRAdmin.ORBRegistryOperations"));

    /**
     * Holds the single repository id this proxy reports through _ids().
     */
    public static final String[] _interfaces = { "IDL:iona.com/IT_IMRAdmin/ORBRegistry:1.0" };
}
