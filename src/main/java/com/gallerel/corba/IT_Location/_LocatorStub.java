/*
 * Client-side proxy for Locator, created by LocatorHelper.narrow with the delegate of the narrowed
 * reference. Each operation asks the delegate whether the target is in this process. If it is not,
 * the operation marshals a request, invokes it, reads the reply and releases it. If it is, the
 * operation fetches the servant through _servant_preinvoke and calls it directly. Every method
 * runs inside a loop that retries on RemarshalException or on a null servant, and maps undeclared
 * user exceptions to UNKNOWN.
 */
package com.gallerel.corba.IT_Location;

import com.gallerel.corba.IT_Location.LocatorPackage.InvalidName;
import com.gallerel.corba.IT_Location.LocatorPackage.InvalidNameHelper;
import com.gallerel.corba.IT_Location.LocatorPackage.ServiceNameHelper;
import com.gallerel.corba.IT_Location.LocatorPackage.ServiceNameListHelper;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;

public class _LocatorStub extends ObjectImpl implements Locator {

    /**
     * Backing value for _opsClass; it is read only while _opsClass is initialised, so the lookup
     * happens once when the class loads.
     */
    static Class locatorOperationsClass;
    /**
     * Passed to _servant_preinvoke as the type a local servant must implement, so the later cast
     * to LocatorOperations holds.
     */
    public static final Class _opsClass = (locatorOperationsClass == null ? (_LocatorStub.locatorOperationsClass = classForName("com.gallerel.corba.IT_Location.LocatorOperations")) : locatorOperationsClass);

    /**
     * The one repository id this stub reports; it matches LocatorHelper.id(), so narrow and _ids
     * agree.
     */
    public static final String[] _interfaces = { "IDL:iona.com/IT_Location/Locator:1.0" };

    /**
     * Returns the shared static array itself, not a copy.
     */
    public String[] _ids() {
        return _interfaces;
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError. Being an Error, it
     * propagates straight out of static initialisation.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Reads the domain_name attribute. On the wire the operation is "_get_domain_name", the CORBA
     * name for an attribute getter, while the local path calls domain_name() on the servant.
     */
    public String domain_name() {
        // Stays null if _invoke throws, and that null is what the finally block hands to
        // _releaseReply.
        InputStream _input_ = null;
        // Only a RemarshalException or a null local servant lets the loop run again; every other
        // path returns or throws.
        while (true) {
            if (!_is_local()) {
                try {
                    try {
                        // true marks the request as expecting a reply, so _invoke blocks until the
                        // result or an exception arrives.
                        org.omg.CORBA.portable.OutputStream _os = _request("_get_domain_name", true);
                        _input_ = _invoke(_os);
                        String _result = _input_.read_string();
                        return _result;
                    } finally {
                        _releaseReply(_input_);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _remarshal) {
                    // Do nothing
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    // The operation declares no user exceptions, so any ApplicationException is
                    // turned into the system exception UNKNOWN carrying the reported id.
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _exception_id);
                }
            } else {
                // A null result means the servant cannot be used locally right now. The loop then
                // starts over and asks _is_local again.
                org.omg.CORBA.portable.ServantObject _so_ = _servant_preinvoke("domain_name", _opsClass);
                if (_so_ != null) {
                    try {
                        LocatorOperations _self = (LocatorOperations) _so_.servant;
                        String _result = _self.domain_name();
                        return _result;
                    } finally {
                        // Runs even when the servant throws, releasing what _servant_preinvoke
                        // acquired; each successful preinvoke needs exactly one postinvoke.
                        _servant_postinvoke(_so_);
                    }
                }
            }
        }
    }

    /**
     * Attribute getter sent as "_get_host"; it follows the same remote, local and retry steps as
     * domain_name.
     */
    public String host() {
        InputStream _input_ = null;
        while (true) {
            if (!_is_local()) {
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("_get_host", true);
                        _input_ = _invoke(_os);
                        String _result = _input_.read_string();
                        return _result;
                    } finally {
                        _releaseReply(_input_);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _remarshal) {
                    // Do nothing
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _exception_id);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so_ = _servant_preinvoke("host", _opsClass);
                if (_so_ != null) {
                    try {
                        LocatorOperations _self = (LocatorOperations) _so_.servant;
                        String _result = _self.host();
                        return _result;
                    } finally {
                        _servant_postinvoke(_so_);
                    }
                }
            }
        }
    }

