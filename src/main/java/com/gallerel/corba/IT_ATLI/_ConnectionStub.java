/*
 * Acts as the client-side proxy for the Connection interface, turning each call into either a
 * remote request or a direct call on a servant in the same process. Every operation runs the same
 * loop. When _is_local() is false it marshals the arguments, invokes the request, copies inout or
 * out results back into the caller's holders and releases the reply. Otherwise it obtains a
 * servant through _servant_preinvoke, calls the matching ConnectionOperations method and then
 * calls _servant_postinvoke. A RemarshalException or a null servant sends control back to the top
 * of the loop, where the local/remote choice is made again, and every throwable leaving an
 * operation passes through rethrow unchanged.
 */
package com.gallerel.corba.IT_ATLI;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.TimeBase.UtcT;

/**
 * Extends ObjectImpl, so the delegate attached to this reference supplies _is_local, _request,
 * _invoke, _releaseReply and the servant pre/post hooks that every operation relies on; the stub
 * itself keeps no per-call state in fields.
 */
public class _ConnectionStub extends org.omg.CORBA.portable.ObjectImpl implements com.gallerel.corba.IT_ATLI.Connection
{

/**
 * Returns the shared static array itself, not a copy, so a caller that changes an element changes
 * the ids reported by every instance of this stub.
 */
public String[] _ids() { return _interfaces; }
/**
 * The one repository id this stub reports through _ids(); the ORB compares such ids when it checks
 * what interface a reference supports.
 */
public static final String[] _interfaces = {
	"IDL:iona.com/IT_ATLI/Connection:1.0"
};



/**
 * Cache for the ConnectionOperations class. Static initializers run in textual order, so this is
 * still null when _opsClass is initialized; _opsClass therefore always performs the lookup and
 * stores the result back here.
 */
static Class connectionOperationsClass = null;
/**
 * Loads a class by name with Class.forName, which resolves it through the class loader that loaded
 * this stub.
 */
static Class classForName(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException ex) {
		// Converts the checked ClassNotFoundException into an Error with the same message, so it
		// can escape the static initializer of _opsClass without a throws clause; class
		// initialization then fails and the stub cannot be used.
		throw new NoClassDefFoundError( ex.getMessage() );
	}
}

// IDL Operations
// Method for close
public void close ()
{
        // Starts null so that the finally block of the remote branch has no reply to hand back if
        // the request fails before any reply arrives.
        InputStream _input = null;
        try
        {
            // Repeats until one pass returns or throws; a pass that hits a RemarshalException or
            // gets no servant starts over, including the check for whether the target is in this
            // process.
            while (true)
            {
            // Remote branch, taken whenever the delegate reports that the object cannot be called
            // directly in this process.
            if(!this._is_local ()) {
                        try
                            {
                                // Cleared before every invoke, so that after a retry the finally
                                // block cannot release the previous pass's reply a second time if
                                // this invoke throws.
                                _input = null;
                                // close takes no arguments and returns nothing, so the request
                                // goes out as soon as it is created; true marks a reply as
                                // expected, so _invoke returns only once the server has answered.
                                _input = _invoke(_request ("close", true));
                                return;
                            }
                        catch (RemarshalException _exRemar) {   
                            
                                /* do nothing, just retry */
                        }
                        catch (ApplicationException _anyEx)
                            {   
                                // close declares no user exceptions, so any user exception in the
                                // reply becomes the system exception UNKNOWN carrying its
                                // repository id; an id X gives the message "Unexpected User
                                // Exception;X".
                                String id_str = _anyEx.getId ();
                                throw new UNKNOWN("Unexpected User Exception;" + 
                                    id_str);
                            }     
                        finally
                            {
                                // Runs on every exit from the remote attempt: success, retry and
                                // error. Each pass's reply is therefore handed back to the ORB
                                // before the next request is built.
                                _releaseReply (_input);           
                            }
            }
            else  {
                // Collocated branch: preinvoke supplies the servant wrapped in a ServantObject,
                // with _opsClass as the type the servant must have; it yields null when no such
                // servant can be used now.
                ServantObject so = _servant_preinvoke ("close", _opsClass);
               
                if (so == null)
                    {                    

                        // A null result means a direct call is not possible at this moment;
                        // looping back re-runs _is_local so the call can take the remote path
                        // instead.
                        continue;
                    }

                // The cast relies on _opsClass having been passed to preinvoke as the expected
                // servant type.
                ConnectionOperations servant = (ConnectionOperations) so.servant;
                 
                try
                    {		
                        // The servant runs on the caller's thread with no marshalling, so its
                        // exceptions reach the caller directly through the outer catch.
                        servant.close ();
                        return;
                        
                    }
                finally
                    {
                        // Pairs with the preinvoke above and runs even when the servant throws, so
                        // the ORB's bookkeeping for this collocated call is always closed.
                        _servant_postinvoke (so);
                    }
             }
            }
      }
      catch(Throwable t) {
        // Every throwable from either branch, checked or unchecked, leaves here unchanged through
        // rethrow. The throw keyword is only there for the compiler, since rethrow never returns
        // normally.
        throw rethrow(t);
      }
}

