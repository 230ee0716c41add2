/*
 * Client-side CORBA stub for the IDL Listener interface, whose one operation, push, sends an Any
 * either straight to a co-located servant or as a remote request. The static initializer sets the
 * operations class used on the local path and the repository id returned by _ids.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ListenerStub extends ObjectImpl implements Listener {
    public String[] _ids() {
        return _interfaces;
    }

    public static final Class _opsClass;
    public static final String _interfaces[];

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, so a missing class makes class
     * initialization fail.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException _ex) {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

    public void push(Any any) {
        while (true) {
            if (_is_local()) {
                ServantObject servantobject = _servant_preinvoke("push", _opsClass);
                // A null servant means the call can't be dispatched locally right now, so the loop
                // starts over.
                if (servantobject == null) {
                    continue;
                }
                ListenerOperations listeneroperations = (ListenerOperations) servantobject.servant;
                try {
                    listeneroperations.push(any);
                } finally {
                    // Runs even if the servant throws, pairing every successful preinvoke.
                    _servant_postinvoke(servantobject);
                }
                return;
            }
            InputStream inputstream = null;
            String s;

            try {
                // true asks for a reply; the reply stream is released in the finally block whether
                // or not the invoke succeeds.
                OutputStream outputstream = _request("push", true);
                outputstream.write_any(any);
                inputstream = _invoke(outputstream);
                return;
            } catch (RemarshalException remarshalexception) {
                // the ORB asked for the request to be sent again
                continue;
            } catch (ApplicationException applicationexception) {
                s = applicationexception.getId();
            } finally {
                _releaseReply(inputstream);
            }

            // Reached only after an ApplicationException, whose repository id is added to the
            // message.
            throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(s).toString());
        }
    }

    static Class cachedListenerOperationsClass;

    static {
        // Loads the class once and keeps it in the static field.
        Class clz = cachedListenerOperationsClass != null ? cachedListenerOperationsClass
                : (cachedListenerOperationsClass = loadClass("com.gallerel.corba.IT_CFR.ListenerOperations"));
        _opsClass = clz;

        _interfaces = (new String[] { "IDL:IT_CFR/Listener:1.0" });
    }
}
