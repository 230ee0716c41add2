/*
 * Forwards every Filter operation either to a remote object through the ORB or to a servant in the
 * same process, and returns its result. Each method runs the same loop: when the target is not
 * local it marshals the arguments into a request, invokes it and unmarshals the reply. A
 * RemarshalException restarts the loop, and a user exception is either rethrown as its declared
 * type, matched by repository id, or turned into UNKNOWN. When the target is local, the servant
 * from _servant_preinvoke is cast to FilterOperations and called directly, with
 * _servant_postinvoke paired in a finally block.
 */
package com.gallerel.corba.IT_NotifyFilter;

import org.omg.CORBA.Any;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CosNotification.Property;
import org.omg.CosNotification.PropertySeqHelper;
import org.omg.CosNotification.StructuredEvent;
import org.omg.CosNotification.StructuredEventHelper;
import org.omg.CosNotifyComm.NotifySubscribe;
import org.omg.CosNotifyComm.NotifySubscribeHelper;
import org.omg.CosNotifyFilter.CallbackIDHelper;
import org.omg.CosNotifyFilter.CallbackIDSeqHelper;
import org.omg.CosNotifyFilter.CallbackNotFound;
import org.omg.CosNotifyFilter.CallbackNotFoundHelper;
import org.omg.CosNotifyFilter.ConstraintExp;
import org.omg.CosNotifyFilter.ConstraintExpSeqHelper;
import org.omg.CosNotifyFilter.ConstraintIDSeqHelper;
import org.omg.CosNotifyFilter.ConstraintInfo;
import org.omg.CosNotifyFilter.ConstraintInfoSeqHelper;
import org.omg.CosNotifyFilter.ConstraintNotFound;
import org.omg.CosNotifyFilter.ConstraintNotFoundHelper;
import org.omg.CosNotifyFilter.InvalidConstraint;
import org.omg.CosNotifyFilter.InvalidConstraintHelper;
import org.omg.CosNotifyFilter.UnsupportedFilterableData;
import org.omg.CosNotifyFilter.UnsupportedFilterableDataHelper;

/**
 * Client stub for the Filter interface. Each operation is sent through the ORB,
 * retried when the ORB asks for a remarshal, or handed straight to a colocated servant.
 */
