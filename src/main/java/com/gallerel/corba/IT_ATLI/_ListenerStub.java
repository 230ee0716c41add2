/*
 * Client-side proxy for a remote Listener: each method either marshals its arguments into a CORBA
 * request and unmarshals the reply, or, when the target servant lives in the same process, calls
 * it directly through ListenerOperations. Every method loops until it returns or throws, retrying
 * when the ORB asks for the request to be sent again or when a local servant cannot be obtained.
 * The remote path maps declared user exceptions back to their Java types by repository id.
 * _opsClass names the interface that local servants must implement.
 */
package com.gallerel.corba.IT_ATLI;

public class _ListenerStub
    extends org.omg.CORBA.portable.ObjectImpl
    implements com.gallerel.corba.IT_ATLI.Listener
{
    /**
     * Reports the repository ids this reference supports, which ObjectImpl uses for type checks
     * such as narrowing.
     */
    public  java.lang.String[] _ids() { return _interfaces; }

    public final static java.lang.String[] _interfaces = {
        "IDL:iona.com/IT_ATLI/Listener:1.0"
    };

    public com.gallerel.corba.IT_ATLI.Connection accept(org.omg.TimeBase.UtcT timeout)
        throws com.gallerel.corba.IT_ATLI.IOError, com.gallerel.corba.IT_ATLI.TimeoutExc
    {

com.gallerel.corba.IT_ATLI.ListenerOperations servant = null;
com.gallerel.corba.IT_ATLI.Connection $result = null;
org.omg.CORBA.portable.InputStream $in = null;
// The loop only repeats through continue, after a RemarshalException or a null ServantObject;
// every other path returns or throws.
while(true) {
// Re-evaluated on each pass, so a retry can switch between the remote and local paths.
if(!this._is_local()) {
try {
    // The second argument asks for a reply, so _invoke blocks until the server answers or raises.
    org.omg.CORBA.portable.OutputStream $out =
            _request("accept", true);
    com.gallerel.corba.IT_ATLI.TimeOutHelper.write($out,timeout);
    $in = _invoke($out);
    $result = com.gallerel.corba.IT_ATLI.ConnectionHelper.read($in);
    return $result;

} catch(org.omg.CORBA.portable.RemarshalException $rm) {
    // The ORB wants the request resent, for example after a location forward, so a fresh request
    // is built on the next pass.
    continue;
} catch(org.omg.CORBA.portable.ApplicationException $ax) {
    java.lang.String _id = $ax.getId();
    // User exceptions are matched by repository id; accept declares only IOError and TimeoutExc,
    // so only those two are unmarshalled into typed exceptions.
    if(_id.equals(com.gallerel.corba.IT_ATLI.IOErrorHelper.id())) {
      throw com.gallerel.corba.IT_ATLI.IOErrorHelper.read($ax.getInputStream());
    }
    else if(_id.equals(com.gallerel.corba.IT_ATLI.TimeoutExcHelper.id())) {
      throw com.gallerel.corba.IT_ATLI.TimeoutExcHelper.read($ax.getInputStream());
    } else {
      // Any other user exception id is reported as a system exception carrying that id.
      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+_id);
    }
} finally {
    // Runs after return and after exceptions alike; $in is still null if _invoke threw before a
    // reply arrived.
    this._releaseReply($in);
}
} else {
    // A null result means the servant cannot be called in-process right now, so the loop retries
    // and checks _is_local again.
    org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("accept", _opsClass);
    if( $so == null)
        continue;
    servant = (com.gallerel.corba.IT_ATLI.ListenerOperations)$so.servant;
    try
    {
    $result = servant.accept(timeout);
    return $result;
    } finally {
    // Pairs with the successful preinvoke even when the servant throws.
    _servant_postinvoke($so);
    }
}
}    // while
}    // accept

/**
 * Sends the timeout followed by the handler reference; nothing is returned, but the call still
 * waits for the reply.
 */
public void accept_async(org.omg.TimeBase.UtcT timeout, com.gallerel.corba.IT_ATLI.AcceptEventHandler handler)
{

com.gallerel.corba.IT_ATLI.ListenerOperations servant = null;
org.omg.CORBA.portable.InputStream $in = null;
while(true) {
if(!this._is_local()) {
try {
    org.omg.CORBA.portable.OutputStream $out =
            _request("accept_async", true);
    com.gallerel.corba.IT_ATLI.TimeOutHelper.write($out,timeout);
    com.gallerel.corba.IT_ATLI.AcceptEventHandlerHelper.write($out,handler);
    $in = _invoke($out);
    return;

} catch(org.omg.CORBA.portable.RemarshalException $rm) {
    continue;
} catch(org.omg.CORBA.portable.ApplicationException $ax) {
    java.lang.String _id = $ax.getId();
    // No user exceptions are declared for this operation, so any one becomes UNKNOWN.
    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+_id);
} finally {
    this._releaseReply($in);
}
} else {
    org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("accept_async", _opsClass);
    if( $so == null)
        continue;
    servant = (com.gallerel.corba.IT_ATLI.ListenerOperations)$so.servant;
    try
    {
    servant.accept_async(timeout,handler);
    return;
    } finally {
    _servant_postinvoke($so);
    }
}
}    // while
}    // accept_async