/**
 * Loaded once during class initialization and then reused by every collocated call as the expected
 * servant type. The conditional always falls through to classForName, because the cache is null at
 * this point, and the assignment fills the cache.
 */
public static final Class _opsClass = connectionOperationsClass != null ?
    connectionOperationsClass :
    (connectionOperationsClass =
        classForName ("com.gallerel.corba.IT_ATLI.ConnectionOperations"));

// Method for priority
public short priority ()
{
        InputStream _input = null;
        try
        {
            // Same retry loop as close; only the operation name, the marshalled values and the
            // exception message differ.
            while (true)
            {
            if(!this._is_local ()) {
                        try
                            {
                                _input = null;
                                // The attribute is read with the operation name "_get_priority".
                                // The request carries no arguments, and the reply body holds only
                                // the value.
                                _input = _invoke(_request ("_get_priority", true));
                                // RTPriorityHelper decodes the reply body into a Java short; the
                                // reply must be read before the finally block releases it.
                                short _ret = RTPriorityHelper.read (_input) ;
                                return _ret ;
                            }
                        catch (RemarshalException _exRemar) {   
                            
                                /* do nothing, just retry */
                        }
                        catch (ApplicationException _anyEx)
                            {   
                                String id_str = _anyEx.getId ();
                                // Same mapping to UNKNOWN as close, but this message puts
                                // "Unexpected UserException : " before the repository id.
                                throw new UNKNOWN("Unexpected UserException : " + 
                                    id_str);
                            }     
                        finally
                            {
                                _releaseReply (_input);           
                            }
            }
            else  {
                // The collocated path names the call "priority", not "_get_priority"; the
                // servant's no-argument priority() accessor then returns the value directly.
                ServantObject so = _servant_preinvoke ("priority", _opsClass);
               
                if (so == null)
                    {                    

                        continue;
                    }

                ConnectionOperations servant = (ConnectionOperations) so.servant;
                 
                try
                    {		
                        short _ret = servant.priority ();
                        return _ret;
                        
                    }
                finally
                    {
                        // Runs after the return value is computed but before the method returns,
                        // so the servant is released even though the value is already in hand.
                        _servant_postinvoke (so);
                    }
             }
            }
      }
      catch(Throwable t) {
        throw rethrow(t);
      }
}

