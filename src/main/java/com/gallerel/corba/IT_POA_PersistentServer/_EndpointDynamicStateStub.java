/*
 * Client-side CORBA stub for the EndpointDynamicState interface. Each operation either sends a
 * request to a remote object or, when the target is colocated, calls the local servant through the
 * EndpointDynamicStateOperations interface. Both ping and shutdown loop until one path completes:
 * a RemarshalException reissues the request, and a null servant from _servant_preinvoke restarts
 * the loop. Any user exception reply becomes a CORBA UNKNOWN, because neither operation declares
 * one.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _EndpointDynamicStateStub extends ObjectImpl implements EndpointDynamicState {
  static Class cachedOperationsClass; 
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so _opsClass can call it
   * from a static field initializer.
   */
  static Class classForName(final String name) {
    try {

      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  /**
   * Resolved once, when the class is initialized, and passed to _servant_preinvoke as the type the
   * colocated servant is expected to implement.
   */
  public static final Class _opsClass = (cachedOperationsClass != null) ? cachedOperationsClass : (cachedOperationsClass = classForName("com.gallerel.corba.IT_POA_PersistentServer.EndpointDynamicStateOperations"));
   public static final String[] _interfaces = new String[] {
    "IDL:iona.com/IT_POA_PersistentServer/EndpointDynamicState:1.0"
  };
  /**
   * Returns the shared static array itself, so callers must not modify it.
   */
  public String[] _ids() {
   return _interfaces;
  }
  public void ping() {
  // Retries on remarshal requests and when no local servant is available.
  while(true) {
  if(!(this._is_local())){
    InputStream _input = null;
      try {
        // The true flag means a reply is expected, so _invoke waits for the server even though
        // ping sends no arguments and reads no result.
        _input = _invoke(_request("ping", true));
        return;
      } catch(final RemarshalException _ex) {
        continue;
      } catch(final ApplicationException _ex) {
        final String _id = _ex.getId();
        // Example: a reply with any user exception id surfaces as UNKNOWN with the message
        // "Unexpected User Exception;" followed by that id.
        throw new UNKNOWN("Unexpected User Exception;" + _id);
      } finally {
        _releaseReply(_input);
      }
  }
  else{
  final ServantObject _so = _servant_preinvoke("ping", _opsClass);
  if(_so==null){
    // A null ServantObject means the local servant cannot be used now, so the loop re-checks
    // _is_local and may take the remote path instead.
    continue;
  }
  try{
    ((EndpointDynamicStateOperations)_so.servant).ping();
    return;
  }
  
  finally{
    // Pairs with every successful preinvoke, even when the servant throws.
    _servant_postinvoke(_so);
  }
  }
  }
  }
  public void shutdown(boolean immediate, boolean wait) {
  // Retries on remarshal requests and when no local servant is available.
  while(true) {
  if(!(this._is_local())){
    InputStream _input = null;
      try {
        final org.omg.CORBA.portable.OutputStream _out = _request("shutdown", true);
        // The two flags are written in parameter order, and the server reads them in that same
        // order.
        _out.write_boolean(immediate);
        _out.write_boolean(wait);
        _input = _invoke(_out);
        return;
      } catch(final RemarshalException _ex) {
        continue;
      } catch(final ApplicationException _ex) {
        final String _id = _ex.getId();
        throw new UNKNOWN("Unexpected User Exception;" + _id);
      } finally {
        _releaseReply(_input);
      }
  }
  else{
  final ServantObject _so = _servant_preinvoke("shutdown", _opsClass);
  if(_so==null){
    continue;
  }
  try{
    ((EndpointDynamicStateOperations)_so.servant).shutdown(immediate, wait);
    return;
  }
  
  finally{
    _servant_postinvoke(_so);
  }
  }
  }
  }
}
