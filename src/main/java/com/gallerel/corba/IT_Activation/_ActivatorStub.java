/*
 * Client-side proxy for the Activator interface: each method either marshals a request and sends
 * it through the ORB delegate, or calls a colocated servant directly through the operations
 * interface. Every method runs in an unbounded loop. A RemarshalException restarts the remote
 * attempt, and a null ServantObject from the local preinvoke sends control back to the top, where
 * _is_local() is checked again. Remote replies are released in a finally block on every exit. User
 * exceptions in a reply are matched by repository id and rethrown as typed exceptions, and any
 * other id becomes a CORBA UNKNOWN system exception.
 */
package com.gallerel.corba.IT_Activation;

import com.gallerel.corba.IT_Activation.ActivatorPackage.SecureDirectoryListHelper;
import com.gallerel.corba.IT_LocationCommon.CreateProcessFailed;
import com.gallerel.corba.IT_LocationCommon.CreateProcessFailedHelper;
import com.gallerel.corba.IT_LocationCommon.StartProcessFailed;
import com.gallerel.corba.IT_LocationCommon.StartProcessFailedHelper;
import com.gallerel.corba.IT_LocationCommon.StartUpInformation;
import com.gallerel.corba.IT_LocationCommon.StartUpInformationHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Holds no per-call state of its own; the target comes from the delegate on the inherited
 * ObjectImpl, so a delegate must be attached before any method is called, or _is_local() fails.
 */
public class _ActivatorStub extends ObjectImpl implements Activator {
    /**
     * Repository ids reported by _ids(); the single entry means the proxy claims exactly this
     * interface.
     */
    public static final String[] _interfaces = { "IDL:iona.com/IT_Activation/Activator:1.0" };
    /**
     * Set during class initialization, when the cache field below still holds its default null, so
     * the ternary always loads the operations interface by name and also stores it in the cache.
     * It is passed to _servant_preinvoke as the type the colocated servant must be compatible
     * with.
     */
    public static final Class _opsClass = (_ActivatorStub.activatorOperationsClass != null)
            ? _ActivatorStub.activatorOperationsClass
            : (_ActivatorStub.activatorOperationsClass = classOrThrow("com.gallerel.corba.IT_Activation.ActivatorOperations"));
    /**
     * Cache written as a side effect of initializing _opsClass.
     */
    static Class activatorOperationsClass;

