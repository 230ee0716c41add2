/*
 * Client-side CORBA proxy for the remote Process interface: each public method either marshals a
 * request through the ORB or, when the target is colocated, calls the servant directly through
 * ProcessOperations. Attribute reads send "_get_<attribute>" requests and decode the reply with
 * read_long, read_string or a type helper. The single setter sends "_set_process_monitor", and
 * kill and remove are plain operations that may raise declared user exceptions. Every method loops
 * until it returns or throws, so a RemarshalException or an unavailable local servant just repeats
 * the attempt. The stub needs a delegate bound to an object reference before any call, because
 * _is_local, _request and _invoke all go through it.
 */
package com.gallerel.corba.IT_Activation;

import com.gallerel.corba.IT_Activation.ProcessPackage.KillProcessFailed;
import com.gallerel.corba.IT_Activation.ProcessPackage.KillProcessFailedHelper;
import com.gallerel.corba.IT_Activation.ProcessPackage.ProcessIdHelper;
import com.gallerel.corba.IT_Activation.ProcessPackage.ProcessNotActive;
import com.gallerel.corba.IT_Activation.ProcessPackage.ProcessNotActiveHelper;
import com.gallerel.corba.IT_Activation.ProcessPackage.ProcessStillActive;
import com.gallerel.corba.IT_Activation.ProcessPackage.ProcessStillActiveHelper;
import com.gallerel.corba.IT_Activation.ProcessPackage.StateValue;
import com.gallerel.corba.IT_Activation.ProcessPackage.StateValueHelper;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Implements Process purely by forwarding; it holds no state of its own apart from the delegate
 * that ObjectImpl manages.
 */
public class _ProcessStub extends ObjectImpl implements Process
{

  // Constructors

  public _ProcessStub ()
  {
  }

  /**
   * Returns the shared static array itself, not a copy, so any caller that writes into it changes
   * the IDs seen by every stub instance.
   */
  public String[] _ids()
  {
       return _interfaces;
  }
  /**
   * Holds one repository ID, the only type this stub claims to support when the ORB checks types
   * against _ids.
   */
  public static final String[] _interfaces = 
  {
     "IDL:iona.com/IT_Activation/Process:1.0"
  };

  // Type-specific CORBA::Object operations

