/*
 * Client-side proxy for a push supplier of string events, which also takes subscription_change
 * notices about event types. Each call sends a marshalled request when the servant is remote, or
 * calls the servant's operations object directly when it is in this process. The static id array
 * and operations class back both paths.
 */
package com.gallerel.corba.IT_NotifyComm;

public class _StringPushSupplierStub
    extends org.omg.CORBA.portable.ObjectImpl
    implements com.gallerel.corba.IT_NotifyComm.StringPushSupplier, 
        org.omg.CosNotifyComm.NotifySubscribe
{
    
    // Type-specific CORBA::Object operations
    public static final java.lang.String[] _interfaces = {
	"IDL:omg.org/CosNotifyComm/NotifySubscribe:1.0", 
	"IDL:iona.com/IT_NotifyComm/StringPushSupplier:1.0"};
    
    /**
     * Returns the static array itself, not a copy, so it is shared by every stub of this class.
     */
    public String[] _ids() { return _interfaces; }
    
    static java.lang.Class stringPushSupplierOperationsClass = null;
    /**
     * Loaded once at class initialization; a missing operations interface surfaces as
     * NoClassDefFoundError.
     */
    public static final java.lang.Class _opsClass = (stringPushSupplierOperationsClass != null) ? stringPushSupplierOperationsClass : (stringPushSupplierOperationsClass = loadClass("com.gallerel.corba.IT_NotifyComm.StringPushSupplierOperations"));
    
    static java.lang.Class loadClass(java.lang.String name)
    {
	try {
	    return java.lang.Class.forName(name);
	} catch(ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    
    // send/receive operations
    public void disconnect_string_push_supplier()
    {
	if (!_is_local()) { 
	    org.omg.CORBA.portable.InputStream _is = null;
	    org.omg.CORBA.portable.OutputStream _os = null;
	    try {
		org.omg.CORBA.portable.ApplicationException _ae = null;
		try {
		    // No arguments follow, so the request carries only the operation name.
		    _os = _request("disconnect_string_push_supplier", true);
		    _is = _invoke(_os);
		} catch (org.omg.CORBA.portable.RemarshalException _rx) {
		    disconnect_string_push_supplier();
		} catch (org.omg.CORBA.portable.ApplicationException _aex) {
		    _ae = _aex;
		}
		if (_ae != null) {
		    String id = _ae.getId();
		    // No user exceptions are declared here, so any reported id becomes CORBA UNKNOWN.
		    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
		}
		
	    }
	    finally {
		// Frees the reply stream on every exit, even when _is is still null.
		this._releaseReply(_is);
	    }
	} else {
	    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("disconnect_string_push_supplier", _opsClass);
	    if (_so == null) {
		// no local servant available; try the call again
		disconnect_string_push_supplier();
		return;
	    }
	    // The cast relies on the servant matching _opsClass; _servant_postinvoke in the finally
	    // block always pairs with the preinvoke.
	    StringPushSupplierOperations _self = (StringPushSupplierOperations) _so.servant;
	    try { _self.disconnect_string_push_supplier(); }
	    finally {
		_servant_postinvoke(_so);
	    }
	}
    }
    public void subscription_change(org.omg.CosNotification.EventType[] added,org.omg.CosNotification.EventType[] removed) throws org.omg.CosNotifyComm.InvalidEventType
    {
	if (!_is_local()) { 
	    org.omg.CORBA.portable.InputStream _is = null;
	    org.omg.CORBA.portable.OutputStream _os = null;
	    try {
		org.omg.CORBA.portable.ApplicationException _ae = null;
		try {
		    _os = _request("subscription_change", true);
		    {
		        // Added is written before removed, the order in which the receiving side reads
		        // them.
		        org.omg.CosNotification.EventTypeSeqHelper.write(_os, added);
		    }
		    {
		        org.omg.CosNotification.EventTypeSeqHelper.write(_os, removed);
		    }
		    _is = _invoke(_os);
		} catch (org.omg.CORBA.portable.RemarshalException _rx) {
		    subscription_change(added,removed);
		} catch (org.omg.CORBA.portable.ApplicationException _aex) {
		    _ae = _aex;
		}
		if (_ae != null) {
		    String id = _ae.getId();
		    // A reply whose id matches InvalidEventType is read back and rethrown as that checked
		    // exception; any other id becomes UNKNOWN.
		    if (id.equals(org.omg.CosNotifyComm.InvalidEventTypeHelper.id()))
		    {
			throw org.omg.CosNotifyComm.InvalidEventTypeHelper.read(_ae.getInputStream());
		    }
		    else
		    {
			throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
		    }
		}
		
	    }
	    finally {
		this._releaseReply(_is);
	    }
	} else {
	    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("subscription_change", _opsClass);
	    if (_so == null) {
		// no local servant available; try the call again
		subscription_change(added,removed);
		return;
	    }
	    StringPushSupplierOperations _self = (StringPushSupplierOperations) _so.servant;
	    try { _self.subscription_change(added,removed); }
	    finally {
		_servant_postinvoke(_so);
	    }
	}
    }
}