// Method for priority
public void priority (short _val)
{
        // Holds the request being built; it is separate from _input because this operation sends
        // an argument, unlike the getter.
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
            while (true)
            {
            if(!this._is_local ()) {
                        try
                            {
                                // Setting the attribute uses the operation name "_set_priority".
                                // The new value is the only marshalled argument, and nothing is
                                // read from the reply.
                                _output = _request ("_set_priority", true);
                                RTPriorityHelper.write(_output, _val);
                                _input = null;
                                _input = _invoke(_output);
                                // Returning inside the try still runs the finally block, so the
                                // empty reply is released on success too.
                                return;
                            }
                        catch (RemarshalException _exRemar) {   
                            
                                /* do nothing, just retry */
                        }
                        catch (ApplicationException _anyEx)
                            {   
                                String id_str = _anyEx.getId ();
                                throw new UNKNOWN("Unexpected UserException : " + 
                                    id_str);
                            }     
                        finally
                            {
                                _releaseReply (_input);           
                            }
            }
            else  {
                // The collocated setter is also named "priority"; the servant's one-argument
                // overload receives the value.
                ServantObject so = _servant_preinvoke ("priority", _opsClass);
               
                if (so == null)
                    {                    

                        continue;
                    }

                ConnectionOperations servant = (ConnectionOperations) so.servant;
                 
                try
                    {		
                        servant.priority ( _val);
                        return;
                        
                    }
                finally
                    {
                        _servant_postinvoke (so);
                    }
             }
            }
      }
      catch(Throwable t) {
        throw rethrow(t);
      }
}

// Method for read
public void read (com.gallerel.corba.IT_ATLI.DataBufferHolder _rbuf, int _from, int _to, int _size, UtcT _timeout, org.omg.CORBA.IntHolder _nread)throws com.gallerel.corba.IT_ATLI.IOError,com.gallerel.corba.IT_ATLI.TimeoutExc,com.gallerel.corba.IT_ATLI.EndOFStream
{
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
            while (true)
            {
            if(!this._is_local ()) {
                        try
                            {
                                // The order of the request body is fixed and must match what the
                                // server unmarshals: the buffer's current value, then from, to and
                                // size as unsigned 32-bit integers, then the timeout.
                                _output = _request ("read", true);
                                DataBufferHelper.write(_output, _rbuf.value);
                                // write_ulong sends the int's 32 bits as unsigned, so a negative
                                // int arrives as a large number; for example, -1 is received as
                                // 4294967295.
                                _output.write_ulong(_from);
                                _output.write_ulong(_to);
                                _output.write_ulong(_size);
                                TimeOutHelper.write(_output, _timeout);
                                _input = null;
                                _input = _invoke(_output);
                                // The buffer is an inout value. The reply carries a new buffer
                                // that replaces the holder's value, so the caller sees a freshly
                                // unmarshalled object rather than its own object modified.
                                _rbuf.value= DataBufferHelper.read (_input) ;
                                // The count is an out value. It is read after the buffer because
                                // the reply lists results in that order, and the caller's earlier
                                // _nread.value is never sent.
                                _nread.value = _input.read_ulong();
                                return;
                            }
                        catch (RemarshalException _exRemar) {   
                            
                                /* do nothing, just retry */
                        }
                        catch (ApplicationException _anyEx)
                            {   
                                String id_str = _anyEx.getId ();
                                // Declared user exceptions are recognized by comparing the reply's
                                // repository id with each helper's id, then rebuilt from the
                                // exception's own stream. The thrown exception passes the outer
                                // catch and rethrow unchanged, so callers receive IOError,
                                // TimeoutExc or EndOFStream as declared.
                                if (id_str.equals(IOErrorHelper.id())) {
                                    throw IOErrorHelper.read(_anyEx.getInputStream());
                                }
                                if (id_str.equals(TimeoutExcHelper.id())) {
                                    throw TimeoutExcHelper.read(_anyEx.getInputStream());
                                }
                                if (id_str.equals(EndOFStreamHelper.id())) {
                                    throw EndOFStreamHelper.read(_anyEx.getInputStream());
                                }
                                // Any other id is outside read's declared exceptions and becomes
                                // UNKNOWN with the id appended.
                                throw new UNKNOWN("Unexpected User Exception;" + 
                                    id_str);
                            }     
                        finally
                            {
                                // The reply is released even when a declared exception has just
                                // been unmarshalled from the ApplicationException's stream,
                                // because that stream was read before this block runs.
                                _releaseReply (_input);           
                            }
            }
            else  {
                ServantObject so = _servant_preinvoke ("read", _opsClass);
               
                if (so == null)
                    {                    

                        continue;
                    }

                ConnectionOperations servant = (ConnectionOperations) so.servant;
                 
                try
                    {		
                        // The collocated call passes the caller's own holders, so the servant sets
                        // _rbuf and _nread directly rather than through a copied reply.
                        servant.read ( _rbuf,  _from,  _to,  _size,  _timeout,  _nread);
                        return;
                        
                    }
                finally
                    {
                        _servant_postinvoke (so);
                    }
             }
            }
      }
      catch(Throwable t) {
        // IOError, TimeoutExc and EndOFStream thrown by either branch keep their type here; this
        // method's throws clause lists exactly those three.
        throw rethrow(t);
      }
}

