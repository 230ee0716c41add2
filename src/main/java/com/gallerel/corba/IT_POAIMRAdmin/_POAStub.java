/*
 * Client-side proxy for a POA administration object. Each public method either marshals its
 * arguments into a request, sends it through the ORB and unmarshals the reply, or, when the target
 * is colocated, calls the servant directly through the POAOperations interface. Every method runs
 * inside a retry loop that starts over when the ORB asks for remarshalling or when a colocated
 * servant cannot be obtained. Attribute getters and setters go out on the wire as _get_ and _set_
 * operations, while the colocated path uses the bare attribute name. Only add turns user
 * exceptions in a reply back into typed exceptions; the other methods report any of them as CORBA
 * UNKNOWN.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

/**
 * Extends ObjectImpl, so every remote call goes through the delegate attached to this instance by
 * _request, _invoke and _releaseReply. The colocated path goes through _servant_preinvoke and
 * _servant_postinvoke instead.
 */
public class _POAStub extends org.omg.CORBA.portable.ObjectImpl implements com.gallerel.corba.IT_POAIMRAdmin.POA {
    /**
     * Runs during class initialization. poaOperationsClass is declared further down without an
     * initializer, so it is still null here. classForName therefore loads POAOperations, and the
     * result is stored in both fields. If the class cannot be found, the NoClassDefFoundError
     * thrown by classForName makes this stub class fail to initialize.
     */
    public static final Class _opsClass = (_POAStub.poaOperationsClass != null) ? _POAStub.poaOperationsClass : (_POAStub.poaOperationsClass = classForName("com.gallerel.corba.IT_POAIMRAdmin.POAOperations"));

    /**
     * Repository IDs this stub claims: the single POA interface, with no base interfaces listed.
     */
    public static final String[] _interfaces = {
        "IDL:iona.com/IT_POAIMRAdmin/POA:1.0"
    };

    @Override
    public String[] _ids() {
        // Returns the static _interfaces array itself, not a copy.
        return _interfaces;
    }
    
