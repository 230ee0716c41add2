/*
 * Client-side CORBA stub for the EndpointRegistry interface, with two operations: add and remove.
 * Each call marshals its arguments, using helper classes for the IDL typedefs, and sends the
 * request to a remote object. When the target is colocated, the call instead goes to the local
 * servant through EndpointRegistryOperations. A retry loop handles RemarshalException and an
 * unavailable servant. A user exception reply is matched by repository id against the operation's
 * declared exceptions, unmarshalled, and rethrown; any other id becomes UNKNOWN. The add operation
 * also fills two holder objects with its out results.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.DynamicRegistrationNotAllowed;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.DynamicRegistrationNotAllowedHelper;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryAlreadyExists;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryAlreadyExistsHelper;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryNotExist;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryNotExistHelper;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.InvalidOrbName;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.InvalidOrbNameHelper;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.OrbNameNotExist;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.OrbNameNotExistHelper;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.WrongType;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.WrongTypeHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _EndpointRegistryStub extends ObjectImpl implements EndpointRegistry {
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
   * Passed to _servant_preinvoke as the type the colocated servant is expected to implement.
   */
  public static final Class _opsClass = (cachedOperationsClass != null) ? cachedOperationsClass : (cachedOperationsClass = classForName("com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryOperations"));
   public static final String[] _interfaces = new String[] {
    "IDL:iona.com/IT_POA_PersistentServer/EndpointRegistry:1.0"
  };
  /**
   * Returns the shared static array itself, so callers must not modify it.
   */
  public String[] _ids() {
   return _interfaces;
  }
  public void add(java.lang.String orbName, byte[] endpointId, org.omg.CORBA.Object obj, EndpointDynamicState endpointDynamic, org.omg.CORBA.ObjectHolder iorOut, org.omg.CORBA.IntHolder removageTimeout) throws EntryAlreadyExists, EntryNotExist, DynamicRegistrationNotAllowed, WrongType, InvalidOrbName, OrbNameNotExist {
  // Retries on remarshal requests and when no local servant is available.
  while(true) {
  if(!(this._is_local())){
    InputStream _input = null;
      try {
        // Only the four in-parameters are written, in signature order; iorOut and removageTimeout
        // are out parameters, so nothing is sent for them.
        final OutputStream _out = _request("add", true);
        _out.write_string(orbName);
        EndpointIdHelper.write(_out, endpointId);
        PrototypeIORHelper.write(_out, obj);
        EndpointDynamicStateHelper.write(_out, endpointDynamic);
        _input = _invoke(_out);
        // Results are read in reply order, the IOR first and then the timeout. read_ulong yields a
        // Java int, so an unsigned 4294967295 arrives as -1 in removageTimeout.
        iorOut.value = PrototypeIORHelper.read(_input);
        removageTimeout.value = _input.read_ulong();
        return;
      } catch(final RemarshalException _ex) {
        continue;
      } catch(final ApplicationException _ex) {
        // The reply's repository id chooses which declared exception to unmarshal from the reply
        // stream; the checks run in sequence and the first match is thrown.
        final String _id = _ex.getId();
        if(_id.equals(EntryAlreadyExistsHelper.id())){
          throw EntryAlreadyExistsHelper.read(_ex.getInputStream());
        }

        if(_id.equals(EntryNotExistHelper.id())){
          throw EntryNotExistHelper.read(_ex.getInputStream());
        }

        if(_id.equals(DynamicRegistrationNotAllowedHelper.id())){
          throw DynamicRegistrationNotAllowedHelper.read(_ex.getInputStream());
        }

        if(_id.equals(WrongTypeHelper.id())){
          throw WrongTypeHelper.read(_ex.getInputStream());
        }

        if(_id.equals(InvalidOrbNameHelper.id())){
          throw InvalidOrbNameHelper.read(_ex.getInputStream());
        }

        if(_id.equals(OrbNameNotExistHelper.id())){
          throw OrbNameNotExistHelper.read(_ex.getInputStream());
        }

        // Reached only when the id matches none of the six exceptions that add declares.
        throw new UNKNOWN("Unexpected User Exception;" + _id);
      } finally {
        // Releases the reply on every exit, including the remarshal retry and the exception
        // rethrows.
        _releaseReply(_input);
      }
  }
  else{
  final ServantObject _so = _servant_preinvoke("add", _opsClass);
  if(_so==null){
    // The local servant is unavailable, so the loop retries and may fall back to the remote path.
    continue;
  }
  try{
    ((EndpointRegistryOperations)_so.servant).add(orbName, endpointId, obj, endpointDynamic, iorOut, removageTimeout);
    return;
  }
  
  finally{
    // Runs even when the servant throws one of the declared exceptions, so each preinvoke is
    // always paired.
    _servant_postinvoke(_so);
  }
  }
  }
  }
  public void remove(java.lang.String orbName, byte[] endpointId) throws EntryNotExist, InvalidOrbName {
  // Retries on remarshal requests and when no local servant is available.
  while(true) {
  if(!(this._is_local())){
    InputStream _input = null;
      try {
        final org.omg.CORBA.portable.OutputStream _out = _request("remove", true);
        _out.write_string(orbName);
        EndpointIdHelper.write(_out, endpointId);
        // remove returns no results, so the reply matters only for the exceptions it may carry.
        _input = _invoke(_out);
        return;
      } catch(final RemarshalException _ex) {
        continue;
      } catch(final ApplicationException _ex) {
        final String _id = _ex.getId();
        // Only EntryNotExist and InvalidOrbName are declared here, so the other registry
        // exceptions fall through to UNKNOWN.
        if(_id.equals(EntryNotExistHelper.id())){
          throw EntryNotExistHelper.read(_ex.getInputStream());
        }

        if(_id.equals(InvalidOrbNameHelper.id())){
          throw InvalidOrbNameHelper.read(_ex.getInputStream());
        }

        throw new UNKNOWN("Unexpected User Exception;" + _id);
      } finally {
        _releaseReply(_input);
      }
  }
  else{
  final ServantObject _so = _servant_preinvoke("remove", _opsClass);
  if(_so==null){
    // Retries as in add when the colocated servant cannot be obtained.
    continue;
  }
  try{
    ((EndpointRegistryOperations)_so.servant).remove(orbName, endpointId);
    return;
  }
  
  finally{
    // Pairs with the successful preinvoke above.
    _servant_postinvoke(_so);
  }
  }
  }
  }
}