/**
 * Carries no arguments; only the operation name is sent.
 */
public void cancel_accept()
{

com.gallerel.corba.IT_ATLI.ListenerOperations servant = null;
org.omg.CORBA.portable.InputStream $in = null;
while(true) {
if(!this._is_local()) {
try {
    org.omg.CORBA.portable.OutputStream $out =
            _request("cancel_accept", true);
    $in = _invoke($out);
    return;

} catch(org.omg.CORBA.portable.RemarshalException $rm) {
    continue;
} catch(org.omg.CORBA.portable.ApplicationException $ax) {
    java.lang.String _id = $ax.getId();
    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+_id);
} finally {
    this._releaseReply($in);
}
} else {
    org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("cancel_accept", _opsClass);
    if( $so == null)
        continue;
    servant = (com.gallerel.corba.IT_ATLI.ListenerOperations)$so.servant;
    try
    {
    servant.cancel_accept();
    return;
    } finally {
    _servant_postinvoke($so);
    }
}
}    // while
}    // cancel_accept

public void close()
{

com.gallerel.corba.IT_ATLI.ListenerOperations servant = null;
org.omg.CORBA.portable.InputStream $in = null;
while(true) {
if(!this._is_local()) {
try {
    org.omg.CORBA.portable.OutputStream $out =
            _request("close", true);
    $in = _invoke($out);
    return;

} catch(org.omg.CORBA.portable.RemarshalException $rm) {
    continue;
} catch(org.omg.CORBA.portable.ApplicationException $ax) {
    java.lang.String _id = $ax.getId();
    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+_id);
} finally {
    this._releaseReply($in);
}
} else {
    org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("close", _opsClass);
    if( $so == null)
        continue;
    servant = (com.gallerel.corba.IT_ATLI.ListenerOperations)$so.servant;
    try
    {
    servant.close();
    return;
    } finally {
    _servant_postinvoke($so);
    }
}
}    // while
}    // close

/**
 * Reads the priority attribute: remotely it is the _get_priority accessor, while the local
 * preinvoke uses the plain name.
 */
public short priority()
{

com.gallerel.corba.IT_ATLI.ListenerOperations servant = null;
// Placeholder only; every return path assigns the value first.
short $result = 0;
org.omg.CORBA.portable.InputStream $in = null;
while(true) {
if(!this._is_local()) {
try {
    org.omg.CORBA.portable.OutputStream $out =
            _request("_get_priority", true);
    $in = _invoke($out);
    $result = com.gallerel.corba.IT_ATLI.RTPriorityHelper.read($in);
    return $result;

} catch(org.omg.CORBA.portable.RemarshalException $rm) {
    continue;
} catch(org.omg.CORBA.portable.ApplicationException $ax) {
    java.lang.String _id = $ax.getId();
      throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
} finally {
    this._releaseReply($in);
}
} else {
    org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("priority", _opsClass);
    if( $so == null)
        continue;
    servant = (com.gallerel.corba.IT_ATLI.ListenerOperations)$so.servant;
    try
    {
    $result = servant.priority();
    return $result;
    } finally {
    _servant_postinvoke($so);
    }
}
}    // while
}    // priority

/**
 * Writes the priority attribute through the _set_priority accessor, marshalling the value as an
 * RTPriority.
 */
public void priority(short priority)
{

com.gallerel.corba.IT_ATLI.ListenerOperations servant = null;
org.omg.CORBA.portable.InputStream $in = null;
while(true) {
if(!this._is_local()) {
try {
    org.omg.CORBA.portable.OutputStream $out =
            _request("_set_priority", true);
    com.gallerel.corba.IT_ATLI.RTPriorityHelper.write($out,priority);
    $in = _invoke($out);
    return;

} catch(org.omg.CORBA.portable.RemarshalException $rm) {
    continue;
} catch(org.omg.CORBA.portable.ApplicationException $ax) {
    java.lang.String _id = $ax.getId();
      throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
} finally {
    this._releaseReply($in);
}
} else {
    org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("priority", _opsClass);
    if( $so == null)
        continue;
    servant = (com.gallerel.corba.IT_ATLI.ListenerOperations)$so.servant;
    try
    {
    servant.priority(priority);
    return;
    } finally {
    _servant_postinvoke($so);
    }
}
}    // while
}    // priority

    //
    // code to set the default _opsClass.
    //
    static java.lang.Class classForName(java.lang.String name) {
        try {
            // Class.forName resolves the name with the class loader of this stub class.
            return java.lang.Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error so the lookup can run inside a static
            // initializer.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * When this initializer runs, listenerOperationsClass still holds its default null because it
     * is declared further down, so the class is loaded by name and cached in that field.
     */
    public static final java.lang.Class _opsClass  =
        (_ListenerStub.listenerOperationsClass != null) ? _ListenerStub.listenerOperationsClass :
                (listenerOperationsClass = classForName("com.gallerel.corba.IT_ATLI.ListenerOperations"));
    static java.lang.Class listenerOperationsClass;



}
