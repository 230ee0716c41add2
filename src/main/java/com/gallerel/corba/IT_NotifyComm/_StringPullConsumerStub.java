/*
 * Client-side proxy for a string pull consumer object: each call goes either over the ORB or, when
 * the servant is in the same process, straight to that servant. Each operation loops until it
 * returns or throws. The remote path builds a request with _request, sends it with _invoke,
 * releases the reply in finally, and retries when a RemarshalException arrives. The local path
 * gets the servant from _servant_preinvoke, retries when that yields null, and pairs each non-null
 * result with _servant_postinvoke. User exceptions in a reply become the declared checked
 * exception if the repository id matches, and UNKNOWN otherwise.
 */
package com.gallerel.corba.IT_NotifyComm;

import org.omg.CosNotifyComm.NotifyPublish;
import org.omg.CosNotifyComm.NotifyPublishOperations;

public class _StringPullConsumerStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements StringPullConsumer, NotifyPublish
{
    /**
     * Set once during class initialization: reuses stringPullConsumerOperationsClass if it is
     * already set, otherwise loads the class by name and stores it there; it tells
     * _servant_preinvoke which operations type the local servant must provide.
     */
    public static final java.lang.Class _opsClass = (_StringPullConsumerStub.stringPullConsumerOperationsClass != null) ? _StringPullConsumerStub.stringPullConsumerOperationsClass : (_StringPullConsumerStub.stringPullConsumerOperationsClass = loadClass("com.gallerel.corba.IT_NotifyComm.StringPullConsumerOperations"));
    public java.lang.String[] _ids() { return _interfaces; }
    /**
     * Repository ids returned by _ids for this reference, with the base NotifyPublish interface
     * listed before the derived consumer interface.
     */
    public final static java.lang.String [] _interfaces = {
        "IDL:omg.org/CosNotifyComm/NotifyPublish:1.0", 
        "IDL:iona.com/IT_NotifyComm/StringPullConsumer:1.0"
    };
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can run inside a
     * static field initializer, where a missing class then makes initialization of this stub fail.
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
     * Carries no arguments and reads nothing from the reply; because no user exceptions are
     * declared, any ApplicationException is reported as UNKNOWN with its id appended.
     */
    public void disconnect_string_pull_consumer()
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
                    // Passing true asks for a response, so _invoke waits for the server and
                    // surfaces any exception it reports.
                    _in = _invoke(_request("disconnect_string_pull_consumer", true));
                    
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
                    // Runs whether or not _invoke returned, so _in may still be null at this
                    // point.
                    _releaseReply(_in);
                    
                }
            } 
            else
            {
                final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("disconnect_string_pull_consumer", _opsClass);
                
                // A null servant object means the local call cannot go ahead, so the loop checks
                // _is_local again and may take the remote path instead.
                if (_so == null)
                    continue;
                
                final StringPullConsumerOperations _self = (StringPullConsumerOperations) _so.servant;
                
                try
                {
_self.disconnect_string_pull_consumer();
                    
                    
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
           // Runtime exceptions and errors pass through unchanged; any other throwable goes
           // through rethrow, so the compiler asks for no extra throws clause.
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
     * Writes added and then deleted as EventType sequences, and the receiver must read them in
     * that same order.
     */
    public void offer_change(org.omg.CosNotification.EventType [] added, org.omg.CosNotification.EventType [] deleted)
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
                    
                    _out = _request("offer_change", true);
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
                    // decoded and thrown as the checked exception.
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
                final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("offer_change", _opsClass);
                
                if (_so == null)
                    continue;
                
                // The servant is cast to the consumer operations type but held as
                // NotifyPublishOperations, the interface that declares offer_change.
                final NotifyPublishOperations _self = (StringPullConsumerOperations) _so.servant;
                
                try
                {
_self.offer_change(added, deleted);
                    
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
           // InvalidEventType is tested first so it leaves as the declared exception and does not
           // reach rethrow.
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
    
    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(final java.lang.Throwable thrown) throws T
    {
        // T is erased at run time, so this cast does no check and the original object is thrown
        // unchanged.
        throw (T) thrown;
    }
    /**
     * Written by the _opsClass initializer; it has no initializer of its own, so that value is not
     * reset later in class initialization.
     */
    static Class stringPullConsumerOperationsClass;
    
}
