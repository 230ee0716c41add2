/*
 * Client-side proxy for a push consumer of string events, which also takes offer_change notices
 * about event types. Each call first checks whether the servant lives in this process. If not, it
 * writes the arguments into a request, sends it, and turns any reported user exception into a Java
 * exception. If so, it calls the servant's operations object directly between _servant_preinvoke
 * and _servant_postinvoke. All three operations repeat this two-path pattern and use the static id
 * array and operations class.
 */
package com.gallerel.corba.IT_NotifyComm;

public class _StringPushConsumerStub
    extends org.omg.CORBA.portable.ObjectImpl
    implements com.gallerel.corba.IT_NotifyComm.StringPushConsumer, 
        org.omg.CosNotifyComm.NotifyPublish
{
    
    // Type-specific CORBA::Object operations
    public static final java.lang.String[] _interfaces = {
	"IDL:omg.org/CosNotifyComm/NotifyPublish:1.0", 
	"IDL:iona.com/IT_NotifyComm/StringPushConsumer:1.0"};
    
    /**
     * Returns the static array itself rather than a copy, so changing an element changes it for
     * every stub of this class.
     */
    public String[] _ids() { return _interfaces; }
    
    static java.lang.Class stringPushConsumerOperationsClass = null;
    /**
     * Resolved during class initialization; the class is passed to _servant_preinvoke on every
     * local call.
     */
    public static final java.lang.Class _opsClass = (stringPushConsumerOperationsClass != null) ? stringPushConsumerOperationsClass : (stringPushConsumerOperationsClass = loadClass("com.gallerel.corba.IT_NotifyComm.StringPushConsumerOperations"));
    
    static java.lang.Class loadClass(java.lang.String name)
    {
	try {
	    return java.lang.Class.forName(name);
	} catch(ClassNotFoundException e) {
	    // Turns the checked lookup failure into an Error so it can escape a static initializer.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    
    // send/receive operations
    public void disconnect_string_push_consumer()
    {
	// A reference whose servant is in another process takes this marshalling path; otherwise the
	// else branch calls the servant directly.
	if (!_is_local()) { 
	    org.omg.CORBA.portable.InputStream _is = null;
	    org.omg.CORBA.portable.OutputStream _os = null;
	    try {
		org.omg.CORBA.portable.ApplicationException _ae = null;
		try {
		    // The true flag marks the request as expecting a reply, so _invoke returns the reply
		    // stream or throws.
		    _os = _request("disconnect_string_push_consumer", true);
		    _is = _invoke(_os);
		} catch (org.omg.CORBA.portable.RemarshalException _rx) {
		    // A remarshal signal restarts the whole call from a fresh request stream.
		    disconnect_string_push_consumer();
		} catch (org.omg.CORBA.portable.ApplicationException _aex) {
		    _ae = _aex;
		}
		if (_ae != null) {
		    String id = _ae.getId();
		    // This operation declares no user exceptions, so any one reported is wrapped as CORBA
		    // UNKNOWN carrying its repository id.
		    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
		}
		
	    }
	    finally {
		// Runs on every exit, exceptions included, to free the reply stream; _is is still null if
		// the send never produced a reply.
		this._releaseReply(_is);
	    }
	} else {
	    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("disconnect_string_push_consumer", _opsClass);
	    if (_so == null) {
		// no local servant available; try the call again
		disconnect_string_push_consumer();
		return;
	    }
	    // The servant is cast to the operations interface, and _servant_postinvoke in the finally
	    // block runs even if the servant throws.
	    StringPushConsumerOperations _self = (StringPushConsumerOperations) _so.servant;
	    try { _self.disconnect_string_push_consumer(); }
	    finally {
		_servant_postinvoke(_so);
	    }
	}
    }
    public void offer_change(org.omg.CosNotification.EventType[] added,org.omg.CosNotification.EventType[] removed)
        throws org.omg.CosNotifyComm.InvalidEventType
    {
	if (!_is_local()) { 
	    org.omg.CORBA.portable.InputStream _is = null;
	    org.omg.CORBA.portable.OutputStream _os = null;
	    try {
		org.omg.CORBA.portable.ApplicationException _ae = null;
		try {
		    _os = _request("offer_change", true);
		    {
			// Arguments go out as added then removed, the order in which the receiving side reads
			// them.
			org.omg.CosNotification.EventTypeSeqHelper.write(_os, added);
		    }
		    {
			org.omg.CosNotification.EventTypeSeqHelper.write(_os, removed);
		    }
		    _is = _invoke(_os);
		} catch (org.omg.CORBA.portable.RemarshalException _rx) {
		    offer_change(added,removed);
		} catch (org.omg.CORBA.portable.ApplicationException _aex) {
		    _ae = _aex;
		}
		if (_ae != null) {
		    String id = _ae.getId();
		    // InvalidEventType is the only declared exception, so a matching id is unmarshalled
		    // from the reply and rethrown as that type; any other id becomes UNKNOWN.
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
	    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("offer_change", _opsClass);
	    if (_so == null) {
		// no local servant available; try the call again
		offer_change(added,removed);
		return;
	    }
	    StringPushConsumerOperations _self = (StringPushConsumerOperations) _so.servant;
	    try { _self.offer_change(added,removed); }
	    finally {
		_servant_postinvoke(_so);
	    }
	}
    }
    public void push_string_event(java.lang.String the_event)
        throws org.omg.CosEventComm.Disconnected
    {
	if (!_is_local()) { 
	    org.omg.CORBA.portable.InputStream _is = null;
	    org.omg.CORBA.portable.OutputStream _os = null;
	    try {
		org.omg.CORBA.portable.ApplicationException _ae = null;
		try {
		    _os = _request("push_string_event", true);
		    // The event travels as a single CORBA string; for example, push_string_event("x")
		    // sends one string argument.
		    _os.write_string(the_event);
		    _is = _invoke(_os);
		} catch (org.omg.CORBA.portable.RemarshalException _rx) {
		    push_string_event(the_event);
		} catch (org.omg.CORBA.portable.ApplicationException _aex) {
		    _ae = _aex;
		}
		if (_ae != null) {
		    String id = _ae.getId();
		    // Disconnected is the only declared exception here; any other user exception id ends
		    // in UNKNOWN.
		    if (id.equals(org.omg.CosEventComm.DisconnectedHelper.id()))
		    {
			throw org.omg.CosEventComm.DisconnectedHelper.read(_ae.getInputStream());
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
	    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("push_string_event", _opsClass);
	    if (_so == null) {
		// no local servant available; try the call again
		push_string_event(the_event);
		return;
	    }
	    StringPushConsumerOperations _self = (StringPushConsumerOperations) _so.servant;
	    try { _self.push_string_event(the_event); }
	    finally {
		_servant_postinvoke(_so);
	    }
	}
    }
}