// Method for read_async
public void read_async (com.gallerel.corba.IT_ATLI.DataBufferHolder _rbuf, int _from, int _to, int _size, UtcT _timeout, com.gallerel.corba.IT_ATLI.ReadEventHandler _event)
{
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
            while (true)
            {
            if(!this._is_local ()) {
                        try
                            {
                                // Same body as read, with the read event handler added last by its
                                // helper; no count comes back.
                                _output = _request ("read_async", true);
                                DataBufferHelper.write(_output, _rbuf.value);
                                _output.write_ulong(_from);
                                _output.write_ulong(_to);
                                _output.write_ulong(_size);
                                TimeOutHelper.write(_output, _timeout);
                                ReadEventHandlerHelper.write(_output, _event);
                                _input = null;
                                _input = _invoke(_output);
                                // The call still waits for a reply, because a response is
                                // expected, and takes the updated buffer from it; this method
                                // itself returns nothing else from the reply.
                                _rbuf.value= DataBufferHelper.read (_input) ;
                                return;
                            }
                        catch (RemarshalException _exRemar) {   
                            
                                /* do nothing, just retry */
                        }
                        catch (ApplicationException _anyEx)
                            {   
                                String id_str = _anyEx.getId ();
                                // read_async declares no user exceptions, so every user exception
                                // becomes UNKNOWN, including ids that read would turn into
                                // IOError, TimeoutExc or EndOFStream.
                                throw new UNKNOWN("Unexpected User Exception;" + 
                                    id_str);
                            }     
                        finally
                            {
                                _releaseReply (_input);           
                            }
            }
            else  {
                ServantObject so = _servant_preinvoke ("read_async", _opsClass);
               
                if (so == null)
                    {                    

                        continue;
                    }

                ConnectionOperations servant = (ConnectionOperations) so.servant;
                 
                try
                    {		
                        // Collocated call passes the holder and the handler object itself, so the
                        // servant can change _rbuf.value directly.
                        servant.read_async ( _rbuf,  _from,  _to,  _size,  _timeout,  _event);
                        return;
                        
                    }
                finally
                    {
                        _servant_postinvoke (so);
                    }
             }
            }
      }
      catch(Throwable t) {
        throw rethrow(t);
      }
}

