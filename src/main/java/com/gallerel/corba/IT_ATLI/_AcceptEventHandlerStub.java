/*
 * Client-side proxy for AcceptEventHandler that either sends each operation as a remote request
 * or, when _is_local reports the target is in the same process, calls the servant directly. Every
 * operation runs the same loop. The remote path builds a request expecting a reply, marshals any
 * argument, invokes it and releases the reply in a finally block. The local path takes the servant
 * from _servant_preinvoke and pairs it with _servant_postinvoke. A RemarshalException or a null
 * servant restarts the loop, and any user exception in a reply becomes CORBA UNKNOWN.
 */
package com.gallerel.corba.IT_ATLI;

public class _AcceptEventHandlerStub
    extends org.omg.CORBA.portable.ObjectImpl
    implements AcceptEventHandler
{

    /**
     * Handed to _servant_preinvoke as the expected type, so the ORB checks the local servant
     * against this interface before the casts below.
     */
    public final static java.lang.Class _opsClass = AcceptEventHandlerOperations.class;

    /**
     * Reports the single repository id this stub supports, which the ORB uses for its type checks.
     */
    public String[] _ids()
    { return _interfaces; }

    public final static String [] _interfaces =
    { "IDL:iona.com/IT_ATLI/AcceptEventHandler:1.0" };

    public void accept_timeout()
    {
        // The loop exists only for retries; every path that completes the call returns.
        for(;;)
        {
            // Checked on each pass, so a retry can switch between the remote and local paths.
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    // The true flag asks for a response, so _invoke waits for the server's reply
                    // before returning.
                    org.omg.CORBA.portable.OutputStream _output = _request("accept_timeout", true);
                    // If the ORB throws RemarshalException here, the catch below jumps back to the
                    // loop top and builds a new request from scratch.
                    _input = _invoke(_output);
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) 
                { continue; }
                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    // None of these operations declare user exceptions, so any such reply is
                    // reported as UNKNOWN with the exception's repository id appended.
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally
                { _releaseReply(_input); }
                // The reply carries no result, so once finally has released it there is nothing
                // left to read.
                return;
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("accept_timeout", _opsClass);
                // A null ServantObject means the servant can't be used locally right now, so the
                // loop repeats and checks _is_local again.
                if(_so == null)
                    continue;
                AcceptEventHandlerOperations _self = (AcceptEventHandlerOperations) _so.servant;
                try
                { _self.accept_timeout(); }
                finally
                { _servant_postinvoke(_so); }
                // _servant_postinvoke has already run in finally, even if the servant threw.
                return;
            }
        }
    }

    public void accept_complete(Connection connection)
    {
        for(;;)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _output = _request("accept_complete", true);
                    // The argument has to be written after the request header and before _invoke,
                    // in the order the server reads it.
                    ConnectionHelper.write(_output, connection);
                    _input = _invoke(_output);
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) 
                { continue; }
                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally
                { _releaseReply(_input); }
                return;
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("accept_complete", _opsClass);
                if(_so == null)
                    continue;
                AcceptEventHandlerOperations _self = (AcceptEventHandlerOperations) _so.servant;
                // The local call hands the caller's own Connection object to the servant with no
                // marshalling.
                try
                { _self.accept_complete(connection); }
                finally
                { _servant_postinvoke(_so); }
                return;
            }
        }
    }

    public void accept_error(IOErrorData error)
    {
        for(;;)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _output = _request("accept_error", true);
                    // The error data is marshalled through IOErrorDataHelper at the same point in
                    // the request as the argument in accept_complete.
                    IOErrorDataHelper.write(_output, error);
                    _input = _invoke(_output);
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) 
                { continue; }
                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally
                { _releaseReply(_input); }
                return;
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("accept_error", _opsClass);
                if(_so == null)
                    continue;
                AcceptEventHandlerOperations _self = (AcceptEventHandlerOperations) _so.servant;
                try
                { _self.accept_error(error); }
                finally
                { _servant_postinvoke(_so); }
                return;
            }
        }
    }

    /**
     * Same shape as accept_timeout, with no arguments to marshal.
     */
    public void accept_close()
    {
        for(;;)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _output = _request("accept_close", true);
                    _input = _invoke(_output);
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) 
                { continue; }
                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally
                { _releaseReply(_input); }
                return;
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("accept_close", _opsClass);
                if(_so == null)
                    continue;
                AcceptEventHandlerOperations _self = (AcceptEventHandlerOperations) _so.servant;
                try
                { _self.accept_close(); }
                finally
                { _servant_postinvoke(_so); }
                return;
            }
        }
    }

}