public class _FilterStub
extends ObjectImpl
implements Filter,
org.omg.CosNotifyFilter.Filter {
    /**
     * Holds the resolved FilterOperations class once the _opsClass initializer below has run;
     * nothing else in this class writes it.
     */
    static Class filterOperationsClass = null;
    /**
     * Resolved once, during class initialization: the field above is still null then, so class$
     * loads FilterOperations by name and the result is stored in both fields. If the class cannot
     * be found, class initialization fails with NoClassDefFoundError. Every local call passes this
     * class to _servant_preinvoke as the type the servant must support.
     */
    public static final Class _opsClass = filterOperationsClass == null ?
            (filterOperationsClass = _FilterStub.class$("com.gallerel.corba.IT_NotifyFilter.FilterOperations")) : filterOperationsClass;
    /**
     * Repository ids for the extended interface and for the base CosNotifyFilter interface,
     * matching the two Filter types this stub implements.
     */
    public static final String[] _interfaces = new String[]{"IDL:iona.com/IT_NotifyFilter/Filter:1.0", "IDL:omg.org/CosNotifyFilter/Filter:1.0"};

    /**
     * Returns the shared static array itself rather than a copy, so all stubs report the same ids.
     */
    public String[] _ids() {
        return _interfaces;
    }

    /**
     * Registers a NotifySubscribe callback and returns the int id read back with CallbackIDHelper.
     * No user exceptions are declared, so any ApplicationException becomes UNKNOWN whose message
     * is the prefix plus the id; an id "X" gives "Unexpected User Exception;X".
     */
    public int attach_callback(NotifySubscribe notifySubscribe) {
        // Loops until a reply is returned or an exception escapes; each pass re-decides between
        // the remote and the local path.
        do {
            // Re-checked on every pass, so a call that falls through from a null servant below can
            // take the remote path on the next pass.
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    int callbackId;
                    try {
                        // The true flag asks for a reply, so _invoke waits for the result instead
                        // of sending a oneway request.
                        OutputStream _out = this._request("attach_callback", true);
                        NotifySubscribeHelper.write(_out, notifySubscribe);
                        // Only ApplicationException and RemarshalException are caught here; CORBA
                        // system exceptions raised by _invoke reach the caller unchanged.
                        _in = this._invoke(_out);
                        callbackId = CallbackIDHelper.read(_in);
                    } catch (ApplicationException _ex) {
                        String _id = _ex.getId();
                        throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(_id).toString());
                    }
                    // The return runs inside the outer try, so the finally below still releases
                    // the reply stream before the value leaves the method.
                    return callbackId;
                } catch (RemarshalException _ex) {
                    // Starts a fresh pass with a newly built request; the finally block releases
                    // the earlier reply first.
                    continue;
                } finally {
                    // Runs on every exit from the remote attempt (success, user exception or
                    // remarshal), while _in may still be null if the failure came before a reply
                    // was read.
                    this._releaseReply(_in);
                }
            }
            // Asks the ORB for a colocated servant for this operation that must be an instance of
            // _opsClass.
            ServantObject _so = this._servant_preinvoke("attach_callback", _opsClass);
            // A null result means no usable local servant, so the loop starts over and
            // re-evaluates _is_local.
            if (_so == null) continue;
            // The cast holds because _servant_preinvoke was told to expect _opsClass.
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                int callbackId = filterOperations.attach_callback(notifySubscribe);
                return callbackId;
            } finally {
                // Pairs with _servant_preinvoke on both the normal and the exceptional exit, even
                // when the servant throws.
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Removes the callback with the given id. Only CallbackNotFound is passed through as a typed
     * exception; any other user exception id becomes UNKNOWN.
     */
    public void detach_callback(int callbackId) throws CallbackNotFound {
        do {
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = this._request("detach_callback", true);
                    CallbackIDHelper.write(_out, callbackId);
                    _in = this._invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    // Compares the reply's repository id with the helper's id; only an exact match
                    // is unmarshalled as CallbackNotFound.
                    if (_id.equals(CallbackNotFoundHelper.id())) {
                        // Reads the exception body from the stream carried by the
                        // ApplicationException, which is positioned after the id.
                        throw CallbackNotFoundHelper.read(_ex.getInputStream());
                    }
                    throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(_id).toString());
                } catch (RemarshalException _ex) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            }
            ServantObject _so = this._servant_preinvoke("detach_callback", _opsClass);
            if (_so == null) continue;
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                filterOperations.detach_callback(callbackId);
                return;
            } finally {
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Sends a request with no arguments and reads nothing from the reply; the local path calls the
     * servant's destroy directly.
     */
    public void destroy() {
        do {
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = this._request("destroy", true);
                    _in = this._invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(_id).toString());
                } catch (RemarshalException _ex) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            }
            ServantObject _so = this._servant_preinvoke("destroy", _opsClass);
            if (_so == null) continue;
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                filterOperations.destroy();
                return;
            } finally {
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Returns the ids of all attached callbacks as read by CallbackIDSeqHelper. Here the reply is
     * released in the inner finally, which runs before the outer RemarshalException handler
     * restarts the loop.
     */
    public int[] get_callbacks() {
        do {
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = this._request("get_callbacks", true);
                        _in = this._invoke(_out);
                        // The sequence length comes from the reply stream, so an empty sequence
                        // yields a zero-length array.
                        int[] callbackIds = CallbackIDSeqHelper.read(_in);
                        return callbackIds;
                    } catch (ApplicationException _ex) {
                        String _id = _ex.getId();
                        throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(_id).toString());
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (RemarshalException _ex) {
                    continue;
                }
            }
            ServantObject _so = this._servant_preinvoke("get_callbacks", _opsClass);
            if (_so == null) continue;
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                int[] callbackIds = filterOperations.get_callbacks();
                return callbackIds;
            } finally {
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Asks the filter whether an event carried in an Any matches its constraints. The Any is
     * written with write_any and a single boolean is read back; UnsupportedFilterableData is the
     * one user exception rethrown as itself.
     */
    public boolean match(Any any) throws UnsupportedFilterableData {
        do {
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = this._request("match", true);
                        _out.write_any(any);
                        _in = this._invoke(_out);
                        boolean matched = _in.read_boolean();
                        return matched;
                    } catch (ApplicationException _ex) {
                        String _id = _ex.getId();
                        if (_id.equals(UnsupportedFilterableDataHelper.id())) {
                            throw UnsupportedFilterableDataHelper.read(_ex.getInputStream());
                        }
                        throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(_id).toString());
                    }
                } catch (RemarshalException _ex) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            }
            ServantObject _so = this._servant_preinvoke("match", _opsClass);
            if (_so == null) continue;
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                boolean matched = filterOperations.match(any);
                return matched;
            } finally {
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Same exchange as match, but the event is marshalled as a StructuredEvent through its helper
     * before the boolean reply is read.
     */
    public boolean match_structured(StructuredEvent structuredEvent) throws UnsupportedFilterableData {
        do {
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = this._request("match_structured", true);
                        // Argument order on the wire must match the order in which the server
                        // reads them; this request carries only the one event.
                        StructuredEventHelper.write(_out, structuredEvent);
                        _in = this._invoke(_out);
                        boolean matched = _in.read_boolean();
                        return matched;
                    } catch (ApplicationException _ex) {
                        String _id = _ex.getId();
                        if (_id.equals(UnsupportedFilterableDataHelper.id())) {
                            throw UnsupportedFilterableDataHelper.read(_ex.getInputStream());
                        }
                        throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(_id).toString());
                    }
                } catch (RemarshalException _ex) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            }
            ServantObject _so = this._servant_preinvoke("match_structured", _opsClass);
            if (_so == null) continue;
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                boolean matched = filterOperations.match_structured(structuredEvent);
                return matched;
            } finally {
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Same exchange as match, with the event given as a Property sequence written through
     * PropertySeqHelper.
     */
    public boolean match_typed(Property[] properties) throws UnsupportedFilterableData {
        do {
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = this._request("match_typed", true);
                        PropertySeqHelper.write(_out, properties);
                        _in = this._invoke(_out);
                        boolean matched = _in.read_boolean();
                        return matched;
                    } catch (ApplicationException _ex) {
                        String _id = _ex.getId();
                        if (_id.equals(UnsupportedFilterableDataHelper.id())) {
                            throw UnsupportedFilterableDataHelper.read(_ex.getInputStream());
                        }
                        throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(_id).toString());
                    }
                } catch (RemarshalException _ex) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            }
            ServantObject _so = this._servant_preinvoke("match_typed", _opsClass);
            if (_so == null) continue;
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                boolean matched = filterOperations.match_typed(properties);
                return matched;
            } finally {
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Fetches the ConstraintInfo records for the given constraint ids. The ids go out as one
     * sequence and the reply is a ConstraintInfo sequence; ConstraintNotFound is rethrown as
     * itself.
     */
    public ConstraintInfo[] get_constraints(int[] constraintIds) throws ConstraintNotFound {
        do {
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = this._request("get_constraints", true);
                        ConstraintIDSeqHelper.write(_out, constraintIds);
                        _in = this._invoke(_out);
                        ConstraintInfo[] constraintInfos = ConstraintInfoSeqHelper.read(_in);
                        return constraintInfos;
                    } catch (ApplicationException _ex) {
                        String _id = _ex.getId();
                        if (_id.equals(ConstraintNotFoundHelper.id())) {
                            throw ConstraintNotFoundHelper.read(_ex.getInputStream());
                        }
                        throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(_id).toString());
                    }
                } catch (RemarshalException _ex) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            }
            ServantObject _so = this._servant_preinvoke("get_constraints", _opsClass);
            if (_so == null) continue;
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                ConstraintInfo[] constraintInfos = filterOperations.get_constraints(constraintIds);
                return constraintInfos;
            } finally {
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Fetches every constraint with an argument-free request; the reply is released in the inner
     * finally, before any remarshal restart.
     */
    public ConstraintInfo[] get_all_constraints() {
        do {
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = this._request("get_all_constraints", true);
                        _in = this._invoke(_out);
                        ConstraintInfo[] constraintInfos = ConstraintInfoSeqHelper.read(_in);
                        return constraintInfos;
                    } catch (ApplicationException _ex) {
                        String _id = _ex.getId();
                        throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(_id).toString());
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (RemarshalException _ex) {
                    continue;
                }
            }
            ServantObject _so = this._servant_preinvoke("get_all_constraints", _opsClass);
            if (_so == null) continue;
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                ConstraintInfo[] constraintInfos = filterOperations.get_all_constraints();
                return constraintInfos;
            } finally {
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Updates constraints using two sequences, the constraint ids and the new ConstraintInfo
     * records. Two user exceptions are recognised, InvalidConstraint and then ConstraintNotFound,
     * and any other id becomes UNKNOWN.
     */
    public void modify_constraints(int[] constraintIds, ConstraintInfo[] constraintInfos) throws InvalidConstraint, ConstraintNotFound {
        do {
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = this._request("modify_constraints", true);
                    // The ids are written before the infos; the server unmarshals the two
                    // sequences in this same order, so swapping these lines would misread the
                    // request.
                    ConstraintIDSeqHelper.write(_out, constraintIds);
                    ConstraintInfoSeqHelper.write(_out, constraintInfos);
                    _in = this._invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    // The two ids are tested one after the other; the first match is unmarshalled
                    // and thrown, so the second test is reached only when the first fails.
                    if (_id.equals(InvalidConstraintHelper.id())) {
                        throw InvalidConstraintHelper.read(_ex.getInputStream());
                    }
                    if (_id.equals(ConstraintNotFoundHelper.id())) {
                        throw ConstraintNotFoundHelper.read(_ex.getInputStream());
                    }
                    throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(_id).toString());
                } catch (RemarshalException _ex) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            }
            ServantObject _so = this._servant_preinvoke("modify_constraints", _opsClass);
            if (_so == null) continue;
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                filterOperations.modify_constraints(constraintIds, constraintInfos);
                return;
            } finally {
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Reads the constraint_grammar attribute. The remote request uses the standard "_get_"
     * accessor name, while the local path passes the plain attribute name to _servant_preinvoke.
     */
    public String constraint_grammar() {
        do {
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = this._request("_get_constraint_grammar", true);
                        _in = this._invoke(_out);
                        // The reply holds only the grammar string.
                        String grammar = _in.read_string();
                        return grammar;
                    } catch (ApplicationException _ex) {
                        String _id = _ex.getId();
                        // This UNKNOWN message uses a different prefix, "Unexpected UserException
                        // : ", from the other operations.
                        throw new UNKNOWN(new StringBuffer().append("Unexpected UserException : ").append(_id).toString());
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (RemarshalException _ex) {
                    continue;
                }
            }
            ServantObject _so = this._servant_preinvoke("constraint_grammar", _opsClass);
            if (_so == null) continue;
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                String grammar = filterOperations.constraint_grammar();
                return grammar;
            } finally {
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Adds constraint expressions and returns the ConstraintInfo records read back from the reply;
     * InvalidConstraint is rethrown as itself and any other user exception becomes UNKNOWN.
     */
    public ConstraintInfo[] add_constraints(ConstraintExp[] constraintExps) throws InvalidConstraint {
        do {
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = this._request("add_constraints", true);
                        ConstraintExpSeqHelper.write(_out, constraintExps);
                        _in = this._invoke(_out);
                        ConstraintInfo[] constraintInfos = ConstraintInfoSeqHelper.read(_in);
                        return constraintInfos;
                    } catch (ApplicationException _ex) {
                        String _id = _ex.getId();
                        if (_id.equals(InvalidConstraintHelper.id())) {
                            throw InvalidConstraintHelper.read(_ex.getInputStream());
                        }
                        throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(_id).toString());
                    }
                } catch (RemarshalException _ex) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            }
            ServantObject _so = this._servant_preinvoke("add_constraints", _opsClass);
            if (_so == null) continue;
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                ConstraintInfo[] constraintInfos = filterOperations.add_constraints(constraintExps);
                return constraintInfos;
            } finally {
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Sends an argument-free request and discards the reply; any user exception becomes UNKNOWN.
     */
    public void remove_all_constraints() {
        do {
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = this._request("remove_all_constraints", true);
                    _in = this._invoke(_out);
                    return;
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(_id).toString());
                } catch (RemarshalException _ex) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            }
            ServantObject _so = this._servant_preinvoke("remove_all_constraints", _opsClass);
            if (_so == null) continue;
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                filterOperations.remove_all_constraints();
                return;
            } finally {
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Matches a plain string against the filter, sent with write_string, and returns the boolean
     * reply. _id is declared outside the loop but is only used to build the UNKNOWN message.
     */
    public boolean match_string(String text) {
        String _id;
        do {
            if (!this._is_local()) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = this._request("match_string", true);
                        _out.write_string(text);
                        _in = this._invoke(_out);
                        boolean matched = _in.read_boolean();
                        return matched;
                    } catch (ApplicationException _ex) {
                        _id = _ex.getId();
                        throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(_id).toString());
                    }
                } catch (RemarshalException _ex) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            }
            ServantObject _so = this._servant_preinvoke("match_string", _opsClass);
            if (_so == null) continue;
            FilterOperations filterOperations = (FilterOperations)_so.servant;
            try {
                boolean matched = filterOperations.match_string(text);
                return matched;
            } finally {
                this._servant_postinvoke(_so);
            }
        } while (true);
    }

    /**
     * Loads a class by fully qualified name with Class.forName and turns a ClassNotFoundException
     * into a NoClassDefFoundError that carries the same message. Its only caller here is the
     * _opsClass initializer, so a failure shows up while this stub class is being initialized.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
