/*
 * Client-side CORBA stub for the ActivatorRegistry interface, offering add, find, list and remove
 * calls. Each call either marshals a request to a remote object or, when the reference is
 * collocated, calls the servant in the same process. On the remote path a request is built with
 * _request, arguments are written, _invoke sends it and the reply is read, and _releaseReply
 * always runs afterward. User exceptions arriving as ApplicationException are matched by
 * repository ID and rethrown as typed exceptions, or else as UNKNOWN. On the local path
 * _servant_preinvoke and _servant_postinvoke bracket a direct call through _opsClass.
 */
package com.gallerel.corba.IT_Activation;

import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.Entry;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.EntryHolder;

public class _ActivatorRegistryStub
    extends org.omg.CORBA.portable.ObjectImpl
    implements com.gallerel.corba.IT_Activation.ActivatorRegistry
{
    /**
     * The ORB's type checks, such as _is_a, compare against this array of repository IDs.
     */
    public String[] _ids() { return _interfaces; }

    public void add(Entry poa) throws com.gallerel.corba.IT_Activation.ActivatorRegistryPackage. ActivatorAlreadyRegistered
    {
        org.omg.CORBA.portable.InputStream _in = null;
        // The loop repeats only after RemarshalException or a null servant; every other path
        // returns or throws.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _out = null;
                try {
                    // Passing true asks for a reply, so _invoke waits and any user exception comes
                    // back as ApplicationException.
                    _out = _request("add", true);
                    com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.EntryHelper.write(_out, poa);
                    // _in is set only when _invoke succeeds; if it throws, _in stays null when the
                    // finally block releases it.
                    _in = _invoke(_out);
                    return;
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                    // The ORB asked for the request to be sent again, so the next pass builds a
                    // fresh request.
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    // The repository ID in the reply picks the exception type; this is the only
                    // user exception add declares.
                    if(_exception_id.equals(com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorAlreadyRegisteredHelper.id())) {
                        throw com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorAlreadyRegisteredHelper.read(_exception.getInputStream());
                    } else {
                        // An ID no declared exception matches becomes UNKNOWN, with the ID
                        // appended to the message.
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    // Runs after the return and after each throw above, so the reply stream is
                    // handed back in every case.
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("add", _opsClass);
                // A null ServantObject means no local servant can be used for this call, so the
                // loop starts over and checks _is_local again.
                if(_so == null) continue;
                // The cast holds because _servant_preinvoke was given _opsClass as the expected
                // type.
                com.gallerel.corba.IT_Activation.ActivatorRegistryOperations _so_servant = (com.gallerel.corba.IT_Activation.ActivatorRegistryOperations) _so.servant;
                try {
                    _so_servant.add(poa);
                    return;
                } finally {
                    // Every successful _servant_preinvoke is matched by this call, even when the
                    // servant throws.
                    _servant_postinvoke(_so);
                }
            } // end if local
        } // end while
    } // add

    public boolean find(String poa_name, EntryHolder poa) {
        org.omg.CORBA.portable.InputStream _in = null;
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _out = null;
                try {
                    _out = _request("find", true);
                    _out.write_string(poa_name);
                    _in = _invoke(_out);
                    // The boolean result is read before the out parameter, matching the order in
                    // which the reply carries them.
                    boolean _result = _in.read_boolean();
                    // The out parameter is returned by filling the caller's holder rather than
                    // through the return value.
                    poa.value = com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.EntryHelper.read(_in);
                    return _result;
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    // find declares no user exceptions, so any ApplicationException becomes
                    // UNKNOWN.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _exception_id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("find", _opsClass);
                if(_so == null) continue;
                com.gallerel.corba.IT_Activation.ActivatorRegistryOperations _so_servant = (com.gallerel.corba.IT_Activation.ActivatorRegistryOperations) _so.servant;
                try {
                    // Locally the same holder object is given to the servant, which sets its value
                    // itself.
                    return _so_servant.find(poa_name, poa);
                } finally {
                    _servant_postinvoke(_so);
                }
            } // end if local
        } // end while
    } // find

    public Entry[] list() {
        org.omg.CORBA.portable.InputStream _in = null;
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _out = null;
                try {
                    _out = _request("list", true);
                    _in = _invoke(_out);
                    // EntryListHelper reads the whole sequence of entries from the reply into an
                    // array.
                    return com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.EntryListHelper.read(_in);
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _exception_id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("list", _opsClass);
                if(_so == null) continue;
                com.gallerel.corba.IT_Activation.ActivatorRegistryOperations _so_servant = (com.gallerel.corba.IT_Activation.ActivatorRegistryOperations) _so.servant;
                try {
                    return _so_servant.list();
                } finally {
                    _servant_postinvoke(_so);
                }
            } // end if local
        } // end while
    } // list

    public void remove(String poa_name) throws com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorNotRegistered
    {
        org.omg.CORBA.portable.InputStream _in = null;
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _out = null;
                try {
                    _out = _request("remove", true);
                    // Only the name is sent; the server decides whether it is registered.
                    _out.write_string(poa_name);
                    _in = _invoke(_out);
                    return;
                } catch(org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    // ActivatorNotRegistered is the only user exception remove declares; any other
                    // ID becomes UNKNOWN.
                    if(_exception_id.equals(com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorNotRegisteredHelper.id())) {
                        throw com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorNotRegisteredHelper.read(_exception.getInputStream());
                    } else {
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove", _opsClass);
                if(_so == null) continue;
                com.gallerel.corba.IT_Activation.ActivatorRegistryOperations _so_servant = (com.gallerel.corba.IT_Activation.ActivatorRegistryOperations) _so.servant;
                try {
                    _so_servant.remove(poa_name);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            } // end if local
        } // end while
    } // remove

    /**
     * The operations class is loaded when this stub class is initialized, so a missing class fails
     * at that point and not on a later call.
     */
    public static final java.lang.Class _opsClass = classForName("com.gallerel.corba.IT_Activation.ActivatorRegistryOperations");
    /**
     * _ids returns this one-element array, so it is the only repository ID the stub reports.
     */
    public static final String _interfaces[] = { "IDL:iona.com/IT_Activation/ActivatorRegistry:1.0" };
    private static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // A static initializer cannot throw a checked exception, so the failure is rethrown as
            // an Error carrying the original message.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

} // _ActivatorRegistryStub