  public int died_timestamp ()
  {
    // The loop exits only by return or throw; a remarshal request or a null ServantObject sends
    // control back to the top, where _is_local is checked again.
    while(true) {
      if(!(this._is_local())){
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = null;
          // The "_get_" prefix is the CORBA wire name for reading an IDL attribute; true asks for
          // a reply, which the read below depends on.
          _out = _request("_get_died_timestamp", true);
          _in = _invoke(_out);
          // read_long reads a 32-bit IDL long, which maps directly to Java int.
          int _result = _in.read_long();
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          // try again
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
          // The attribute declares no user exceptions, so any ID that reaches here is reported as
          // CORBA UNKNOWN with the ID in the message.
          String _id = _ex.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
        } finally {
          // Runs on every exit, including the successful return, so the reply is released only
          // after the result has been read; _in is still null if _request or _invoke threw.
          _releaseReply(_in);
        }
      } else {
        // Passing _opsClass lets the ORB check that the colocated servant implements
        // ProcessOperations; a null result means no direct call is possible and the loop tries
        // again.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("died_timestamp", _ProcessStub._opsClass);
        if(_so != null) {
          // The cast cannot fail for a non-null result, because preinvoke has already matched the
          // servant against _opsClass.
          ProcessOperations _self = (ProcessOperations)_so.servant;
          try {
            int _result = _self.died_timestamp();
            return _result;
          } finally {
            // Pairs with the successful preinvoke above and runs even if the servant throws.
            _servant_postinvoke(_so);
          }
        }
      }
    }
  }

  public String domain_name ()
  {
    while(true) {
      if(!(this._is_local())){
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = null;
          // Same pattern as the other getters: the request carries no arguments, and only the
          // reply body is decoded.
          _out = _request("_get_domain_name", true);
          _in = _invoke(_out);
          // The IDL string result arrives as a Java String through read_string.
          String _result = _in.read_string();
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          // try again
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId();
          // Any user exception here is unexpected, because the attribute declares none.
          throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("domain_name", _ProcessStub._opsClass);
        if(_so != null) {
          ProcessOperations _self = (ProcessOperations)_so.servant;
          try {
            String _result = _self.domain_name();
            return _result;
          } finally {
            _servant_postinvoke(_so);
          }
        }
      }
    }
  }

  public int expiration_timestamp ()
  {
    while(true) {
      if(!(this._is_local())){
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = null;
          // Requests the expiration timestamp attribute; the reply holds one 32-bit long.
          _out = _request("_get_expiration_timestamp", true);
          _in = _invoke(_out);
          int _result = _in.read_long();
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          // try again
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        // The local path uses the bare attribute name, while the remote path above uses the
        // "_get_" form.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("expiration_timestamp", _ProcessStub._opsClass);
        if(_so != null) {
          ProcessOperations _self = (ProcessOperations)_so.servant;
          try {
            int _result = _self.expiration_timestamp();
            return _result;
          } finally {
            _servant_postinvoke(_so);
          }
        }
      }
    }
  }

  public void kill (int signo) throws ProcessNotActive, KillProcessFailed
  {
    while(true) {
      if(!(this._is_local())){
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = null;
          _out = _request("kill", true);
          // signo is written after the request header and before _invoke; the argument order must
          // match the order in which the server reads them.
          _out.write_long(signo);
          _in = _invoke(_out);
          return;
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          // try again
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
          // Each declared exception is identified by comparing its repository ID with the one its
          // helper reports.
          String _id = _ex.getId();
          // When the IDs match, the helper unmarshals the exception body from the reply stream and
          // it is thrown as the declared checked exception.
          if (_id.equals(ProcessNotActiveHelper.id()))
            throw ProcessNotActiveHelper.read(_ex.getInputStream());
          if (_id.equals(KillProcessFailedHelper.id()))
            throw KillProcessFailedHelper.read(_ex.getInputStream());
          // An ID matching neither declared exception becomes CORBA UNKNOWN.
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("kill", _ProcessStub._opsClass);
        if(_so != null) {
          ProcessOperations _self = (ProcessOperations)_so.servant;
          try {
            // A colocated servant throws ProcessNotActive or KillProcessFailed directly, with no
            // stream decoding.
            _self.kill(signo);
            return;
          } finally {
            _servant_postinvoke(_so);
          }
        }
      }
    }
  }

  public String name ()
  {
    while(true) {
      if(!(this._is_local())){
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = null;
          // Reads the name attribute; the result is decoded by read_string.
          _out = _request("_get_name", true);
          _in = _invoke(_out);
          String _result = _in.read_string();
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          // try again
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("name", _ProcessStub._opsClass);
        if(_so != null) {
          ProcessOperations _self = (ProcessOperations)_so.servant;
          try {
            String _result = _self.name();
            return _result;
          } finally {
            _servant_postinvoke(_so);
          }
        }
      }
    }
  }

  public String pid ()
  {
    while(true) {
      if(!(this._is_local())){
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = null;
          _out = _request("_get_pid", true);
          _in = _invoke(_out);
          // The pid attribute has the IDL type ProcessId, read through its helper, which maps it
          // to a Java String.
          String _result = ProcessIdHelper.read(_in);
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          // try again
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        // On success the servant's pid value is returned to the caller unchanged.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("pid", _ProcessStub._opsClass);
        if(_so != null) {
          ProcessOperations _self = (ProcessOperations)_so.servant;
          try {
            String _result = _self.pid();
            return _result;
          } finally {
            _servant_postinvoke(_so);
          }
        }
      }
    }
  }

  public ProcessMonitor process_monitor ()
  {
    while(true) {
      if(!(this._is_local())){
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = null;
          _out = _request("_get_process_monitor", true);
          _in = _invoke(_out);
          // The reply carries an object reference, which ProcessMonitorHelper turns into a typed
          // ProcessMonitor.
          ProcessMonitor _result = com.gallerel.corba.IT_Activation.ProcessMonitorHelper.read(_in);
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          // try again
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("process_monitor", _ProcessStub._opsClass);
        if(_so != null) {
          ProcessOperations _self = (ProcessOperations)_so.servant;
          try {
            ProcessMonitor _result = _self.process_monitor();
            return _result;
          } finally {
            _servant_postinvoke(_so);
          }
        }
      }
    }
  }

  /**
   * Setter for the process_monitor attribute; it overloads the getter above and reads nothing from
   * the reply.
   */
  public void process_monitor (ProcessMonitor _val)
  {
    while(true) {
      if(!(this._is_local())){
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = null;
          _out = _request("_set_process_monitor", true);
          // The new value is marshalled as an object reference before the request is sent.
          com.gallerel.corba.IT_Activation.ProcessMonitorHelper.write(_out, _val);
          _in = _invoke(_out);
          return;
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          // try again
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        // Preinvoke uses the same name, "process_monitor", as the getter, because the local call
        // is routed by attribute name, not by get or set.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("process_monitor", _ProcessStub._opsClass);
        if(_so != null) {
          ProcessOperations _self = (ProcessOperations)_so.servant;
          try {
            _self.process_monitor(_val);
            return;
          } finally {
            _servant_postinvoke(_so);
          }
        }
      }
    }
  }

  public void remove () throws ProcessStillActive
  {
    while(true) {
      if(!(this._is_local())){
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = null;
          // remove takes no arguments; a normal reply carries no data.
          _out = _request("remove", true);
          _in = _invoke(_out);
          return;
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          // try again
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId();
          // ProcessStillActive is the only user exception remove declares, so it is the only one
          // rebuilt from the stream.
          if (_id.equals(ProcessStillActiveHelper.id()))
            throw ProcessStillActiveHelper.read(_ex.getInputStream());
          // Every other user exception ID is reported as CORBA UNKNOWN with the ID appended.
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove", _ProcessStub._opsClass);
        if(_so != null) {
          ProcessOperations _self = (ProcessOperations)_so.servant;
          try {
            _self.remove();
            return;
          } finally {
            _servant_postinvoke(_so);
          }
        }
      }
    }
  }

  public int startup_timestamp ()
  {
    while(true) {
      if(!(this._is_local())){
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = null;
          // Requests the startup timestamp attribute, also a 32-bit IDL long.
          _out = _request("_get_startup_timestamp", true);
          _in = _invoke(_out);
          int _result = _in.read_long();
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          // try again
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("startup_timestamp", _ProcessStub._opsClass);
        if(_so != null) {
          ProcessOperations _self = (ProcessOperations)_so.servant;
          try {
            int _result = _self.startup_timestamp();
            return _result;
          } finally {
            _servant_postinvoke(_so);
          }
        }
      }
    }
  }

  public StateValue state ()
  {
    while(true) {
      if(!(this._is_local())){
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = null;
          _out = _request("_get_state", true);
          _in = _invoke(_out);
          // StateValueHelper decodes the enum value from the reply.
          StateValue _result = StateValueHelper.read(_in);
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          // try again
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("state", _ProcessStub._opsClass);
        if(_so != null) {
          ProcessOperations _self = (ProcessOperations)_so.servant;
          try {
            StateValue _result = _self.state();
            return _result;
          } finally {
            _servant_postinvoke(_so);
          }
        }
      }
    }
  }

  public String termination_status ()
  {
    while(true) {
      if(!(this._is_local())){
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = null;
          // The termination status attribute is read as a plain IDL string.
          _out = _request("_get_termination_status", true);
          _in = _invoke(_out);
          String _result = _in.read_string();
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _ex) {
          // try again
        } catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("termination_status", _ProcessStub._opsClass);
        if(_so != null) {
          ProcessOperations _self = (ProcessOperations)_so.servant;
          try {
            String _result = _self.termination_status();
            return _result;
          } finally {
            _servant_postinvoke(_so);
          }
        }
      }
    }
  }

  /**
   * Static initializers run in source order and processOperationsClass has no initializer of its
   * own, so it is still null here; classForName therefore runs once, during class initialization,
   * and its result is stored in both fields.
   */
  public static final Class _opsClass = _ProcessStub.processOperationsClass != null
          ? _ProcessStub.processOperationsClass
          : (_ProcessStub.processOperationsClass = classForName ( "com.gallerel.corba.IT_Activation.ProcessOperations"));

  /**
   * Package-private cache that is filled while _opsClass is being initialized.
   */
  static Class processOperationsClass;
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError; since that is an Error, a failure
   * while _opsClass is initialized propagates as it is rather than being wrapped in
   * ExceptionInInitializerError.
   */
  static Class classForName(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }



}