// Method for read_vector
public void read_vector (com.gallerel.corba.IT_ATLI.BuffVectorHolder _buflist, int _buffoffset, int _maxsize, UtcT _timeout, org.omg.CORBA.IntHolder _nread)throws com.gallerel.corba.IT_ATLI.IOError,com.gallerel.corba.IT_ATLI.EndOFStream,com.gallerel.corba.IT_ATLI.TimeoutExc
{
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
            while (true)
            {
            if(!this._is_local ()) {
                        try
                            {
                                // The body holds the whole buffer vector, then the offset and
                                // maximum size as unsigned 32-bit integers, then the timeout;
                                // unlike read, there is no from/to range.
                                _output = _request ("read_vector", true);
                                BuffVectorHelper.write(_output, _buflist.value);
                                _output.write_ulong(_buffoffset);
                                _output.write_ulong(_maxsize);
                                TimeOutHelper.write(_output, _timeout);
                                _input = null;
                                _input = _invoke(_output);
                                // The vector in the reply replaces the holder's value, and the out
                                // count follows it; reading in the opposite order would misread
                                // the reply.
                                _buflist.value= BuffVectorHelper.read (_input) ;
                                _nread.value = _input.read_ulong();
                                return;
                            }
                        catch (RemarshalException _exRemar) {   
                            
                                /* do nothing, just retry */
                        }
                        catch (ApplicationException _anyEx)
                            {   
                                String id_str = _anyEx.getId ();
                                // Maps the same three declared exceptions as read, by repository
                                // id; any other id falls through to UNKNOWN below.
                                if (id_str.equals(IOErrorHelper.id())) {
                                    throw IOErrorHelper.read(_anyEx.getInputStream());
                                }
                                if (id_str.equals(EndOFStreamHelper.id())) {
                                    throw EndOFStreamHelper.read(_anyEx.getInputStream());
                                }
                                if (id_str.equals(TimeoutExcHelper.id())) {
                                    throw TimeoutExcHelper.read(_anyEx.getInputStream());
                                }
                                throw new UNKNOWN("Unexpected User Exception;" + 
                                    id_str);
                            }     
                        finally
                            {
                                _releaseReply (_input);           
                            }
            }
            else  {
                ServantObject so = _servant_preinvoke ("read_vector", _opsClass);
               
                if (so == null)
                    {                    

                        continue;
                    }

                ConnectionOperations servant = (ConnectionOperations) so.servant;
                 
                try
                    {		
                        // Passes both holders through, so the servant fills _buflist and _nread in
                        // place.
                        servant.read_vector ( _buflist,  _buffoffset,  _maxsize,  _timeout,  _nread);
                        return;
                        
                    }
                finally
                    {
                        _servant_postinvoke (so);
                    }
             }
            }
      }
      catch(Throwable t) {
        throw rethrow(t);
      }
}

// Method for readv_async
public void readv_async (com.gallerel.corba.IT_ATLI.BuffVectorHolder _buflist, int _buffoffset, int _maxsize, UtcT _timeout, com.gallerel.corba.IT_ATLI.ReadEventHandler _event)
{
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
            while (true)
            {
            if(!this._is_local ()) {
                        try
                            {
                                // The body holds the vector, offset, maximum size and timeout,
                                // with the read event handler last; only the vector comes back in
                                // the reply.
                                _output = _request ("readv_async", true);
                                BuffVectorHelper.write(_output, _buflist.value);
                                _output.write_ulong(_buffoffset);
                                _output.write_ulong(_maxsize);
                                TimeOutHelper.write(_output, _timeout);
                                ReadEventHandlerHelper.write(_output, _event);
                                _input = null;
                                _input = _invoke(_output);
                                _buflist.value= BuffVectorHelper.read (_input) ;
                                return;
                            }
                        catch (RemarshalException _exRemar) {   
                            
                                /* do nothing, just retry */
                        }
                        catch (ApplicationException _anyEx)
                            {   
                                String id_str = _anyEx.getId ();
                                // No user exceptions are declared for readv_async, so each one
                                // becomes UNKNOWN.
                                throw new UNKNOWN("Unexpected User Exception;" + 
                                    id_str);
                            }     
                        finally
                            {
                                _releaseReply (_input);           
                            }
            }
            else  {
                ServantObject so = _servant_preinvoke ("readv_async", _opsClass);
               
                if (so == null)
                    {                    

                        continue;
                    }

                ConnectionOperations servant = (ConnectionOperations) so.servant;
                 
                try
                    {		
                        servant.readv_async ( _buflist,  _buffoffset,  _maxsize,  _timeout,  _event);
                        return;
                        
                    }
                finally
                    {
                        _servant_postinvoke (so);
                    }
             }
            }
      }
      catch(Throwable t) {
        throw rethrow(t);
      }
}

