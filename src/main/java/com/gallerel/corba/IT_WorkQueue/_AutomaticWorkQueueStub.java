/*
 * A client-side proxy that turns calls on the automatic work queue interface into ORB requests, or
 * into direct calls on a servant in the same process. Each operation runs the same loop. When
 * _is_local() is false, it marshals the arguments into a request stream, invokes it, unmarshals
 * any result and releases the reply. When _is_local() is true, it asks _servant_preinvoke for a
 * servant of the type held in _opsClass, calls that servant, and pairs the call with
 * _servant_postinvoke in a finally block. A RemarshalException or a null servant restarts the
 * loop, so the local or remote choice is made again on the next pass, and a user exception in a
 * reply is rethrown as the unchecked UNKNOWN carrying its repository ID.
 */
package com.gallerel.corba.IT_WorkQueue;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * ObjectImpl forwards _request, _invoke, _is_local and the servant pre/post calls to its delegate,
 * so this stub keeps no per-object state of its own beyond that delegate.
 */
public class _AutomaticWorkQueueStub extends ObjectImpl implements com.gallerel.corba.IT_WorkQueue.AutomaticWorkQueue, com.gallerel.corba.IT_WorkQueue.WorkQueue {
    /**
     * Static initializers run in textual order, so operationsClassCache is still null here; class$
     * loads the operations interface by name, the result is stored in the cache, and the same
     * Class is used as the expected servant type by every local call.
     */
    public static final Class _opsClass = _AutomaticWorkQueueStub.operationsClassCache != null ? _AutomaticWorkQueueStub.operationsClassCache : (_AutomaticWorkQueueStub.operationsClassCache = class$("com.gallerel.corba.IT_WorkQueue.AutomaticWorkQueueOperations"));
    /**
     * Two repository IDs, the AutomaticWorkQueue one first and its WorkQueue base second, matching
     * the two interfaces the class implements.
     */
    public static final String[] _interfaces = { "IDL:iona.com/IT_WorkQueue/AutomaticWorkQueue:1.0", "IDL:iona.com/IT_WorkQueue/WorkQueue:1.0" };
    /**
     * It is filled once by the _opsClass initializer above and only read there.
     */
    static Class operationsClassCache;
    
    @Override
	public String[] _ids() {
        // The shared static array itself is returned, so every stub of this class hands out the
        // same instance and a caller must not modify it.
        return _AutomaticWorkQueueStub._interfaces;
    }
    
