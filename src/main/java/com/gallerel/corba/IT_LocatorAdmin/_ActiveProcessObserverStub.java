/*
 * Client-side proxy for the ActiveProcessObserver interface, used to report an ActiveProcess being
 * added or modified, or one removed by its string reference. Each of the three operations writes
 * its single argument into a request and waits for an empty reply. When the target is collocated,
 * it hands the same argument straight to the servant instead. Both paths restart on
 * RemarshalException or a null servant, and any user exception is reported as CORBA UNKNOWN.
 */
package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ActiveProcessObserverStub extends ObjectImpl implements ActiveProcessObserver {
    static Class classActiveProcessObserverOperations;
    /**
     * Loaded once during class initialization and used as the expected operations type for every
     * local dispatch below.
     */
    public static final Class _opsClass =  (classActiveProcessObserverOperations != null ? classActiveProcessObserverOperations : (classActiveProcessObserverOperations = loadClass("com.gallerel.corba.IT_LocatorAdmin.ActiveProcessObserverOperations")));
    public static final String[] _interfaces = {
        "IDL:iona.com/IT_LocatorAdmin/ActiveProcessObserver:1.0"
    };


    public String[] _ids () {
        return _interfaces;
    }

  // IDL operations
    public void add_notify(ActiveProcess process)
    {
        // Retry loop: each pass re-checks whether the target is local before choosing the remote
        // or collocated path.
        while(true) {
            if(!_is_local()) {
                InputStream _input = null;
                try {
                    // Arguments must be written between _request and _invoke, because _invoke
                    // sends whatever the output stream holds at that point.
                    OutputStream _output = _request("add_notify", true);
                    // ActiveProcessHelper encodes the argument in the layout the interface defines
                    // for ActiveProcess.
                    ActiveProcessHelper.write(_output, process);
                    _input = _invoke(_output);
                } catch(RemarshalException _exception) {
                    // A retry rebuilds the request and writes process again, since the stream from
                    // the failed attempt is not reused.
                    continue;
                } catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_exception_id).toString());
                } finally {
                    _releaseReply(_input);
                }
                return;
            }
            ServantObject _so = _servant_preinvoke("add_notify", _opsClass);
            if(_so == null)
                continue;
            ActiveProcessObserverOperations _self = (ActiveProcessObserverOperations)_so.servant;
            try {
                // The collocated call receives the same object, with no marshalling step.
                _self.add_notify(process);
            } finally {
                _servant_postinvoke(_so);
            }
            return;
        }
    }

    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
        
            throw new NoClassDefFoundError(e.getMessage());
        }
       
    }
    public void modify_notify(ActiveProcess process)
    {
        while(true) {
            if(!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("modify_notify", true);
                    // Identical to add_notify except for the operation name, which is what the
                    // server dispatches on.
                    ActiveProcessHelper.write(_output, process);
                    _input = _invoke(_output);
                } catch(RemarshalException _exception) {
                    continue;
                } catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_exception_id).toString());
                } finally {
                    _releaseReply(_input);
                }
                return;
            }
            ServantObject _so = _servant_preinvoke("modify_notify", _opsClass);
            if(_so == null)
                continue;
            ActiveProcessObserverOperations _self = (ActiveProcessObserverOperations)_so.servant;
            try {
                _self.modify_notify(process);
            } finally {
                _servant_postinvoke(_so);
            }
            return;
        }
    }

    public void remove_notify(String ref)
    {
        while(true) {
            if(!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("remove_notify", true);
                    // Only the string reference is sent, not a full ActiveProcess value.
                    _output.write_string(ref);
                    _input = _invoke(_output);
                } catch(RemarshalException _exception) {
                    continue;
                } catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_exception_id).toString());
                } finally {
                    _releaseReply(_input);
                }
                return;
            }
            ServantObject _so = _servant_preinvoke("remove_notify", _opsClass);
            if(_so == null)
                continue;
            ActiveProcessObserverOperations _self = (ActiveProcessObserverOperations)_so.servant;
            try {
                // As in the other operations, postinvoke in finally releases the servant even when
                // remove_notify throws.
                _self.remove_notify(ref);
            } finally {
                _servant_postinvoke(_so);
            }
            return;
        }
    }

    // Constructors
    public _ActiveProcessObserverStub()
    {
    }

}