// Method for shutdown_reads
public void shutdown_reads ()
{
        InputStream _input = null;
        try
        {
            while (true)
            {
            if(!this._is_local ()) {
                        try
                            {
                                _input = null;
                                // No arguments and no results: the reply only signals that the
                                // server finished or raised an exception.
                                _input = _invoke(_request ("shutdown_reads", true));
                                return;
                            }
                        catch (RemarshalException _exRemar) {   
                            
                                /* do nothing, just retry */
                        }
                        catch (ApplicationException _anyEx)
                            {   
                                String id_str = _anyEx.getId ();
                                // shutdown_reads declares no user exceptions, so any user
                                // exception becomes UNKNOWN.
                                throw new UNKNOWN("Unexpected User Exception;" + 
                                    id_str);
                            }     
                        finally
                            {
                                _releaseReply (_input);           
                            }
            }
            else  {
                ServantObject so = _servant_preinvoke ("shutdown_reads", _opsClass);
               
                if (so == null)
                    {                    

                        continue;
                    }

                ConnectionOperations servant = (ConnectionOperations) so.servant;
                 
                try
                    {		
                        // The collocated shutdown runs directly on the servant on the caller's
                        // thread.
                        servant.shutdown_reads ();
                        return;
                        
                    }
                finally
                    {
                        _servant_postinvoke (so);
                    }
             }
            }
      }
      catch(Throwable t) {
        throw rethrow(t);
      }
}

// Method for shutdown_writes
public void shutdown_writes ()
{
        InputStream _input = null;
        try
        {
            while (true)
            {
            if(!this._is_local ()) {
                        try
                            {
                                _input = null;
                                // Same shape as shutdown_reads, with the operation name
                                // "shutdown_writes".
                                _input = _invoke(_request ("shutdown_writes", true));
                                return;
                            }
                        catch (RemarshalException _exRemar) {   
                            
                                /* do nothing, just retry */
                        }
                        catch (ApplicationException _anyEx)
                            {   
                                String id_str = _anyEx.getId ();
                                throw new UNKNOWN("Unexpected User Exception;" + 
                                    id_str);
                            }     
                        finally
                            {
                                _releaseReply (_input);           
                            }
            }
            else  {
                ServantObject so = _servant_preinvoke ("shutdown_writes", _opsClass);
               
                if (so == null)
                    {                    

                        // Falls back to the top of the loop, where _is_local is asked again.
                        continue;
                    }

                ConnectionOperations servant = (ConnectionOperations) so.servant;
                 
                try
                    {		
                        servant.shutdown_writes ();
                        return;
                        
                    }
                finally
                    {
                        _servant_postinvoke (so);
                    }
             }
            }
      }
      catch(Throwable t) {
        throw rethrow(t);
      }
}

