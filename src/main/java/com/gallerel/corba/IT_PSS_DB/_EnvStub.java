/*
 * Client stub that forwards Env calls either to a remote object through request and reply streams
 * or to a servant in the same process. Each method loops until a call completes. It retries when
 * the ORB raises RemarshalException or when no local servant is offered. A user exception in a
 * reply becomes UNKNOWN because none of these operations declares one. _opsClass gives the type
 * that the local servant must implement.
 */
package com.gallerel.corba.IT_PSS_DB;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;

public class _EnvStub extends ObjectImpl implements Env {


	public String name() {
		while(true) {
		    // _is_local is checked again on each pass, so a retry can move between the remote and
		    // local paths.
		    if (!(this._is_local())) {
		        InputStream _input = null;
		        try {
		            // name is read as an attribute, so the remote operation is _get_name and the
		            // reply body holds the string. The true argument asks for a response.
		            _input = this._invoke(_request("_get_name", true));
		            return _input.read_string();
		        }
		        catch(org.omg.CORBA.portable.ApplicationException e) {
		            String id = e.getId();
		            throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + id);
		        }
		        catch(org.omg.CORBA.portable.RemarshalException e) {
		            // The ORB asked for the request to be marshalled again, so the loop builds and
		            // sends it anew.
		            continue;
		        }
		        finally {
		            // Runs on every exit from the try, whether by return or exception, and gives
		            // the reply stream back to the ORB.
		            this._releaseReply(_input);
		        }
		    } else {
		        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("name", _opsClass);
		        // Null means no local servant can be used right now, so the loop chooses the path
		        // again.
		        if (_so == null) {
		            continue;
		        }
		        EnvOperations _localServant = (EnvOperations)_so.servant;
		        try {
		            return _localServant.name();
		        }
		        finally {
		            // Always paired with the preinvoke above, even when the servant throws.
		            _servant_postinvoke(_so);
		        }
		    }
	    }
	}

	public void pre_backup() {
		while(true) {
		    if (!(this._is_local())) {
		        InputStream _input = null;
		        try {
		            _input = this._invoke(_request("pre_backup", true));
		            return;
		        }
		        catch(org.omg.CORBA.portable.ApplicationException e) {
		            String id = e.getId();
		            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
		        }
		        catch(org.omg.CORBA.portable.RemarshalException e) {
		            continue;
		        }
		        finally {
		            this._releaseReply(_input);
		        }
		    } else {
		        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("pre_backup", _opsClass);
		        if (_so == null) {
		            continue;
		        }
		        EnvOperations _localServant = (EnvOperations)_so.servant;
		        try {
		            _localServant.pre_backup();
		            return;
		        }
		        finally {
		            _servant_postinvoke(_so);
		        }
		    }
	    }		
	}

	public void post_backup() {
		while(true) {
		    if (!(this._is_local())) {
		        InputStream _input = null;
		        try {
		            _input = this._invoke(_request("post_backup", true));
		            return;
		        }
		        catch(org.omg.CORBA.portable.ApplicationException e) {
		            String id = e.getId();
		            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
		        }
		        catch(org.omg.CORBA.portable.RemarshalException e) {
		            continue;
		        }
		        finally {
		            this._releaseReply(_input);
		        }
		    } else {
		        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("post_backup", _opsClass);
		        if (_so == null) {
		            continue;
		        }
		        EnvOperations _localServant = (EnvOperations)_so.servant;
		        try {
		            _localServant.post_backup();
		            return;
		        }
		        finally {
		            _servant_postinvoke(_so);
		        }
		    }
	    }		
	}

	public void checkpoint() {
		while(true) {
		    if (!(this._is_local())) {
		        InputStream _input = null;
		        try {
		            _input = this._invoke(_request("checkpoint", true));
		            return;
		        }
		        catch(org.omg.CORBA.portable.ApplicationException e) {
		            String id = e.getId();
		            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
		        }
		        catch(org.omg.CORBA.portable.RemarshalException e) {
		            continue;
		        }
		        finally {
		            this._releaseReply(_input);
		        }
		    } else {
		        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("checkpoint", _opsClass);
		        if (_so == null) {
		            continue;
		        }
		        EnvOperations _localServant = (EnvOperations)_so.servant;
		        try {
		            _localServant.checkpoint();
		            return;
		        }
		        finally {
		            _servant_postinvoke(_so);
		        }
		    }
	    }			
	}


    /**
     * Repository ids this stub reports, taken from the static array below.
     */
    public String[] _ids() {
        return _interfaces;
    }
    
    public static final String[] _interfaces = {
      "IDL:iona.com/IT_PSS_DB/Env:1.0"
    };
    
    /**
     * Starts as null, so the set-up of _opsClass always looks the class up by name.
     */
    static Class class$com$iona$corba$IT_PSS_DB$EnvOperations;
    
    /**
     * Turns a missing class into NoClassDefFoundError, so a failed lookup stops this stub's class
     * from loading.
     */
    static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * The EnvOperations class passed to _servant_preinvoke as the type the local servant must
     * have. Each local path then casts the servant to it.
     */
    final public static Class _opsClass = (
      (class$com$iona$corba$IT_PSS_DB$EnvOperations == null)
      ? (class$com$iona$corba$IT_PSS_DB$EnvOperations = class$("com.gallerel.corba.IT_PSS_DB.EnvOperations"))
      : class$com$iona$corba$IT_PSS_DB$EnvOperations);
    
}