    @Override
	public boolean activate() {
        // The loop only exits by return or throw. A RemarshalException or a null servant from
        // preinvoke falls through to the next pass.
        while (true) {
            // _is_local is checked on every pass, so a call that started down the local path can
            // end up remote after a retry, and the reverse.
            if (!this._is_local()) {
                Object $servant = null;
                InputStream _is = null;
                try {
                    // The operation name must match the IDL operation exactly, and true asks for a
                    // reply, because the caller needs the boolean result.
                    final OutputStream _os = this._request("activate", true);
                    // _invoke sends the request and blocks for the reply. It throws
                    // RemarshalException when the ORB wants the request rebuilt, and
                    // ApplicationException when the reply carries a user exception.
                    _is = this._invoke(_os);
                    // The reply body is a single IDL boolean, so one read consumes all of it.
                    final boolean _ret = _is.read_boolean();
                    return _ret;
                }
                catch (RemarshalException ex) {}
                catch (ApplicationException _ax) {
                    // No user exceptions are expected for this operation, so any exception the
                    // server reports is kept only as its ID inside the system exception's message.
                    final String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally {
                    // Runs on return, on retry and on throw alike, handing the reply stream back
                    // to the ORB before the next pass or exit.
                    this._releaseReply(_is);
                }
            }
            else {
                // The operation name and the expected servant class let the ORB check that a
                // colocated servant really implements the operations interface.
                final ServantObject _so = this._servant_preinvoke("activate", _AutomaticWorkQueueStub._opsClass);
                // A null servant means the ORB declined the local call, so the loop re-evaluates
                // _is_local and may then take the remote path.
                if (_so == null) {
                    continue;
                }
                // The cast holds because _servant_preinvoke was given _opsClass as the required
                // type.
                AutomaticWorkQueueOperations _localServant = (AutomaticWorkQueueOperations)_so.servant;
                boolean _ret2;
                try {
                    _ret2 = _localServant.activate();
                }
                finally {
                    // Must pair with the successful preinvoke even if the servant throws; skipping
                    // it would leave the ORB's per-call state open.
                    this._servant_postinvoke(_so);
                }
                return _ret2;
            }
        }
    }
    
    /**
     * Resolves a class by name with Class.forName and turns the checked ClassNotFoundException
     * into an Error, so it can be called from a static field initializer.
     */
    static Class class$(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            // Thrown during class initialization, this makes the stub class itself unusable, and
            // later uses fail with NoClassDefFoundError.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * A read-only attribute: on the wire the getter is the operation "_get_count", while the local
     * path passes the plain name "count".
     */
    @Override
	public int count() {
        while (true) {
            if (!this._is_local()) {
                Object $servant = null;
                InputStream _is = null;
                try {
                    final OutputStream _os = this._request("_get_count", true);
                    _is = this._invoke(_os);
                    // The IDL unsigned long lands in a signed Java int, so a count above
                    // 2147483647 comes back negative; for example, 4294967295 reads as -1.
                    final int _ret = _is.read_ulong();
                    return _ret;
                }
                catch (RemarshalException ex) {}
                catch (ApplicationException _ax) {
                    final String _id = _ax.getId();
                    // Attribute accessors use this message wording, while operations use the
                    // "Unexpected User Exception;" form.
                    throw new UNKNOWN("Unexpected UserException : " + _id);
                }
                finally {
                    this._releaseReply(_is);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("count", _AutomaticWorkQueueStub._opsClass);
                if (_so == null) {
                    continue;
                }
                AutomaticWorkQueueOperations _localServant = (AutomaticWorkQueueOperations)_so.servant;
                int _ret2;
                try {
                    _ret2 = _localServant.count();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                return _ret2;
            }
        }
    }
    
    /**
     * Same shape as activate: no arguments, with a boolean read from the reply or returned by the
     * servant.
     */
    @Override
	public boolean deactivate() {
        while (true) {
            if (!this._is_local()) {
                Object $servant = null;
                InputStream _is = null;
                try {
                    final OutputStream _os = this._request("deactivate", true);
                    _is = this._invoke(_os);
                    final boolean _ret = _is.read_boolean();
                    return _ret;
                }
                catch (RemarshalException ex) {}
                catch (ApplicationException _ax) {
                    final String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally {
                    this._releaseReply(_is);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("deactivate", _AutomaticWorkQueueStub._opsClass);
                if (_so == null) {
                    continue;
                }
                AutomaticWorkQueueOperations _localServant = (AutomaticWorkQueueOperations)_so.servant;
                boolean _ret2;
                try {
                    _ret2 = _localServant.deactivate();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                return _ret2;
            }
        }
    }
    
    /**
     * Arguments are written in IDL order, the work item and then the priority, and the server
     * reads them in the same order, so swapping these writes would corrupt the request.
     */
    @Override
	public boolean enqueue(final WorkItem wi, final int priority) {
        while (true) {
            if (!this._is_local()) {
                Object $servant = null;
                InputStream _is = null;
                try {
                    final OutputStream _os = this._request("enqueue", true);
                    // The helper serialises the WorkItem into the request stream; on the remote
                    // path the server works on that copy, not on the caller's object.
                    WorkItemHelper.write(_os, wi);
                    // The priority goes out as a signed 32-bit IDL long.
                    _os.write_long(priority);
                    _is = this._invoke(_os);
                    final boolean _ret = _is.read_boolean();
                    return _ret;
                }
                catch (RemarshalException ex) {}
                catch (ApplicationException _ax) {
                    final String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally {
                    this._releaseReply(_is);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("enqueue", _AutomaticWorkQueueStub._opsClass);
                if (_so == null) {
                    continue;
                }
                AutomaticWorkQueueOperations _localServant = (AutomaticWorkQueueOperations)_so.servant;
                boolean _ret2;
                try {
                    // On the local path the same WorkItem reference is handed straight to the
                    // servant without marshalling, so the servant sees the caller's object.
                    _ret2 = _localServant.enqueue(wi, priority);
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                return _ret2;
            }
        }
    }
    
    /**
     * A void operation: the loop retries explicitly on RemarshalException and leaves through the
     * break after either branch completes.
     */
    @Override
	public void flush() {
        while (true) {
            if (!this._is_local()) {
                Object $servant = null;
                InputStream _is = null;
                try {
                    final OutputStream _os = this._request("flush", true);
                    // There is no result to read, but the reply stream is still obtained so that
                    // the finally block can release it.
                    _is = this._invoke(_os);
                }
                catch (RemarshalException ex) {
                    // The continue skips the break below, so the request is rebuilt and sent
                    // again.
                    continue;
                }
                catch (ApplicationException _ax) {
                    final String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally {
                    this._releaseReply(_is);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("flush", _AutomaticWorkQueueStub._opsClass);
                if (_so == null) {
                    continue;
                }
                AutomaticWorkQueueOperations _localServant = (AutomaticWorkQueueOperations)_so.servant;
                try {
                    _localServant.flush();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
            // Only reached after a completed remote invoke or local call, because every retry path
            // uses continue.
            break;
        }
    }
    
    /**
     * The wire name "_get_high_water_mark" is the IDL getter, and the value is read as a signed
     * IDL long, unlike count.
     */
    @Override
	public int high_water_mark() {
        while (true) {
            if (!this._is_local()) {
                Object $servant = null;
                InputStream _is = null;
                try {
                    final OutputStream _os = this._request("_get_high_water_mark", true);
                    _is = this._invoke(_os);
                    final int _ret = _is.read_long();
                    return _ret;
                }
                catch (RemarshalException ex) {}
                catch (ApplicationException _ax) {
                    final String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected UserException : " + _id);
                }
                finally {
                    this._releaseReply(_is);
                }
            }
            else {
                // The getter and the setter both pass "high_water_mark" to preinvoke; Java
                // overloading on the argument picks the servant method.
                final ServantObject _so = this._servant_preinvoke("high_water_mark", _AutomaticWorkQueueStub._opsClass);
                if (_so == null) {
                    continue;
                }
                AutomaticWorkQueueOperations _localServant = (AutomaticWorkQueueOperations)_so.servant;
                int _ret2;
                try {
                    _ret2 = _localServant.high_water_mark();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                return _ret2;
            }
        }
    }
    
    /**
     * The setter is sent as "_set_high_water_mark" with the new value as its only argument;
     * nothing is read back.
     */
    @Override
	public void high_water_mark(final int new_high_water_mark) {
        while (true) {
            if (!this._is_local()) {
                Object $servant = null;
                InputStream _is = null;
                try {
                    final OutputStream _os = this._request("_set_high_water_mark", true);
                    // The value must be written before _invoke, because the request stream is sent
                    // as it stands at that point.
                    _os.write_long(new_high_water_mark);
                    _is = this._invoke(_os);
                }
                catch (RemarshalException ex) {
                    continue;
                }
                catch (ApplicationException _ax) {
                    final String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected UserException : " + _id);
                }
                finally {
                    this._releaseReply(_is);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("high_water_mark", _AutomaticWorkQueueStub._opsClass);
                if (_so == null) {
                    continue;
                }
                AutomaticWorkQueueOperations _localServant = (AutomaticWorkQueueOperations)_so.servant;
                try {
                    _localServant.high_water_mark(new_high_water_mark);
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
            break;
        }
    }
    
    /**
     * A boolean query with no arguments, following the same remote or local loop as activate.
     */
    @Override
	public boolean is_empty() {
        while (true) {
            if (!this._is_local()) {
                Object $servant = null;
                InputStream _is = null;
                try {
                    final OutputStream _os = this._request("is_empty", true);
                    _is = this._invoke(_os);
                    final boolean _ret = _is.read_boolean();
                    return _ret;
                }
                catch (RemarshalException ex) {}
                catch (ApplicationException _ax) {
                    final String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally {
                    this._releaseReply(_is);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("is_empty", _AutomaticWorkQueueStub._opsClass);
                if (_so == null) {
                    continue;
                }
                AutomaticWorkQueueOperations _localServant = (AutomaticWorkQueueOperations)_so.servant;
                boolean _ret2;
                try {
                    _ret2 = _localServant.is_empty();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                return _ret2;
            }
        }
    }
    
    /**
     * Same pattern as is_empty; only the operation name sent and the servant method called differ.
     */
    @Override
	public boolean is_full() {
        while (true) {
            if (!this._is_local()) {
                Object $servant = null;
                InputStream _is = null;
                try {
                    final OutputStream _os = this._request("is_full", true);
                    _is = this._invoke(_os);
                    final boolean _ret = _is.read_boolean();
                    return _ret;
                }
                catch (RemarshalException ex) {}
                catch (ApplicationException _ax) {
                    final String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally {
                    this._releaseReply(_is);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("is_full", _AutomaticWorkQueueStub._opsClass);
                if (_so == null) {
                    continue;
                }
                AutomaticWorkQueueOperations _localServant = (AutomaticWorkQueueOperations)_so.servant;
                boolean _ret2;
                try {
                    _ret2 = _localServant.is_full();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                return _ret2;
            }
        }
    }
    
    /**
     * The getter for the low water mark goes out as "_get_low_water_mark" and is read as a signed
     * long.
     */
    @Override
	public int low_water_mark() {
        while (true) {
            if (!this._is_local()) {
                Object $servant = null;
                InputStream _is = null;
                try {
                    final OutputStream _os = this._request("_get_low_water_mark", true);
                    _is = this._invoke(_os);
                    final int _ret = _is.read_long();
                    return _ret;
                }
                catch (RemarshalException ex) {}
                catch (ApplicationException _ax) {
                    final String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected UserException : " + _id);
                }
                finally {
                    this._releaseReply(_is);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("low_water_mark", _AutomaticWorkQueueStub._opsClass);
                if (_so == null) {
                    continue;
                }
                AutomaticWorkQueueOperations _localServant = (AutomaticWorkQueueOperations)_so.servant;
                int _ret2;
                try {
                    _ret2 = _localServant.low_water_mark();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                return _ret2;
            }
        }
    }
    
    /**
     * The setter is sent as "_set_low_water_mark"; like the high water mark setter, it expects a
     * reply but no result.
     */
    @Override
	public void low_water_mark(final int new_low_water_mark) {
        while (true) {
            if (!this._is_local()) {
                Object $servant = null;
                InputStream _is = null;
                try {
                    final OutputStream _os = this._request("_set_low_water_mark", true);
                    _os.write_long(new_low_water_mark);
                    _is = this._invoke(_os);
                }
                catch (RemarshalException ex) {
                    continue;
                }
                catch (ApplicationException _ax) {
                    final String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected UserException : " + _id);
                }
                finally {
                    this._releaseReply(_is);
                }
            }
            else {
                // The local name matches the getter's, and the int argument selects the setter
                // overload on the servant.
                final ServantObject _so = this._servant_preinvoke("low_water_mark", _AutomaticWorkQueueStub._opsClass);
                if (_so == null) {
                    continue;
                }
                AutomaticWorkQueueOperations _localServant = (AutomaticWorkQueueOperations)_so.servant;
                try {
                    _localServant.low_water_mark(new_low_water_mark);
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
            break;
        }
    }
    
    /**
     * A read-only attribute; only a "_get_max_size" request exists, with no setter in this stub.
     */
    @Override
	public int max_size() {
        while (true) {
            if (!this._is_local()) {
                Object $servant = null;
                InputStream _is = null;
                try {
                    final OutputStream _os = this._request("_get_max_size", true);
                    _is = this._invoke(_os);
                    // Read as a signed long, so the value keeps its sign as sent.
                    final int _ret = _is.read_long();
                    return _ret;
                }
                catch (RemarshalException ex) {}
                catch (ApplicationException _ax) {
                    final String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected UserException : " + _id);
                }
                finally {
                    this._releaseReply(_is);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("max_size", _AutomaticWorkQueueStub._opsClass);
                if (_so == null) {
                    continue;
                }
                AutomaticWorkQueueOperations _localServant = (AutomaticWorkQueueOperations)_so.servant;
                int _ret2;
                try {
                    _ret2 = _localServant.max_size();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                return _ret2;
            }
        }
    }
    
    /**
     * A void operation whose single boolean argument is marshalled before the invoke.
     */
    @Override
	public void shutdown(final boolean wait) {
        while (true) {
            if (!this._is_local()) {
                Object $servant = null;
                InputStream _is = null;
                try {
                    final OutputStream _os = this._request("shutdown", true);
                    // The boolean is the only argument written into the request body.
                    _os.write_boolean(wait);
                    _is = this._invoke(_os);
                }
                catch (RemarshalException ex) {
                    continue;
                }
                catch (ApplicationException _ax) {
                    final String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally {
                    this._releaseReply(_is);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("shutdown", _AutomaticWorkQueueStub._opsClass);
                if (_so == null) {
                    continue;
                }
                AutomaticWorkQueueOperations _localServant = (AutomaticWorkQueueOperations)_so.servant;
                try {
                    // On the local path the flag goes straight to the servant, with no stream
                    // involved.
                    _localServant.shutdown(wait);
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
            // Leaving here means shutdown finished on whichever side ran it, because retries use
            // continue.
            break;
        }
    }
}
