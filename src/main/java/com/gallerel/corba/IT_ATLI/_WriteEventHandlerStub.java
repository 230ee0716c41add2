/*
 * Client-side CORBA stub for the WriteEventHandler interface that forwards four void notifications
 * (write_close, write_complete, write_error and write_timeout) either to a remote object or to a
 * servant in the same process. Each method loops until one call completes. On the remote path it
 * names the operation in a request, marshals any argument and invokes it. It retries on
 * RemarshalException and turns an ApplicationException into UNKNOWN. On the local path it gets the
 * servant through _servant_preinvoke using _opsClass, calls it directly and always pairs that with
 * _servant_postinvoke.
 */
package com.gallerel.corba.IT_ATLI;

import org.omg.CORBA.portable.InputStream;

public class _WriteEventHandlerStub extends org.omg.CORBA.portable.ObjectImpl implements com.gallerel.corba.IT_ATLI.WriteEventHandler 
{
    /**
     * The servant type expected on the local path; it is passed to every _servant_preinvoke call,
     * and the casts after those calls rely on the servant matching it.
     */
    public static final Class _opsClass = WriteEventHandlerOperations.class;  

   /**
    * Returns the static _interfaces array itself, not a copy, so every stub instance reports the
    * same single repository id.
    */
   public String [] _ids() { return _interfaces; }

   /**
    * Sends no arguments, so the request carries only the operation name.
    */
   public void write_close()
   {
        // Exits only through a break after a finished call or through a thrown exception;
        // _is_local is checked again on each pass, so a retry may take the other path.
        while(true)
        {
            if(! _is_local())
            {
                InputStream _is = null;
                try
                {
                    // The true flag asks for a reply, so _invoke waits for the server to answer
                    // even though the operation returns nothing.
                    org.omg.CORBA.portable.OutputStream _os = _request("write_close", true);
                    // The reply carries no result; _is is kept only so the finally block can
                    // release it.
                    _is = _invoke(_os);
                    break;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception)
                {
                    // the request has to be sent again
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    // A user exception from the server has no declared match here, so it is
                    // reported as UNKNOWN, with the repository id appended to the message.
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally
                {
                    // Runs on break, continue and throw alike; _is is still null when _invoke did
                    // not return.
                    _releaseReply(_is);
                }
            }
            else
            {
                // A null result means the servant cannot be used in-process right now; the
                // continue goes back to the loop, where _is_local may now be false.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("write_close", _opsClass);
                if(_so == null)
                    continue;
                WriteEventHandlerOperations _self = (WriteEventHandlerOperations)_so.servant;
                try
                {
                    // Exceptions thrown by the servant propagate unchanged, unlike the remote
                    // path, which wraps user exceptions in UNKNOWN.
                    _self.write_close();
                }
                finally
                {
                    // In finally so that every successful preinvoke is matched by a postinvoke
                    // even when the servant throws.
                    _servant_postinvoke(_so);
                }
                break;
            }
        } 
   }

   /**
    * The one repository id this stub claims to support.
    */
   public static final String _interfaces[] = { 
       "IDL:iona.com/IT_ATLI/WriteEventHandler:1.0" };

   /**
    * Reports a byte count through the same retry loop as write_close.
    */
   public void write_complete(int num_bytes){
        
        while(true)
        {
            if(! _is_local())
            {
                InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("write_complete", true);
                    int _tmp = num_bytes;
                    // The Java int is written as an IDL unsigned long with its 32 bits unchanged,
                    // so -1 arrives as 4294967295 to a reader that treats it as unsigned.
                    _os.write_ulong(_tmp);
                    _is = _invoke(_os);
                    break;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception)
                {
                    // the request has to be sent again
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("write_complete", _opsClass);
                if(_so == null)
                    continue;
                WriteEventHandlerOperations _self = (WriteEventHandlerOperations)_so.servant;
                try
                {
                    // The local call gets num_bytes as a plain int, with no unsigned conversion.
                    _self.write_complete(num_bytes);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                break;
            }
        }
    }

   /**
    * Carries a structured error value instead of a number.
    */
   public void write_error(IOErrorData ioerror){
        while(true)
        {
            if(! _is_local())
            {
                InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("write_error", true);
                    IOErrorData _tmp = ioerror;
                    // The helper marshals the IOErrorData fields into the request stream; this
                    // must happen before _invoke sends it.
                    IOErrorDataHelper.write(_os, _tmp);
                    _is = _invoke(_os);
                    break;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception)
                {
                    // the request has to be sent again
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("write_error", _opsClass);
                if(_so == null)
                    continue;
                WriteEventHandlerOperations _self = (WriteEventHandlerOperations)_so.servant;
                try
                {
                    // No marshalling happens here, so the servant receives the caller's own
                    // IOErrorData instance rather than a copy.
                    _self.write_error(ioerror);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                break;
            }
        } 
   }

   /**
    * Same wire shape as write_complete, one unsigned long argument; only the operation name
    * differs.
    */
   public void write_timeout(int num_bytes){
        while(true)
        {
            if(! _is_local())
            {
                InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("write_timeout", true);
                    int _tmp = num_bytes;
                    // Same 32-bit unsigned encoding as in write_complete.
                    _os.write_ulong(_tmp);
                    _is = _invoke(_os);
                    break;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception)
                {
                    // the request has to be sent again
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ax)
                {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                // A null here retries the whole loop, just as in the other operations.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("write_timeout", _opsClass);
                if(_so == null)
                    continue;
                WriteEventHandlerOperations _self = (WriteEventHandlerOperations)_so.servant;
                try
                {
                    _self.write_timeout(num_bytes);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                break;
            }
        } 
    }

}
