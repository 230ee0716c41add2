/*
 * Client-side proxy for a string pull supplier object: it runs four operations either remotely
 * through the ORB or directly on a servant in the same process. Every method follows one loop:
 * marshal the arguments, invoke, unmarshal any result, and release the reply in finally. A
 * RemarshalException, or a null result from _servant_preinvoke, sends control round the loop
 * again. On the local path every non-null servant object is paired with _servant_postinvoke. The
 * two pull operations read a string result from the reply, and try_pull_string_event also fills a
 * boolean holder. A declared user exception is rebuilt from the reply by its repository id, and
 * any other id becomes UNKNOWN.
 */
package com.gallerel.corba.IT_NotifyComm;

import org.omg.CosNotifyComm.NotifySubscribe;
import org.omg.CosNotifyComm.NotifySubscribeOperations;

public class _StringPullSupplierStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements StringPullSupplier, NotifySubscribe
{
    /**
     * Set once during class initialization, reusing stringPullSupplierOperationsClass if it is
     * already set; it tells _servant_preinvoke which operations type the local servant must
     * implement.
     */
    public static final java.lang.Class _opsClass = (_StringPullSupplierStub.stringPullSupplierOperationsClass != null) ? _StringPullSupplierStub.stringPullSupplierOperationsClass : (_StringPullSupplierStub.stringPullSupplierOperationsClass = loadClass("com.gallerel.corba.IT_NotifyComm.StringPullSupplierOperations"));
    public java.lang.String[] _ids() { return _interfaces; }
    /**
     * Repository ids returned by _ids, with NotifySubscribe placed before the supplier interface
     * that extends it.
     */
    public final static java.lang.String [] _interfaces = {
        "IDL:omg.org/CosNotifyComm/NotifySubscribe:1.0", 
        "IDL:iona.com/IT_NotifyComm/StringPullSupplier:1.0"
    };
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError so the loader can run from a static
     * initializer, where a missing class makes initialization of this stub fail.
     */
    static java.lang.Class loadClass(final java.lang.String className)
    {
        try
        {
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Sends no arguments and reads nothing from the reply; no user exceptions are declared, so any
     * ApplicationException becomes UNKNOWN carrying its id.
     */
    public void disconnect_string_pull_supplier()
    {
       try
       {
       java.lang.Object $result = null;
       
        for (;;)
        {
            if (! _is_local())
            {
                org.omg.CORBA.portable.InputStream _in = null;
                
                try
                {
                    // The true flag requests a response, so this call waits for the server before
                    // returning.
                    _in = _invoke(_request("disconnect_string_pull_supplier", true));
                    
                    return;
                    
                }
                 catch (final org.omg.CORBA.portable.RemarshalException _e)
                {
                    
                }
                 catch (final org.omg.CORBA.portable.ApplicationException _ax)
                {
                    final java.lang.String _id = _ax.getId();
                    
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                }
                 finally
                {
                    // Runs even when _invoke threw, so _in may still be null here.
                    _releaseReply(_in);
                    
                }
            } 
            else
            {
                final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("disconnect_string_pull_supplier", _opsClass);
                
                // Null means the servant cannot be used locally, so the loop tests _is_local again
                // and may fall back to a remote call.
                if (_so == null)
                    continue;
                
                final StringPullSupplierOperations _self = (StringPullSupplierOperations) _so.servant;
                
                try
                {
_self.disconnect_string_pull_supplier();
                    
                    
                    return;
                    
                }
                 finally
                {
                    _servant_postinvoke(_so);
                    
                }
            } 
        } 
           
       }
       catch (java.lang.Throwable $t)
       {
           // Runtime exceptions and errors are rethrown as they are; any other throwable goes
           // through rethrow, with no wrapping.
           if (($t instanceof java.lang.RuntimeException))
           {
               throw (java.lang.RuntimeException) $t;
           }
           if (($t instanceof java.lang.Error))
           {
               throw (java.lang.Error) $t;
           }
           throw rethrow($t);
           
       }
    }
    
    /**
     * The remote path reads one string from the reply, while the local path returns whatever the
     * servant returns; a Disconnected reply is rebuilt and thrown as the checked exception.
     */
    public java.lang.String pull_string_event()
        throws org.omg.CosEventComm.Disconnected
    {
       try
       {
       java.lang.Object $result = null;
       
        for (;;)
        {
            if (! _is_local())
            {
                org.omg.CORBA.portable.InputStream _in = null;
                
                try
                {
                    _in = _invoke(_request("pull_string_event", true));
                    java.lang.String _result;
                    
                    // The string must be read here, before the finally block releases the reply
                    // stream; the return value is computed before finally runs.
                    _result = _in.read_string();
                    
                    
                    return (_result);
                }
                 catch (final org.omg.CORBA.portable.RemarshalException _e)
                {
                    
                }
                 catch (final org.omg.CORBA.portable.ApplicationException _ax)
                {
                    final java.lang.String _id = _ax.getId();
                    
                    // When the id matches Disconnected, the exception is decoded from the reply
                    // body; any other user exception id is reported as UNKNOWN.
                    if (_id.equals(org.omg.CosEventComm.DisconnectedHelper.id()))
                        throw org.omg.CosEventComm.DisconnectedHelper.read(_ax.getInputStream());
                    else
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    
                }
                 finally
                {
                    _releaseReply(_in);
                    
                }
            } 
            else
            {
                final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("pull_string_event", _opsClass);
                
                // Loops round to retry, because a null result leaves no servant to call.
                if (_so == null)
                    continue;
                
                final StringPullSupplierOperations _self = (StringPullSupplierOperations) _so.servant;
                
                try
                {
                    java.lang.String _result;
                    
                    
                    _result = _self.pull_string_event();
                    
                    return (_result);
                }
                 finally
                {
                    _servant_postinvoke(_so);
                    
                }
            } 
        } 
           
       }
       catch (java.lang.Throwable $t)
       {
           // Disconnected is tested before the generic cases so it leaves as the declared checked
           // type.
           if (($t instanceof org.omg.CosEventComm.Disconnected))
           {
               throw (org.omg.CosEventComm.Disconnected) $t;
           }
           if (($t instanceof java.lang.RuntimeException))
           {
               throw (java.lang.RuntimeException) $t;
           }
           if (($t instanceof java.lang.Error))
           {
               throw (java.lang.Error) $t;
           }
           throw rethrow($t);
           
       }
    }
    
    /**
     * Writes added and then deleted as EventType sequences, and the receiver must read them in the
     * same order; an InvalidEventType reply becomes the checked exception.
     */
    public void subscription_change(org.omg.CosNotification.EventType [] added, org.omg.CosNotification.EventType [] deleted)
        throws org.omg.CosNotifyComm.InvalidEventType
    {
       try
       {
       java.lang.Object $result = null;
       
        for (;;)
        {
            if (! _is_local())
            {
                org.omg.CORBA.portable.InputStream _in = null;
                
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = null;
                    
                    _out = _request("subscription_change", true);
                    org.omg.CosNotification.EventTypeSeqHelper.write(_out, added);
                    org.omg.CosNotification.EventTypeSeqHelper.write(_out, deleted);
                    
                    _in = _invoke(_out);
                    
                    return;
                    
                }
                 catch (final org.omg.CORBA.portable.RemarshalException _e)
                {
                    
                }
                 catch (final org.omg.CORBA.portable.ApplicationException _ax)
                {
                    final java.lang.String _id = _ax.getId();
                    
                    // A matching id means the reply body holds an InvalidEventType, which is
                    // decoded and thrown; any other id becomes UNKNOWN.
                    if (_id.equals(org.omg.CosNotifyComm.InvalidEventTypeHelper.id()))
                        throw org.omg.CosNotifyComm.InvalidEventTypeHelper.read(_ax.getInputStream());
                    else
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    
                }
                 finally
                {
                    _releaseReply(_in);
                    
                }
            } 
            else
            {
                final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("subscription_change", _opsClass);
                
                if (_so == null)
                    continue;
                
                // The servant is cast to the supplier operations type but held as
                // NotifySubscribeOperations, the interface that declares subscription_change.
                final NotifySubscribeOperations _self = (StringPullSupplierOperations) _so.servant;
                
                try
                {
_self.subscription_change(added, deleted);
                    
                    return;
                    
                }
                 finally
                {
                    _servant_postinvoke(_so);
                    
                }
            } 
        } 
           
       }
       catch (java.lang.Throwable $t)
       {
           // InvalidEventType is checked first so it is not routed through rethrow.
           if (($t instanceof org.omg.CosNotifyComm.InvalidEventType))
           {
               throw (org.omg.CosNotifyComm.InvalidEventType) $t;
           }
           if (($t instanceof java.lang.RuntimeException))
           {
               throw (java.lang.RuntimeException) $t;
           }
           if (($t instanceof java.lang.Error))
           {
               throw (java.lang.Error) $t;
           }
           throw rethrow($t);
           
       }
    }
    
    /**
     * has_event acts as an out parameter: the remote path writes its value field, so the holder
     * must not be null, and the local path hands the holder to the servant to fill.
     */
    public java.lang.String try_pull_string_event(final org.omg.CORBA.BooleanHolder has_event)
        throws org.omg.CosEventComm.Disconnected
    {
       try
       {
       java.lang.Object $result = null;
       
        for (;;)
        {
            if (! _is_local())
            {
                org.omg.CORBA.portable.InputStream _in = null;
                
                try
                {
                    // No arguments are marshalled; the request carries only the operation name,
                    // with a reply expected.
                    _in = _invoke(_request("try_pull_string_event", true));
                    java.lang.String _result;
                    
                    // The reply holds the string result followed by the boolean, and they must be
                    // read in that order; for example, a reply with "abc" then true returns "abc"
                    // and sets has_event.value to true.
                    _result = _in.read_string();
                    has_event.value = _in.read_boolean();
                    
                    return (_result);
                }
                 catch (final org.omg.CORBA.portable.RemarshalException _e)
                {
                    
                }
                 catch (final org.omg.CORBA.portable.ApplicationException _ax)
                {
                    final java.lang.String _id = _ax.getId();
                    
                    if (_id.equals(org.omg.CosEventComm.DisconnectedHelper.id()))
                        throw org.omg.CosEventComm.DisconnectedHelper.read(_ax.getInputStream());
                    else
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    
                }
                 finally
                {
                    _releaseReply(_in);
                    
                }
            } 
            else
            {
                final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("try_pull_string_event", _opsClass);
                
                if (_so == null)
                    continue;
                
                final StringPullSupplierOperations _self = (StringPullSupplierOperations) _so.servant;
                
                try
                {
                    java.lang.String _result;
                    
                    
                    // The servant sets has_event itself; this stub does not touch the holder on
                    // the local path.
                    _result = _self.try_pull_string_event(has_event);
                    
                    return (_result);
                }
                 finally
                {
                    _servant_postinvoke(_so);
                    
                }
            } 
        } 
           
       }
       catch (java.lang.Throwable $t)
       {
           // Disconnected is tested first so it is rethrown as its declared type and not through
           // rethrow.
           if (($t instanceof org.omg.CosEventComm.Disconnected))
           {
               throw (org.omg.CosEventComm.Disconnected) $t;
           }
           if (($t instanceof java.lang.RuntimeException))
           {
               throw (java.lang.RuntimeException) $t;
           }
           if (($t instanceof java.lang.Error))
           {
               throw (java.lang.Error) $t;
           }
           throw rethrow($t);
           
       }
    }
    
    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(final java.lang.Throwable thrown) throws T
    {
        // T is erased at run time, so the cast is not checked and the same object is thrown; the
        // declared return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
    /**
     * Written by the _opsClass initializer; it has no initializer of its own, so that value is not
     * reset later in class initialization.
     */
    static Class stringPullSupplierOperationsClass;
    
}
