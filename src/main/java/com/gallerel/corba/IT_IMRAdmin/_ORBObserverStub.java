/*
 * Client-side proxy for ORBObserver. Each of its three notify calls either marshals its argument
 * into a request for a remote object, or, when the target lives in the same process, calls the
 * servant directly. Both paths sit inside an endless loop. A RemarshalException or an unavailable
 * local servant sends control round again, re-checking _is_local each time. Apart from the
 * delegate inherited from ObjectImpl, the methods share no state.
 */
package com.gallerel.corba.IT_IMRAdmin;

public class _ORBObserverStub extends org.omg.CORBA.portable.ObjectImpl implements ORBObserver {

    /**
     * _servant_preinvoke is given this class as the type the local servant must implement before
     * it is cast to ORBObserverOperations.
     */
    public static final Class _opsClass = ORBObserverOperations.class;

    public String[] _ids() {
        return _interfaces;
    }

    /**
     * The single repository ID returned by _ids(), which the ORB uses when checking the object's
     * type, for example in _is_a.
     */
    public static final String[] _interfaces = {
        "IDL:iona.com/IT_IMRAdmin/ORBObserver:1.0"
        };



    public void add_notify(com.gallerel.corba.IT_IMRAdmin.ORB orb) {
        // Because the test is repeated on every pass, a retry can switch between remote and local
        // dispatch.
        while (true) {
            if (! this._is_local()) {
                org.omg.CORBA.portable.InputStream _dispatch_in = null;
        
                try {
                    // Passing true means a reply is expected, so _invoke waits for the call to
                    // complete rather than sending it one-way.
                    org.omg.CORBA.portable.OutputStream _dispatch_out = _request("add_notify", true);
        
                    com.gallerel.corba.IT_IMRAdmin.ORBHelper.write(_dispatch_out, orb);
                    // The reply carries no result to read; it is kept only so the finally block
                    // can release it.
                    _dispatch_in = _invoke(_dispatch_out);
        
        
                    // Returning ends the loop. Only a RemarshalException from _request or _invoke
                    // falls through to the next pass and resends the call.
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                    // retry the request
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    // add_notify declares no user exceptions, so any ApplicationException becomes
                    // CORBA UNKNOWN, carrying the exception's repository ID in the message.
                    String _ex_id = _ex.getId();
        
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _ex_id);
                } finally {
                    // Runs after success, retry and failure alike. _dispatch_in is still null if
                    // the call failed before a reply arrived.
                    _releaseReply(_dispatch_in);
                }        
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("add_notify", _opsClass);
                // A null ServantObject means the local servant cannot be used for this call, so
                // the loop starts over.
                if (_so == null) 
                    continue;
                
                ORBObserverOperations _self = 
                    (ORBObserverOperations) _so.servant;
                
                try {
                    _self.add_notify( orb);
                    return;
                } finally {
                    // Every successful preinvoke is paired with this postinvoke, even when the
                    // servant throws.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same dispatch pattern as add_notify, sending the ORB to the modify_notify operation.
     */
    public void modify_notify(com.gallerel.corba.IT_IMRAdmin.ORB orb) {
        while (true) {
            if (! this._is_local()) {
                org.omg.CORBA.portable.InputStream _dispatch_in = null;
        
                try {
                    org.omg.CORBA.portable.OutputStream _dispatch_out = _request("modify_notify", true);
        
                    com.gallerel.corba.IT_IMRAdmin.ORBHelper.write(_dispatch_out, orb);
                    _dispatch_in = _invoke(_dispatch_out);
        
        
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                    // retry the request
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _ex_id = _ex.getId();
        
                    // Any user exception from the server surfaces as CORBA UNKNOWN, as in
                    // add_notify.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _ex_id);
                } finally {
                    _releaseReply(_dispatch_in);
                }        
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("modify_notify", _opsClass);
                if (_so == null) 
                    continue;
                
                ORBObserverOperations _self = 
                    (ORBObserverOperations) _so.servant;
                
                try {
                    _self.modify_notify( orb);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Unlike the other two notifications, only the ORB's name is sent, not a full ORB value.
     */
    public void remove_notify(String orb_name) {
        while (true) {
            if (! this._is_local()) {
                org.omg.CORBA.portable.InputStream _dispatch_in = null;
        
                try {
                    org.omg.CORBA.portable.OutputStream _dispatch_out = _request("remove_notify", true);
        
                    // The name is written as a plain CORBA string rather than marshalled through
                    // ORBHelper.
                    _dispatch_out.write_string(orb_name);
                    _dispatch_in = _invoke(_dispatch_out);
        
        
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                    // retry the request
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    String _ex_id = _ex.getId();
        
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _ex_id);
                } finally {
                    _releaseReply(_dispatch_in);
                }        
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove_notify", _opsClass);
                if (_so == null) 
                    continue;
                
                ORBObserverOperations _self = 
                    (ORBObserverOperations) _so.servant;
                
                try {
                    // Local path: the servant receives the same name string directly, with no
                    // marshalling.
                    _self.remove_notify( orb_name);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

}