    /**
     * Registers a POA on the target and returns a reference to it. Both declared exceptions can
     * come back either as typed user exceptions from a reply or straight from a colocated servant.
     */
    public com.gallerel.corba.IT_POAIMRAdmin.POA add(java.lang.String name, boolean activation_mode, boolean allow_grouping, java.lang.String group_id) throws com.gallerel.corba.IT_POAIMRAdmin.POAAlreadyRegistered, com.gallerel.corba.IT_POAIMRAdmin.ORBNotRegistered {
        // The loop exits only by return or throw. Each pass re-checks whether the target is
        // colocated, so a retry may switch between the remote and local paths.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    // true asks for a reply, which is needed both for the returned reference and
                    // for user exceptions to come back.
                    org.omg.CORBA.portable.OutputStream _os = _request("add", true);
                    // Arguments are written in parameter order: name, activation_mode,
                    // allow_grouping, group_id. The receiver reads them by position, so reordering
                    // these writes would garble the request.
                    _os.write_string(name);
                    _os.write_boolean(activation_mode);
                    _os.write_boolean(allow_grouping);
                    _os.write_string(group_id);
                    // _invoke waits for the reply. A user exception in that reply surfaces as
                    // ApplicationException instead of a return value.
                    _is = _invoke(_os);
                    return POAHelper.read(_is);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    // The ORB asked for the request to be rebuilt, for example after a location
                    // forward. The loop starts over and writes all four arguments again into a
                    // fresh request.
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    // The repository ID of the raised exception decides which helper reads the
                    // exception body from the reply stream.
                    String _id = _ex.getId();
                    if (_id.equals(POAAlreadyRegisteredHelper.id())) {
                        throw POAAlreadyRegisteredHelper.read(_ex.getInputStream());
                    } else if (_id.equals(ORBNotRegisteredHelper.id())) {
                        throw ORBNotRegisteredHelper.read(_ex.getInputStream());
                    } else {
                        // Any other user exception ID is not declared for add, so it is reported
                        // as a system exception carrying that ID in its message.
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    // Runs on every exit from the try, including the continue after a remarshal.
                    // _is is still null if _request or _invoke threw before a reply stream was
                    // returned.
                    _releaseReply(_is);
                }
            } else {
                // Asks the ORB for the colocated servant, expected to implement POAOperations. The
                // operation name is handed to the ORB along with that class.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("add", _opsClass);
                // null means the servant cannot be called directly at the moment. The loop
                // retries, and takes the remote path if _is_local now reports false.
                if (_so == null) {
                    continue;
                }
                com.gallerel.corba.IT_POAIMRAdmin.POAOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POAOperations)_so.servant;
                try {
                    // Exceptions from the servant, including the two declared ones, propagate
                    // unchanged. They skip the ID-based mapping done on the remote path.
                    return _self.add(name, activation_mode, allow_grouping, group_id);
                } finally {
                // Pairs with the successful preinvoke above and runs even when the servant throws.
                _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Attribute getter. On the wire it is the _get_allow_dynamic_registration operation.
     */
    public boolean allow_dynamic_registration() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    // With no arguments, the request stream goes straight into _invoke.
                    _is = _invoke(_request("_get_allow_dynamic_registration", true));
                    return _is.read_boolean();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _id = _ex.getId();
                    // The attribute declares no user exceptions, so any ApplicationException is
                    // reported as UNKNOWN. The message text uses a different format from the one
                    // produced by the operations such as add and children.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                // The colocated path uses the bare attribute name, not the _get_ form sent on the
                // wire.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("allow_dynamic_registration", _opsClass);
                if (_so == null) {
                    continue;
                }
                com.gallerel.corba.IT_POAIMRAdmin.POAOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POAOperations)_so.servant;
                try {
                    return _self.allow_dynamic_registration();
                } finally {
                _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Attribute setter, sent on the wire as _set_allow_dynamic_registration with the new value as
     * its only argument.
     */
    public void allow_dynamic_registration(boolean newValue) {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _os = _request("_set_allow_dynamic_registration", true);
                    _os.write_boolean(newValue);
                    // The reply carries no data. _is is kept only so the finally block can release
                    // the reply.
                    _is = _invoke(_os);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                // Same name as the getter, because getter and setter share the bare attribute name
                // on the colocated path.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("allow_dynamic_registration", _opsClass);
                if (_so == null) {
                    continue;
                }
                com.gallerel.corba.IT_POAIMRAdmin.POAOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POAOperations)_so.servant;
                try {
                    _self.allow_dynamic_registration(newValue);
                } finally {
                _servant_postinvoke(_so);
                }
                // Leaves the while loop once the servant call has completed. Without it the loop
                // would call the setter again.
                return;
            }
        }
    }

    /**
     * children is an operation, not an attribute, so its wire name has no _get_ prefix.
     * POAListHelper reads the reply as an array of POA references.
     */
    public com.gallerel.corba.IT_POAIMRAdmin.POA[] children() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    _is = _invoke(_request("children", true));
                    return POAListHelper.read(_is);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("children", _opsClass);
                if (_so == null) {
                    continue;
                }
                com.gallerel.corba.IT_POAIMRAdmin.POAOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POAOperations)_so.servant;
                try {
                    return _self.children();
                } finally {
                _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Used only to initialize _opsClass. It turns the checked ClassNotFoundException into an Error
     * so it can be called from a static field initializer.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends no arguments and reads nothing from the reply. Because a reply is still requested,
     * system exceptions raised on the target reach the caller.
     */
    public void destroy() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    _is = _invoke(_request("destroy", true));
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("destroy", _opsClass);
                if (_so == null) {
                    continue;
                }
                com.gallerel.corba.IT_POAIMRAdmin.POAOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POAOperations)_so.servant;
                try {
                    _self.destroy();
                } finally {
                _servant_postinvoke(_so);
                }
                // Ends the retry loop after the colocated destroy call completes.
                return;
            }
        }
    }

    /**
     * Wire name _get_full_name. FullyQualifiedNameHelper reads the reply as a string array.
     */
    public java.lang.String[] full_name() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    _is = _invoke(_request("_get_full_name", true));
                    return FullyQualifiedNameHelper.read(_is);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("full_name", _opsClass);
                if (_so == null) {
                    continue;
                }
                com.gallerel.corba.IT_POAIMRAdmin.POAOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POAOperations)_so.servant;
                try {
                    return _self.full_name();
                } finally {
                _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Wire name _get_id. POAIdHelper reads the identifier from the reply as raw bytes.
     */
    public byte[] id() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    _is = _invoke(_request("_get_id", true));
                    return POAIdHelper.read(_is);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("id", _opsClass);
                if (_so == null) {
                    continue;
                }
                com.gallerel.corba.IT_POAIMRAdmin.POAOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POAOperations)_so.servant;
                try {
                    return _self.id();
                } finally {
                _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Unlike add, lookup declares no user exceptions, so any ApplicationException from the target
     * becomes UNKNOWN.
     */
    public com.gallerel.corba.IT_POAIMRAdmin.POA lookup(java.lang.String name) {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _os = _request("lookup", true);
                    // The name is the only argument. A remarshal retry writes it again into a new
                    // request.
                    _os.write_string(name);
                    _is = _invoke(_os);
                    return POAHelper.read(_is);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("lookup", _opsClass);
                if (_so == null) {
                    continue;
                }
                com.gallerel.corba.IT_POAIMRAdmin.POAOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POAOperations)_so.servant;
                try {
                    return _self.lookup(name);
                } finally {
                _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Wire name _get_name. The reply holds a single string.
     */
    public java.lang.String name() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    _is = _invoke(_request("_get_name", true));
                    return _is.read_string();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("name", _opsClass);
                if (_so == null) {
                    continue;
                }
                com.gallerel.corba.IT_POAIMRAdmin.POAOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POAOperations)_so.servant;
                try {
                    return _self.name();
                } finally {
                _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Wire name _get_orb_name. The colocated path uses orb_name, the same name as the setter.
     */
    public java.lang.String orb_name() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    _is = _invoke(_request("_get_orb_name", true));
                    return _is.read_string();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("orb_name", _opsClass);
                if (_so == null) {
                    continue;
                }
                com.gallerel.corba.IT_POAIMRAdmin.POAOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POAOperations)_so.servant;
                try {
                    return _self.orb_name();
                } finally {
                _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Setter paired with the getter above, sent on the wire as _set_orb_name.
     */
    public void orb_name(java.lang.String newValue) {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _os = _request("_set_orb_name", true);
                    _os.write_string(newValue);
                    _is = _invoke(_os);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                // Shares the getter's colocated name, since only the wire form carries the _set_
                // prefix.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("orb_name", _opsClass);
                if (_so == null) {
                    continue;
                }
                com.gallerel.corba.IT_POAIMRAdmin.POAOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POAOperations)_so.servant;
                try {
                    _self.orb_name(newValue);
                } finally {
                _servant_postinvoke(_so);
                }
                // Ends the retry loop once the colocated setter has run.
                return;
            }
        }
    }

    /**
     * parent is an operation, not an attribute, so no _get_ prefix is used. The reply is read as a
     * single POA reference.
     */
    public com.gallerel.corba.IT_POAIMRAdmin.POA parent() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    _is = _invoke(_request("parent", true));
                    return POAHelper.read(_is);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("parent", _opsClass);
                if (_so == null) {
                    continue;
                }
                com.gallerel.corba.IT_POAIMRAdmin.POAOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POAOperations)_so.servant;
                try {
                    return _self.parent();
                } finally {
                _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Wire name _get_persistent. The reply holds a single boolean.
     */
    public boolean persistent() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    _is = _invoke(_request("_get_persistent", true));
                    return _is.read_boolean();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("persistent", _opsClass);
                if (_so == null) {
                    continue;
                }
                com.gallerel.corba.IT_POAIMRAdmin.POAOperations _self = (com.gallerel.corba.IT_POAIMRAdmin.POAOperations)_so.servant;
                try {
                    return _self.persistent();
                } finally {
                _servant_postinvoke(_so);
                }
            }
        }
    }
    /**
     * Cache for the operations class. It has no initializer, so the assignment made while
     * _opsClass is initialized is not overwritten later in class initialization.
     */
    static Class poaOperationsClass;

}
