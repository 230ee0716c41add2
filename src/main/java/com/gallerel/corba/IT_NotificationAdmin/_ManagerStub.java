/*
 * Client-side proxy for the Manager interface: each operation either marshals a request through
 * the ORB delegate or, when the target servant is in the same process, calls the servant directly.
 * Each method loops until it returns or throws. On the remote path a RemarshalException sends
 * control round again, and on the local path a null ServantObject from _servant_preinvoke does the
 * same. The two attribute reads use "_get_" operation names and decode one string, while shutdown
 * sends no arguments and reads no result. The static block fixes the operations class and the
 * single repository id reported by _ids.
 */
package com.gallerel.corba.IT_NotificationAdmin;

public class _ManagerStub
    extends org.omg.CORBA.portable.ObjectImpl
    implements com.gallerel.corba.IT_NotificationAdmin.Manager
{

    /**
     * Hands out the shared static array itself, so a caller that changes it changes what every
     * stub reports.
     */
    public String[] _ids() {
        return _interfaces;
    }

    public String host() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream out = null;

                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    // The true flag asks for a reply; "_get_host" is the accessor name the
                    // attribute has on the wire.
                    out = _request("_get_host", true);
                    $in = _invoke(out);
                    // The reply body holds only this string, so one read gives the whole result.
                    String $result = $in.read_string();
                    return $result;
                } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                    // No user exceptions are declared for this operation, so any
                    // ApplicationException becomes UNKNOWN carrying the repository id it arrived
                    // with.
                    String _id = $ex.getId();
                    {
                        throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
                    }

                } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                    // the ORB asked for the request to be sent again
                    continue;
                } finally {
                    // Runs on return, throw and continue alike; $in is still null when the failure
                    // came before a reply arrived.
                    _releaseReply($in);
                }
            } else {
                // Passing _opsClass lets the ORB check the local servant against
                // ManagerOperations; a null result sends the call round the loop again, where
                // _is_local may now choose the remote path.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("host", _opsClass);
                if (so == null) continue;
                ManagerOperations servant = (ManagerOperations)so.servant;
                try {
                    String $result = servant.host();
                    return $result;
                } finally {
                    // Must pair with every successful _servant_preinvoke, including when the
                    // servant throws.
                    _servant_postinvoke(so);
                }
            }
        }
    }

    public String name() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream out = null;

                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    // Same request and reply shape as host, differing only in the operation name.
                    out = _request("_get_name", true);
                    $in = _invoke(out);
                    String $result = $in.read_string();
                    return $result;
                } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                    String _id = $ex.getId();
                    {
                        throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
                    }

                } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                    // the ORB asked for the request to be sent again
                    continue;
                } finally {
                    _releaseReply($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("name", _opsClass);
                if (so == null) continue;
                ManagerOperations servant = (ManagerOperations)so.servant;
                try {
                    String $result = servant.name();
                    return $result;
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    public void shutdown() {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.OutputStream out = null;

                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    // The request takes no arguments, so the stream goes out without any writes.
                    out = _request("shutdown", true);
                    $in = _invoke(out);
                    // There is no result to read, but the finally block still releases the reply.
                    return;
                } catch(org.omg.CORBA.portable.ApplicationException $ex) {
                    String _id = $ex.getId();
                    {
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }

                } catch(org.omg.CORBA.portable.RemarshalException $rm) {
                    // the ORB asked for the request to be sent again
                    continue;
                } finally {
                    _releaseReply($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("shutdown", _opsClass);
                if (so == null) continue;
                ManagerOperations servant = (ManagerOperations)so.servant;
                try {
                    servant.shutdown();
                    return;
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the static initializer can call
     * this without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cache for the operations class, written only by the static block.
     */
    static Class managerOperationsClass;
    public static final Class _opsClass;
    public static final String[] _interfaces;

    static  {
        // The cache is still null when this runs, so the class is always loaded here; if it is
        // missing, class initialization fails with NoClassDefFoundError.
        _opsClass = managerOperationsClass == null ? (managerOperationsClass = classForName("com.gallerel.corba.IT_NotificationAdmin.ManagerOperations")) : managerOperationsClass;
        _interfaces = (new String[] {
                     "IDL:iona.com/IT_NotificationAdmin/Manager:1.0"
                 });
    }
}