    @Override
    public String[] _ids() {
        // Returns the shared static array itself, so a caller that changes its elements changes
        // what every instance reports.
        return _ActivatorStub._interfaces;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so it can be thrown
     * from a static field initializer; there it makes initialization of the stub class fail.
     */
    static Class classOrThrow(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Sends name, id, startup information, monitor reference and flag in that order, which has to
     * match the order the server reads them, and reads back a Process reference. Either declared
     * exception is rebuilt from a user-exception reply.
     */
    @Override
    public Process create_process(final String name, final String id, final StartUpInformation startUpInfo,
            final ProcessMonitor monitor, final boolean flag) throws CreateProcessFailed, StartProcessFailed {
        // A RemarshalException means the request has to be sent again, so the loop retries it.
        while (true) {
            // Remote path, taken when the delegate reports that the target is not in this process.
            if (!this._is_local()) {
                ApplicationException appEx = null;
                InputStream in = null;
                try {
                    try {
                        // true asks for a reply, so _invoke waits for one; the arguments are
                        // written into the same stream.
                        final OutputStream _out = this._request("create_process", true);
                        _out.write_string(name);
                        _out.write_string(id);
                        StartUpInformationHelper.write(_out, startUpInfo);
                        ProcessMonitorHelper.write(_out, monitor);
                        _out.write_boolean(flag);
                        in = this._invoke(_out);
                        // Unmarshals an object reference from the reply body.
                        final Process _result = ProcessHelper.read(in);
                        return _result;
                    }
                    catch (RemarshalException rex) {
                        // The finally block still runs before continue, so the reply stream of
                        // this attempt is released before the retry.
                        continue;
                    }
                    catch (ApplicationException ex) {
                        appEx = ex;
                    }
                    // The reply's repository id picks the typed exception to rebuild; its fields
                    // are read from the exception's own input stream.
                    final String _exName = appEx.getId();
                    if (_exName.equals(CreateProcessFailedHelper.id())) {
                        throw CreateProcessFailedHelper.read(appEx.getInputStream());
                    }
                    if (_exName.equals(StartProcessFailedHelper.id())) {
                        throw StartProcessFailedHelper.read(appEx.getInputStream());
                    }
                    // A user exception not declared for this operation is mapped to the system
                    // exception UNKNOWN, with the id in its message.
                    throw new UNKNOWN("Unexpected User Exception;" + _exName);
                }
                finally {
                    // Runs on return, throw and continue alike.
                    this._releaseReply(in);
                }
            }
            // Colocated path: preinvoke hands back the servant, or null when it cannot be called
            // directly, in which case the loop starts over and re-checks _is_local().
            final ServantObject _so = this._servant_preinvoke("create_process", _ActivatorStub._opsClass);
            if (_so != null) {
                final ActivatorOperations _self = (ActivatorOperations) _so.servant;
                try {
                    // A direct Java call without marshalling, so the servant receives the caller's
                    // own argument objects.
                    return _self.create_process(name, id, startUpInfo, monitor, flag);
                }
                finally {
                    // Pairs with the successful preinvoke above and runs even when the servant
                    // throws.
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Read-only attribute getter: on the wire the operation is named _get_group, as IDL attribute
     * accessors are, while the local path passes the Java method name group.
     */
    @Override
    public String group() {
        while (true) {
            if (!this._is_local()) {
                ApplicationException appEx = null;
                InputStream in = null;
                try {
                    try {
                        in = this._invoke(this._request("_get_group", true));
                        final String _result = in.read_string();
                        return _result;
                    }
                    catch (RemarshalException rex) {
                        continue;
                    }
                    catch (ApplicationException ex) {
                        appEx = ex;
                    }
                    final String _exName = appEx.getId();
                    // No user exceptions are declared for this getter, so every
                    // ApplicationException ends here.
                    throw new UNKNOWN("Unexpected UserException : " + _exName);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            final ServantObject _so = this._servant_preinvoke("group", _ActivatorStub._opsClass);
            if (_so != null) {
                final ActivatorOperations _self = (ActivatorOperations) _so.servant;
                try {
                    return _self.group();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same pattern as group() for the host attribute, with _get_host as the wire name.
     */
    @Override
    public String host() {
        while (true) {
            if (!this._is_local()) {
                ApplicationException appEx = null;
                InputStream in = null;
                try {
                    try {
                        in = this._invoke(this._request("_get_host", true));
                        final String _result = in.read_string();
                        return _result;
                    }
                    catch (RemarshalException rex) {
                        continue;
                    }
                    catch (ApplicationException ex) {
                        appEx = ex;
                    }
                    final String _exName = appEx.getId();
                    throw new UNKNOWN("Unexpected UserException : " + _exName);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            final ServantObject _so = this._servant_preinvoke("host", _ActivatorStub._opsClass);
            if (_so != null) {
                final ActivatorOperations _self = (ActivatorOperations) _so.servant;
                try {
                    return _self.host();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * No arguments and no result, so a normal reply only confirms that the target answered.
     */
    @Override
    public void ping() {
        while (true) {
            if (!this._is_local()) {
                ApplicationException appEx = null;
                InputStream in = null;
                try {
                    try {
                        in = this._invoke(this._request("ping", true));
                    }
                    catch (RemarshalException rex) {
                        continue;
                    }
                    catch (ApplicationException ex) {
                        appEx = ex;
                        final String _exName = appEx.getId();
                        // Thrown from inside the catch, because there is no typed exception to
                        // match.
                        throw new UNKNOWN("Unexpected User Exception;" + _exName);
                    }
                    // Reached only after _invoke returned a normal reply.
                    return;
                }
                finally {
                    this._releaseReply(in);
                }
            }
            final ServantObject _so = this._servant_preinvoke("ping", _ActivatorStub._opsClass);
            if (_so != null) {
                final ActivatorOperations _self = (ActivatorOperations) _so.servant;
                try {
                    _self.ping();
                    return;
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Getter for the secure_directories attribute; the reply body is a sequence of strings
     * unmarshalled by SecureDirectoryListHelper.
     */
    @Override
    public String[] secure_directories() {
        while (true) {
            if (!this._is_local()) {
                ApplicationException appEx = null;
                InputStream in = null;
                try {
                    try {
                        in = this._invoke(this._request("_get_secure_directories", true));
                        final String[] _result = SecureDirectoryListHelper.read(in);
                        return _result;
                    }
                    catch (RemarshalException rex) {
                        continue;
                    }
                    catch (ApplicationException ex) {
                        appEx = ex;
                    }
                    final String _exName = appEx.getId();
                    throw new UNKNOWN("Unexpected UserException : " + _exName);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            final ServantObject _so = this._servant_preinvoke("secure_directories", _ActivatorStub._opsClass);
            if (_so != null) {
                final ActivatorOperations _self = (ActivatorOperations) _so.servant;
                try {
                    return _self.secure_directories();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Notification with no arguments or result, built the same way as ping().
     */
    @Override
    public void shutdown_complete() {
        while (true) {
            if (!this._is_local()) {
                ApplicationException appEx = null;
                InputStream in = null;
                try {
                    try {
                        in = this._invoke(this._request("shutdown_complete", true));
                    }
                    catch (RemarshalException rex) {
                        continue;
                    }
                    catch (ApplicationException ex) {
                        appEx = ex;
                        final String _exName = appEx.getId();
                        throw new UNKNOWN("Unexpected User Exception;" + _exName);
                    }
                    return;
                }
                finally {
                    this._releaseReply(in);
                }
            }
            final ServantObject _so = this._servant_preinvoke("shutdown_complete", _ActivatorStub._opsClass);
            if (_so != null) {
                final ActivatorOperations _self = (ActivatorOperations) _so.servant;
                try {
                    _self.shutdown_complete();
                    return;
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same pattern as group() for the user attribute, with _get_user as the wire name.
     */
    @Override
    public String user() {
        while (true) {
            if (!this._is_local()) {
                ApplicationException appEx = null;
                InputStream in = null;
                try {
                    try {
                        in = this._invoke(this._request("_get_user", true));
                        final String _result = in.read_string();
                        return _result;
                    }
                    catch (RemarshalException rex) {
                        continue;
                    }
                    catch (ApplicationException ex) {
                        appEx = ex;
                    }
                    final String _exName = appEx.getId();
                    throw new UNKNOWN("Unexpected UserException : " + _exName);
                }
                finally {
                    this._releaseReply(in);
                }
            }
            final ServantObject _so = this._servant_preinvoke("user", _ActivatorStub._opsClass);
            if (_so != null) {
                final ActivatorOperations _self = (ActivatorOperations) _so.servant;
                try {
                    return _self.user();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
            }
        }
    }
}
