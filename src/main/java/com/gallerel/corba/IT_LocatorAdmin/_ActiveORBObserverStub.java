/*
 * Client-side proxy for an ActiveORBObserver reference. Each of add_notify, modify_notify and
 * remove_notify takes one of two paths. When the target is remote, it marshals the argument into a
 * request and invokes it. When the target is in this process, it calls the servant's operations
 * directly between _servant_preinvoke and _servant_postinvoke. All three loop until a path
 * completes, so a remarshal or an unavailable local servant leads to another attempt.
 */
package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ActiveORBObserverStub extends ObjectImpl implements ActiveORBObserver {
    /**
     * Static initialisers run in textual order, so the cache field is still null here and
     * loadClass runs; a missing class makes class initialisation fail.
     */
    public static final Class _opsClass = _ActiveORBObserverStub.activeORBObserverOperationsClass != null ?
                                            _ActiveORBObserverStub.activeORBObserverOperationsClass : (_ActiveORBObserverStub.activeORBObserverOperationsClass  = loadClass("com.gallerel.corba.IT_LocatorAdmin.ActiveORBObserverOperations"));

    public static final String[] _interfaces = new String[] {"IDL:iona.com/IT_LocatorAdmin/ActiveORBObserver:1.0"};

    public String[] _ids() {
        return _interfaces;
    }

    public void add_notify(ActiveORB orb) {
        // Retry until the call goes through remotely or a local servant is available
        while (true) {
            if (!_is_local()) {
                InputStream input = null;
                try {
                    // true requests a reply; _invoke then waits for it before the method returns.
                    OutputStream output = _request("add_notify",true);
                    ActiveORBHelper.write(output,orb);
                    input = _invoke(output);
                    return;
                } catch (RemarshalException ignore) {
                } catch(ApplicationException ex) {
                    // The operation declares no user exceptions, so any user exception reply
                    // becomes the system exception UNKNOWN, carrying its repository id.
                    String id = ex.getId();
                    throw new UNKNOWN("Unexpected User Exception;"+id);
                } finally {
                    // Runs on every exit, including the remarshal retry; input is null when no
                    // reply was obtained.
                    _releaseReply(input);
                }
            } else {
                // A null result means the servant cannot be used locally right now; the loop
                // re-checks _is_local and may switch to the remote path.
                ServantObject _so = _servant_preinvoke("add_notify",_opsClass);
                if(_so == null) {
                    continue;
                } try {
                    ((ActiveORBObserverOperations)_so.servant).add_notify(orb);
                } finally {
                    // Runs even when the servant throws, so each preinvoke is matched.
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    static Class loadClass(String cls) {
        try {
            return Class.forName(cls);
        } catch(ClassNotFoundException ex) {
            // Rethrows as an Error so the failure can leave the static initialiser of _opsClass.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Cache for the operations class; in this class only the _opsClass initialiser writes it.
     */
    static Class activeORBObserverOperationsClass;

    /**
     * Same two-path retry protocol as add_notify.
     */
    public void modify_notify(ActiveORB orb) {
        while (true) {
            if (!_is_local()) {
                InputStream input = null;
                try {
                    OutputStream output = _request("modify_notify",true);
                    ActiveORBHelper.write(output,orb);
                    input = _invoke(output);
                    return;
                } catch (RemarshalException ignore) {
                } catch(ApplicationException ex) {
                    String id = ex.getId();
                    throw new UNKNOWN("Unexpected User Exception;"+id);
                } finally {
                    _releaseReply(input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("modify_notify",_opsClass);
                if(_so == null) {
                    continue;
                } try {
                    ((ActiveORBObserverOperations)_so.servant).modify_notify(orb);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Same protocol, but the name is written directly as an IDL string instead of through a
     * helper.
     */
    public void remove_notify(String name) {
        while (true) {
            if (!_is_local()) {
                InputStream input = null;
                try {
                    OutputStream output = _request("remove_notify",true);
                    output.write_string(name);
                    input = _invoke(output);
                    return;
                } catch (RemarshalException ignore) {
                } catch(ApplicationException ex) {
                    String id = ex.getId();
                    throw new UNKNOWN("Unexpected User Exception;"+id);
                } finally {
                    _releaseReply(input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("remove_notify",_opsClass);
                if(_so == null) {
                    continue;
                } try {
                    ((ActiveORBObserverOperations)_so.servant).remove_notify(name);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }
}
