/*
 * Client-side proxy for the ProcessMonitor interface, with one operation, announce_process, that
 * delivers a process event value to the target. It sends the event remotely through the ORB
 * delegate or passes it directly to a colocated servant. It loops like _ActivatorStub: a
 * RemarshalException repeats the remote attempt, and a null ServantObject sends control back to
 * the local or remote check. The server can reject the event with one of three declared
 * exceptions, rebuilt here from the reply by repository id; any other user exception becomes
 * UNKNOWN.
 */
package com.gallerel.corba.IT_Activation;

import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessAlreadyActive;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessAlreadyActiveHelper;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessEventValue;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessEventValueHelper;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotActive;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotActiveHelper;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotExist;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotExistHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ProcessMonitorStub extends ObjectImpl implements ProcessMonitor {
    public static final String[] _interfaces = { "IDL:iona.com/IT_Activation/ProcessMonitor:1.0" };
    /**
     * Always loaded by name during class initialization, because the cache field still holds null
     * when the ternary reads it; a load failure makes the class unusable.
     */
    public static final Class _opsClass = (_ProcessMonitorStub.processMonitorOperationsClass != null)
            ? _ProcessMonitorStub.processMonitorOperationsClass
            : (_ProcessMonitorStub.processMonitorOperationsClass = classOrThrow("com.gallerel.corba.IT_Activation.ProcessMonitorOperations"));
    static Class processMonitorOperationsClass;

    @Override
    public String[] _ids() {
        return _ProcessMonitorStub._interfaces;
    }

    /**
     * Only the event value is marshalled, and the reply has no body.
     */
    @Override
    public void announce_process(final ProcessEventValue event) throws ProcessNotExist, ProcessNotActive,
            ProcessAlreadyActive {
        // A RemarshalException means the request has to be sent again, so the loop retries it.
        while (true) {
            if (!this._is_local()) {
                ApplicationException appEx = null;
                InputStream in = null;
                try {
                    try {
                        final OutputStream _out = this._request("announce_process", true);
                        ProcessEventValueHelper.write(_out, event);
                        in = this._invoke(_out);
                        // The normal reply carries no data, so nothing is read from it before it
                        // is released.
                        return;
                    }
                    catch (RemarshalException rex) {
                        continue;
                    }
                    catch (ApplicationException ex) {
                        appEx = ex;
                    }
                    final String _exName = appEx.getId();
                    // Ids are compared in this order; each helper reads the exception's fields
                    // from the reply stream before it is thrown.
                    if (_exName.equals(ProcessNotExistHelper.id())) {
                        throw ProcessNotExistHelper.read(appEx.getInputStream());
                    }
                    if (_exName.equals(ProcessNotActiveHelper.id())) {
                        throw ProcessNotActiveHelper.read(appEx.getInputStream());
                    }
                    if (_exName.equals(ProcessAlreadyActiveHelper.id())) {
                        throw ProcessAlreadyActiveHelper.read(appEx.getInputStream());
                    }
                    // An id matching none of the three declared exceptions becomes the system
                    // exception UNKNOWN.
                    throw new UNKNOWN("Unexpected User Exception;" + _exName);
                }
                finally {
                    // Releases the reply on every exit, including a retry.
                    this._releaseReply(in);
                }
            }
            // Null means the servant cannot be called directly now; the loop then re-checks
            // _is_local().
            final ServantObject _so = this._servant_preinvoke("announce_process", _ProcessMonitorStub._opsClass);
            if (_so != null) {
                final ProcessMonitorOperations _self = (ProcessMonitorOperations) _so.servant;
                try {
                    _self.announce_process(event);
                    return;
                }
                finally {
                    // Pairs with the successful preinvoke and runs even when the servant throws.
                    this._servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError so the static initializer
     * of _opsClass can call it.
     */
    static Class classOrThrow(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
