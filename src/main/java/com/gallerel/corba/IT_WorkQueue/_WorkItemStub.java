/*
 * Acts as a client-side proxy for a WorkItem object. Each operation either marshals a request to a
 * remote object or, when the ORB reports that the servant is in this process, calls it directly
 * through WorkItemOperations. Both operations run in a retry loop. A RemarshalException or a
 * missing local servant sends control back to the top, so where the object lives is checked again.
 * A user exception in a reply is turned into UNKNOWN carrying its repository id, because neither
 * operation declares one.
 */
package com.gallerel.corba.IT_WorkQueue;

import org.omg.CORBA.portable.ObjectImpl;

public class _WorkItemStub extends ObjectImpl
                            implements WorkItem
{
    /**
     * Resolved once, when the class is initialised. The workItemOperationsClass field caches it,
     * and a missing class surfaces as NoClassDefFoundError from loadClass.
     */
    public static final Class _opsClass =
        (_WorkItemStub.workItemOperationsClass != null) ? _WorkItemStub.workItemOperationsClass :
        (_WorkItemStub.workItemOperationsClass = loadClass ("com.gallerel.corba.IT_WorkQueue.WorkItemOperations"));
    public static final String[] _interfaces =
    {
        "IDL:iona.com/IT_WorkQueue/WorkItem:1.0"
    };
    static Class workItemOperationsClass;
    public String[] _ids()
    {
        return _interfaces;
    }
    static Class loadClass (java.lang.String className)
    {
        try
        {
            return Class.forName (className);
        }
        catch (java.lang.ClassNotFoundException e)
        {
            throw new NoClassDefFoundError (e.getMessage ());
        }
    }
    public void destroy ()
    {
        while (true) 
        {
            if (!_is_local ())
            {
                org.omg.CORBA.portable.InputStream _in = null;
                try
                {
                    try
                    {
                        org.omg.CORBA.portable.OutputStream _out =
                            _request ("destroy", true);
                        _in = _invoke (_out);
                        return;
                    }
                    catch (org.omg.CORBA.portable.RemarshalException _ex)
                    {
                        // RemarshalException means the request must be sent again, so continue
                        // restarts the loop and checks _is_local once more.
                        continue;
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ax)
                    {
                        java.lang.String _id = _ax.getId();
                        throw new org.omg.CORBA.UNKNOWN
                            ("Unexpected User Exception;" + _id);
                    }
                }
                finally 
                {
                    // Runs on every exit from the remote branch, including return, continue and
                    // the UNKNOWN throw. _in is still null if _invoke never returned.
                    _releaseReply (_in);
                }
            }
            // Every successful _servant_preinvoke is matched by _servant_postinvoke in the finally
            // below, so the ORB can end the local call even if the servant throws.
            org.omg.CORBA.portable.ServantObject _so =
                _servant_preinvoke ("destroy", _opsClass);
            // If servant is not local _so will be null.
            if (_so == null)
                continue;
            WorkItemOperations _localservant = (WorkItemOperations) _so.servant;
            try
            {
                _localservant.destroy ();
            }
            finally
            {
                _servant_postinvoke (_so);
            }
            return;
        }
    }
    public WorkItemStatus execute ()
    {
        while (true) 
        {
            if (!_is_local ())
            {
                org.omg.CORBA.portable.InputStream _in = null;
                try
                {
                    try
                    {
                        org.omg.CORBA.portable.OutputStream _out =
                            _request ("execute", true);
                        _in = _invoke (_out);
                        // The reply body is decoded by WorkItemStatusHelper before the finally
                        // block releases the stream.
                        return WorkItemStatusHelper.read (_in);
                    }
                    catch (org.omg.CORBA.portable.RemarshalException _ex)
                    {
                        continue;
                    }
                    catch (org.omg.CORBA.portable.ApplicationException _ax)
                    {
                        java.lang.String _id = _ax.getId();
                        throw new org.omg.CORBA.UNKNOWN
                            ("Unexpected User Exception;" + _id);
                    }
                }
                finally 
                {
                    _releaseReply (_in);
                }
            }
            org.omg.CORBA.portable.ServantObject _so =
                _servant_preinvoke ("execute", _opsClass);
            // If servant is not local _so will be null.
            if (_so == null)
                continue;
            WorkItemOperations _localservant = (WorkItemOperations) _so.servant;
            try
            {
                // The servant's result is returned without marshalling, and _servant_postinvoke
                // still runs before the method exits.
                return _localservant.execute ();
            }
            finally
            {
                _servant_postinvoke (_so);
            }
        }
    }
}
