/*
 * Client-side proxy for the ActiveORB interface, where one operation tears the object down and
 * three read attributes (its name, an ORB description and its ActiveProcess). Each method tries
 * the remote path first: it builds a request, sends it, decodes the reply and releases it. When
 * the delegate reports the object as local, the method calls the servant directly instead. Both
 * paths sit in one retry loop run by the delegate inherited from ObjectImpl. No per-call state is
 * kept, so the static _opsClass and _interfaces are the only shared data.
 */
package com.gallerel.corba.IT_LocatorAdmin;

import com.gallerel.corba.IT_IMRAdmin.ORB;
import com.gallerel.corba.IT_IMRAdmin.ORBHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ActiveORBStub extends ObjectImpl implements ActiveORB {
    static Class classActiveORBOperations;
    /**
     * Resolved once at class initialization through loadClass and passed to every
     * _servant_preinvoke call as the operations type for local dispatch; if that class cannot be
     * found, initialization fails with NoClassDefFoundError.
     */
    public static final Class _opsClass =  (classActiveORBOperations != null ? classActiveORBOperations : (classActiveORBOperations = loadClass("com.gallerel.corba.IT_LocatorAdmin.ActiveORBOperations")));
    /**
     * Repository ids returned by _ids(); with one entry, the stub reports exactly one IDL type.
     */
    public static final String[] _interfaces = {
        "IDL:iona.com/IT_LocatorAdmin/ActiveORB:1.0"
    };


    public String[] _ids () {
        return _interfaces;
    }

    /**
     * Rethrows the checked ClassNotFoundException as an unchecked NoClassDefFoundError, keeping
     * only its message, so it can be used from a static field initializer.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
        
            throw new NoClassDefFoundError(e.getMessage());
        }
       
    }
  // IDL operations
    public void destroy()
    {
        // The loop exists only for retries: a RemarshalException on the remote path or a null
        // ServantObject on the local path restarts from the _is_local() check, which may answer
        // differently on the next pass.
        while(true) {
            if(!_is_local()) {
                InputStream _input = null;
                try {
                    // true asks for a reply, so _invoke waits for the server to answer even though
                    // destroy returns nothing.
                    OutputStream _output = _request("destroy", true);
                    _input = _invoke(_output);
                } catch(RemarshalException _exception) {
                    // continue runs the finally block first, so the reply of the failed attempt is
                    // released before the request is rebuilt.
                    continue;
                } catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    // destroy declares no user exceptions, so any one received becomes a CORBA
                    // UNKNOWN system exception carrying only its repository id.
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_exception_id).toString());
                } finally {
                    _releaseReply(_input);
                }
                return;
            }
            // The local path passes the IDL operation name, and the servant may be used only
            // between this preinvoke and the matching postinvoke.
            ServantObject _so = _servant_preinvoke("destroy", _opsClass);
            if(_so == null)
                continue;
            ActiveORBOperations _self = (ActiveORBOperations)_so.servant;
            try {
                _self.destroy();
            } finally {
                // Runs even if the servant throws, so each successful preinvoke is paired with
                // exactly one postinvoke.
                _servant_postinvoke(_so);
            }
            return;
        }
    }

    public String name()
    {
        while(true) {
            if(!_is_local()) {
                InputStream _input = null;
                try {
                    // name is an IDL attribute, so the wire operation is the accessor "_get_name",
                    // while the local path below passes "name".
                    OutputStream _output = _request("_get_name", true);
                    _input = _invoke(_output);
                    // The reply body is one string; the return still passes through finally, so
                    // the reply is released after it has been read.
                    String _result = _input.read_string();
                    return _result;
                } catch(RemarshalException _exception) {
                    continue;
                } catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected UserException : ").append(_exception_id).toString());
                } finally {
                    _releaseReply(_input);
                }
            }
            ServantObject _so = _servant_preinvoke("name", _opsClass);
            if(_so == null)
                continue;
            ActiveORBOperations _self = (ActiveORBOperations)_so.servant;
            try {
                return _self.name();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public ORB orb_info()
    {
        while(true) {
            if(!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("_get_orb_info", true);
                    _input = _invoke(_output);
                    // ORBHelper decodes the ORB value from the reply stream; a decoding failure
                    // leaves the loop as an exception rather than a retry.
                    ORB _result = ORBHelper.read(_input);
                    return _result;
                } catch(RemarshalException _exception) {
                    continue;
                } catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected UserException : ").append(_exception_id).toString());
                } finally {
                    _releaseReply(_input);
                }
            }
            ServantObject _so = _servant_preinvoke("orb_info", _opsClass);
            if(_so == null)
                continue;
            ActiveORBOperations _self = (ActiveORBOperations)_so.servant;
            try {
                return _self.orb_info();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public ActiveProcess process()
    {
        while(true) {
            if(!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("_get_process", true);
                    _input = _invoke(_output);
                    // Same pattern as orb_info, with ActiveProcessHelper decoding the result.
                    ActiveProcess _result = ActiveProcessHelper.read(_input);
                    return _result;
                } catch(RemarshalException _exception) {
                    continue;
                } catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected UserException : ").append(_exception_id).toString());
                } finally {
                    _releaseReply(_input);
                }
            }
            ServantObject _so = _servant_preinvoke("process", _opsClass);
            if(_so == null)
                continue;
            ActiveORBOperations _self = (ActiveORBOperations)_so.servant;
            try {
                return _self.process();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    // Constructors
    public _ActiveORBStub()
    {
    }

}