    /**
     * A real operation rather than an attribute, so its wire name is "list_services" without a
     * prefix.
     */
    public String[] list_services() {
        InputStream _input_ = null;
        while (true) {
            if (!_is_local()) {
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("list_services", true);
                        _input_ = _invoke(_os);
                        // The reply body is a sequence of service names decoded by
                        // ServiceNameListHelper.
                        String[] _result = ServiceNameListHelper.read(_input_);
                        return _result;
                    } finally {
                        _releaseReply(_input_);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _remarshal) {
                    // Do nothing
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _exception_id);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so_ = _servant_preinvoke("list_services", _opsClass);
                if (_so_ != null) {
                    try {
                        LocatorOperations _self = (LocatorOperations) _so_.servant;
                        // The local path skips marshaling and returns whatever array the servant
                        // returns.
                        String[] _result = _self.list_services();
                        return _result;
                    } finally {
                        _servant_postinvoke(_so_);
                    }
                }
            }
        }
    }

    /**
     * Attribute getter sent as "_get_name"; the local path calls name() on the servant.
     */
    public String name() {
        InputStream _input_ = null;
        while (true) {
            if (!_is_local()) {
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("_get_name", true);
                        _input_ = _invoke(_os);
                        String _result = _input_.read_string();
                        return _result;
                    } finally {
                        _releaseReply(_input_);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _remarshal) {
                    // Do nothing
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _exception_id);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so_ = _servant_preinvoke("name", _opsClass);
                if (_so_ != null) {
                    try {
                        LocatorOperations _self = (LocatorOperations) _so_.servant;
                        String _result = _self.name();
                        return _result;
                    } finally {
                        _servant_postinvoke(_so_);
                    }
                }
            }
        }
    }

    /**
     * The only operation with a declared user exception. A remote InvalidName is rebuilt from the
     * reply and rethrown; a local one propagates straight from the servant call.
     */
    public org.omg.CORBA.Object resolve_service(String name) throws InvalidName {
        InputStream _input_ = null;
        while (true) {
            if (!_is_local()) {
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("resolve_service", true);
                        // Arguments must be written between _request and _invoke; writing them
                        // after _invoke would send a request without the name.
                        ServiceNameHelper.write(_os, name);
                        _input_ = _invoke(_os);
                        // The result is an untyped object reference; callers narrow it with the
                        // helper of the service they asked for.
                        org.omg.CORBA.Object _result = _input_.read_Object();
                        return _result;
                    } finally {
                        _releaseReply(_input_);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _remarshal) {
                    // Do nothing
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    // Compares the exception's repository id with InvalidName's; only an exact
                    // match is decoded from the exception stream, and any other id becomes
                    // UNKNOWN.
                    if (_exception_id.equals(InvalidNameHelper.id())) {
                        throw InvalidNameHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so_ = _servant_preinvoke("resolve_service", _opsClass);
                if (_so_ != null) {
                    try {
                        LocatorOperations _self = (LocatorOperations) _so_.servant;
                        org.omg.CORBA.Object _result = _self.resolve_service(name);
                        return _result;
                    } finally {
                        _servant_postinvoke(_so_);
                    }
                }
            }
        }
    }

    /**
     * Still sent with a reply expected, so _invoke waits and any system exception from the target
     * reaches the caller, although the reply carries no data.
     */
    public void shutdown_complete(boolean with_activate) {
        InputStream _input_ = null;
        while (true) {
            if (!_is_local()) {
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("shutdown_complete", true);
                        // The single boolean argument, written before invoking just as in
                        // resolve_service.
                        _os.write_boolean(with_activate);
                        _input_ = _invoke(_os);
                        // Nothing is read from the reply; the finally block still releases it
                        // before the method returns.
                        return;
                    } finally {
                        _releaseReply(_input_);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _remarshal) {
                    // Do nothing
                } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _exception_id);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so_ = _servant_preinvoke("shutdown_complete", _opsClass);
                if (_so_ != null) {
                    try {
                        LocatorOperations _self = (LocatorOperations) _so_.servant;
                        // A void call, so the local path returns as soon as the servant finishes,
                        // and postinvoke runs on the way out.
                        _self.shutdown_complete(with_activate);
                        return;
                    } finally {
                        _servant_postinvoke(_so_);
                    }
                }
            }
        }
    }
}