// Method for write
public void write (com.gallerel.corba.IT_ATLI.DataBufferHolder _wbuf, int _from, int _to, UtcT _timeout)throws com.gallerel.corba.IT_ATLI.IOError,com.gallerel.corba.IT_ATLI.TimeoutExc
{
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
            while (true)
            {
            if(!this._is_local ()) {
                        try
                            {
                                // The body holds the buffer, then from and to as unsigned 32-bit
                                // integers, then the timeout; unlike read, there is no size
                                // argument and no count result.
                                _output = _request ("write", true);
                                DataBufferHelper.write(_output, _wbuf.value);
                                _output.write_ulong(_from);
                                _output.write_ulong(_to);
                                TimeOutHelper.write(_output, _timeout);
                                _input = null;
                                _input = _invoke(_output);
                                // The buffer is inout here too, so the holder ends up pointing at
                                // the buffer object unmarshalled from the reply.
                                _wbuf.value= DataBufferHelper.read (_input) ;
                                return;
                            }
                        catch (RemarshalException _exRemar) {   
                            
                                /* do nothing, just retry */
                        }
                        catch (ApplicationException _anyEx)
                            {   
                                String id_str = _anyEx.getId ();
                                // write declares only IOError and TimeoutExc; any other repository
                                // id from the server becomes UNKNOWN.
                                if (id_str.equals(IOErrorHelper.id())) {
                                    throw IOErrorHelper.read(_anyEx.getInputStream());
                                }
                                if (id_str.equals(TimeoutExcHelper.id())) {
                                    throw TimeoutExcHelper.read(_anyEx.getInputStream());
                                }
                                throw new UNKNOWN("Unexpected User Exception;" + 
                                    id_str);
                            }     
                        finally
                            {
                                _releaseReply (_input);           
                            }
            }
            else  {
                ServantObject so = _servant_preinvoke ("write", _opsClass);
               
                if (so == null)
                    {                    

                        continue;
                    }

                ConnectionOperations servant = (ConnectionOperations) so.servant;
                 
                try
                    {		
                        // The collocated call passes the caller's holder, so any change the
                        // servant makes to _wbuf.value is seen directly.
                        servant.write ( _wbuf,  _from,  _to,  _timeout);
                        return;
                        
                    }
                finally
                    {
                        _servant_postinvoke (so);
                    }
             }
            }
      }
      catch(Throwable t) {
        throw rethrow(t);
      }
}

// Method for write_async
public void write_async (com.gallerel.corba.IT_ATLI.DataBufferHolder _wbuf, int _from, int _to, UtcT _timeout, com.gallerel.corba.IT_ATLI.WriteEventHandler _event)
{
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
            while (true)
            {
            if(!this._is_local ()) {
                        try
                            {
                                // Same body as write, with the write event handler appended last;
                                // only the buffer comes back.
                                _output = _request ("write_async", true);
                                DataBufferHelper.write(_output, _wbuf.value);
                                _output.write_ulong(_from);
                                _output.write_ulong(_to);
                                TimeOutHelper.write(_output, _timeout);
                                WriteEventHandlerHelper.write(_output, _event);
                                _input = null;
                                _input = _invoke(_output);
                                _wbuf.value= DataBufferHelper.read (_input) ;
                                return;
                            }
                        catch (RemarshalException _exRemar) {   
                            
                                /* do nothing, just retry */
                        }
                        catch (ApplicationException _anyEx)
                            {   
                                String id_str = _anyEx.getId ();
                                // write_async declares no user exceptions, so even IOError or
                                // TimeoutExc ids from the server arrive as UNKNOWN.
                                throw new UNKNOWN("Unexpected User Exception;" + 
                                    id_str);
                            }     
                        finally
                            {
                                _releaseReply (_input);           
                            }
            }
            else  {
                ServantObject so = _servant_preinvoke ("write_async", _opsClass);
               
                if (so == null)
                    {                    

                        continue;
                    }

                ConnectionOperations servant = (ConnectionOperations) so.servant;
                 
                try
                    {		
                        servant.write_async ( _wbuf,  _from,  _to,  _timeout,  _event);
                        return;
                        
                    }
                finally
                    {
                        _servant_postinvoke (so);
                    }
             }
            }
      }
      catch(Throwable t) {
        throw rethrow(t);
      }
}

// Method for write_vector
public void write_vector (com.gallerel.corba.IT_ATLI.BuffVectorHolder _buflist, int _buffoffset, UtcT _timeout)throws com.gallerel.corba.IT_ATLI.IOError,com.gallerel.corba.IT_ATLI.TimeoutExc
{
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
            while (true)
            {
            if(!this._is_local ()) {
                        try
                            {
                                // The body holds the vector, then the offset as an unsigned 32-bit
                                // integer, then the timeout; there is no size limit and no count
                                // result.
                                _output = _request ("write_vector", true);
                                BuffVectorHelper.write(_output, _buflist.value);
                                _output.write_ulong(_buffoffset);
                                TimeOutHelper.write(_output, _timeout);
                                _input = null;
                                _input = _invoke(_output);
                                _buflist.value= BuffVectorHelper.read (_input) ;
                                return;
                            }
                        catch (RemarshalException _exRemar) {   
                            
                                /* do nothing, just retry */
                        }
                        catch (ApplicationException _anyEx)
                            {   
                                String id_str = _anyEx.getId ();
                                // Like write, only IOError and TimeoutExc are mapped; every other
                                // id becomes UNKNOWN.
                                if (id_str.equals(IOErrorHelper.id())) {
                                    throw IOErrorHelper.read(_anyEx.getInputStream());
                                }
                                if (id_str.equals(TimeoutExcHelper.id())) {
                                    throw TimeoutExcHelper.read(_anyEx.getInputStream());
                                }
                                throw new UNKNOWN("Unexpected User Exception;" + 
                                    id_str);
                            }     
                        finally
                            {
                                _releaseReply (_input);           
                            }
            }
            else  {
                ServantObject so = _servant_preinvoke ("write_vector", _opsClass);
               
                if (so == null)
                    {                    

                        continue;
                    }

                ConnectionOperations servant = (ConnectionOperations) so.servant;
                 
                try
                    {		
                        // The holder is passed through, so the servant replaces or changes the
                        // vector in place.
                        servant.write_vector ( _buflist,  _buffoffset,  _timeout);
                        return;
                        
                    }
                finally
                    {
                        _servant_postinvoke (so);
                    }
             }
            }
      }
      catch(Throwable t) {
        throw rethrow(t);
      }
}

// Method for writev_async
public void writev_async (com.gallerel.corba.IT_ATLI.BuffVectorHolder _buflist, int _buffoffset, UtcT _timeout, com.gallerel.corba.IT_ATLI.WriteEventHandler _event)
{
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
            while (true)
            {
            if(!this._is_local ()) {
                        try
                            {
                                // The body holds the vector, offset and timeout, then the write
                                // event handler; the returned vector replaces the holder's value.
                                _output = _request ("writev_async", true);
                                BuffVectorHelper.write(_output, _buflist.value);
                                _output.write_ulong(_buffoffset);
                                TimeOutHelper.write(_output, _timeout);
                                WriteEventHandlerHelper.write(_output, _event);
                                _input = null;
                                _input = _invoke(_output);
                                _buflist.value= BuffVectorHelper.read (_input) ;
                                return;
                            }
                        catch (RemarshalException _exRemar) {   
                            
                                /* do nothing, just retry */
                        }
                        catch (ApplicationException _anyEx)
                            {   
                                String id_str = _anyEx.getId ();
                                // No user exceptions are declared for writev_async, so each one
                                // becomes UNKNOWN.
                                throw new UNKNOWN("Unexpected User Exception;" + 
                                    id_str);
                            }     
                        finally
                            {
                                _releaseReply (_input);           
                            }
            }
            else  {
                ServantObject so = _servant_preinvoke ("writev_async", _opsClass);
               
                if (so == null)
                    {                    

                        continue;
                    }

                ConnectionOperations servant = (ConnectionOperations) so.servant;
                 
                try
                    {		
                        servant.writev_async ( _buflist,  _buffoffset,  _timeout,  _event);
                        return;
                        
                    }
                finally
                    {
                        _servant_postinvoke (so);
                    }
             }
            }
      }
      catch(Throwable t) {
        // Any throwable, including the UNKNOWN built above, leaves the method unchanged.
        throw rethrow(t);
      }
}


/**
 * The return type lets callers write "throw rethrow(t)" in methods whose throws clauses do not
 * cover every checked exception. With nothing else to bound it, a type variable used only in a
 * throws clause is inferred as RuntimeException, so the compiler sees no checked exception at the
 * call sites.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws   T
  {
  // T is erased, so this cast performs no check at run time and t itself is always thrown,
  // unwrapped; the method never returns a value.
  throw (T) t; 
  }

    
}
