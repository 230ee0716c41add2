/*
 * Client-side proxy for the license administration interface. Each of its six operation methods
 * does one of two things: it marshals the arguments into an ORB request and unmarshals the reply,
 * or, when the target object is in the same process, it calls the servant's operations directly.
 * Every method runs inside a retry loop. A RemarshalException on the remote path, or a null
 * ServantObject on the local path, starts the loop over, and _is_local() is checked again each
 * time. User exceptions in a reply are matched by repository id and rethrown as typed exceptions,
 * and any unmatched id becomes CORBA UNKNOWN.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

import com.gallerel.corba.IT_License.BadPolicy;
import com.gallerel.corba.IT_License.BadPolicyHelper;
import com.gallerel.corba.IT_License.InvalidHostId;
import com.gallerel.corba.IT_License.InvalidHostIdHelper;
import com.gallerel.corba.IT_License.InvalidKey;
import com.gallerel.corba.IT_License.InvalidKeyHelper;
import com.gallerel.corba.IT_License.InvalidUserId;
import com.gallerel.corba.IT_License.InvalidUserIdHelper;
import com.gallerel.corba.IT_License.LicenseEntry;
import com.gallerel.corba.IT_License.LicenseEntryHelper;
import com.gallerel.corba.IT_License.LicenseUnavailable;
import com.gallerel.corba.IT_License.LicenseUnavailableHelper;
import com.gallerel.corba.IT_License.UnknownApplication;
import com.gallerel.corba.IT_License.UnknownApplicationHelper;
import com.gallerel.corba.IT_License.UnknownFeature;
import com.gallerel.corba.IT_License.UnknownFeatureHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IT_LicenseServiceAdminMgrStub extends ObjectImpl implements IT_LicenseServiceAdminMgr{
	/**
	 * Operations interface handed to _servant_preinvoke as the type a colocated servant must
	 * implement; set once by the static initializer.
	 */
	public static final Class _opsClass;
	/**
	 * Repository ids of this interface, returned by _ids() and used by the ORB for type checks.
	 */
	public static final String _interfaces[];
	/**
	 * Returns the shared static array itself, so altering the result affects every stub of this
	 * class.
	 */
	public String[] _ids(){
		return _interfaces;
	}
	
	public void install_license_entry(LicenseEntry entry) throws LicenseUnavailable, InvalidKey, BadPolicy, InvalidHostId{
		while(true){
			// Locality is tested on every loop pass, so a retry may move a call from the remote
			// path to the local one or back.
			if(!_is_local()){
				InputStream _in=null;
				try{
					// The true flag asks for a reply, so _invoke waits for the server's answer or
					// exception.
					OutputStream _out=_request("install_license_entry",true);
					LicenseEntryHelper.write(_out, entry);
					// The operation returns nothing; _in is kept only so the finally block can
					// release the reply.
					_in=_invoke(_out);
					break;
				}catch(RemarshalException _exception){
					// The ORB asks for the request to be sent again; looping rebuilds it from the
					// start, re-marshalling the argument.
					continue;
				}catch(ApplicationException _exception){
					// Each matching branch throws, so the chain acts as else-if and only ids
					// matching none of the four helpers reach UNKNOWN, whose message carries the
					// unmatched id.
					final String _exid=_exception.getId();
					if(_exid.equals(LicenseUnavailableHelper.id()))
						throw LicenseUnavailableHelper.read(_exception.getInputStream());
					if(_exid.equals(InvalidKeyHelper.id()))
						throw InvalidKeyHelper.read(_exception.getInputStream());
					if(_exid.equals(BadPolicyHelper.id()))
						throw BadPolicyHelper.read(_exception.getInputStream());
					if(_exid.equals(InvalidHostIdHelper.id()))
						throw InvalidHostIdHelper.read(_exception.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _exid);
				}finally{
					// Runs on success, retry and exception alike; _in is still null if _invoke did
					// not return a stream.
					_releaseReply(_in);
				}
			}else{
				// A null ServantObject means the local servant cannot be used for this call, so
				// the loop goes back and re-checks locality.
				final ServantObject _so=_servant_preinvoke("install_license_entry",_opsClass);
				if(_so==null)
					continue;
				// The cast relies on the type check made against _opsClass in _servant_preinvoke.
				final IT_LicenseServiceAdminMgrOperations _self=(IT_LicenseServiceAdminMgrOperations)_so.servant;
				try{
					_self.install_license_entry(entry);
					break;
				}finally{
					// Every successful _servant_preinvoke must be paired with this call, even when
					// the servant throws, hence the finally.
					_servant_postinvoke(_so);
				}
			}
		}
	}
	public LicenseEntry[] list() throws LicenseUnavailable{
		while(true){
			if(!_is_local()){
				InputStream _in=null;
				try{
					OutputStream _out=_request("list",true);
					_in=_invoke(_out);
					// The sequence is read before the finally block releases the reply stream it
					// comes from.
					final LicenseEntry _result[]=IT_LicenseEntrySeqHelper.read(_in);
					return _result;
				}catch(RemarshalException _exception){
					continue;
				}catch(ApplicationException _exception){
					final String _exid=_exception.getId();
					if(_exid.equals(LicenseUnavailableHelper.id()))
						throw LicenseUnavailableHelper.read(_exception.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _exid);
				}finally{
					_releaseReply(_in);
				}
			}else{
				final ServantObject _so=_servant_preinvoke("list",_opsClass);
				if(_so==null)
					continue;
				final IT_LicenseServiceAdminMgrOperations _self=(IT_LicenseServiceAdminMgrOperations)_so.servant;
				try{
					return _self.list();
				}finally{
					_servant_postinvoke(_so);
				}
			}
		}
	}
	public LicenseEntry[] list_by_host_id(String host_id) throws LicenseUnavailable, InvalidHostId{
		while(true){
			if(!_is_local()){
				InputStream _in=null;
				try{
					OutputStream _out=_request("list_by_host_id", true);
					// Arguments must be written in the same order the server reads them; here the
					// single host id string.
					_out.write_string(host_id);
					_in=_invoke(_out);
					final LicenseEntry _result[]=IT_LicenseEntrySeqHelper.read(_in);
					return _result;
				}catch(RemarshalException _exception){
					continue;
				}catch(ApplicationException _exception){
					final String _exid=_exception.getId();
					if(_exid.equals(LicenseUnavailableHelper.id()))
						throw LicenseUnavailableHelper.read(_exception.getInputStream());
					if(_exid.equals(InvalidHostIdHelper.id()))
						throw InvalidHostIdHelper.read(_exception.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _exid);
				}finally{
					_releaseReply(_in);
				}
			}else{
				final ServantObject _so=_servant_preinvoke("list_by_host_id", _opsClass);
				if(_so==null)
					continue;
				final IT_LicenseServiceAdminMgrOperations _self=(IT_LicenseServiceAdminMgrOperations)_so.servant;
				try{
					return _self.list_by_host_id(host_id);
				}finally{
					_servant_postinvoke(_so);
				}
			}
		}
	}
	public LicenseEntry[] list_by_user_id(String user_id) throws LicenseUnavailable, InvalidUserId{
		while(true){
			if(!_is_local()){
				InputStream _in=null;
				try{
					OutputStream _out=_request("list_by_user_id", true);
					// Same pattern as list_by_host_id, with the user id as the only argument.
					_out.write_string(user_id);
					_in=_invoke(_out);
					final LicenseEntry _result[]=IT_LicenseEntrySeqHelper.read(_in);
					return _result;
				}catch(RemarshalException _exception){
					continue;
				}catch(ApplicationException _exception){
					final String _exid=_exception.getId();
					if(_exid.equals(LicenseUnavailableHelper.id()))
						throw LicenseUnavailableHelper.read(_exception.getInputStream());
					if(_exid.equals(InvalidUserIdHelper.id()))
						throw InvalidUserIdHelper.read(_exception.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _exid);
				}finally{
					_releaseReply(_in);
				}
			}else{
				final ServantObject _so=_servant_preinvoke("list_by_user_id", _opsClass);
				if(_so==null)
					continue;
				final IT_LicenseServiceAdminMgrOperations _self=(IT_LicenseServiceAdminMgrOperations)_so.servant;
				try{
					return _self.list_by_user_id(user_id);
				}finally{
					_servant_postinvoke(_so);
				}
			}
		}
	}
	public void release_license_entry(String feature_id, String application_id, String host_id, String user_id, int quantity) throws UnknownFeature, UnknownApplication, LicenseUnavailable, InvalidHostId, InvalidUserId, LicenseNotHeld{
		while(true){
			if(!_is_local()){
				InputStream _in=null;
				try{
					// The four strings and the quantity are written in declared order; the server
					// reads them back in that order.
					final OutputStream _out=_request("release_license_entry", true);
					_out.write_string(feature_id);
					_out.write_string(application_id);
					_out.write_string(host_id);
					_out.write_string(user_id);
					// CORBA long is 32 bits, so a Java int such as 5 is sent unchanged.
					_out.write_long(quantity);
					_in=_invoke(_out);
					break;
				}catch(RemarshalException _exception){
					continue;
				}catch(ApplicationException _exception){
					final String _exid=_exception.getId();
					// Six exception ids are tried in order; for example, an id equal to
					// LicenseNotHeldHelper.id() falls through the first five tests and is thrown
					// as LicenseNotHeld.
					if(_exid.equals(UnknownFeatureHelper.id()))
						throw UnknownFeatureHelper.read(_exception.getInputStream());
					if(_exid.equals(UnknownApplicationHelper.id()))
						throw UnknownApplicationHelper.read(_exception.getInputStream());
					if(_exid.equals(LicenseUnavailableHelper.id()))
						throw LicenseUnavailableHelper.read(_exception.getInputStream());
					if(_exid.equals(InvalidHostIdHelper.id()))
						throw InvalidHostIdHelper.read(_exception.getInputStream());
					if(_exid.equals(InvalidUserIdHelper.id()))
						throw InvalidUserIdHelper.read(_exception.getInputStream());
					if(_exid.equals(LicenseNotHeldHelper.id()))
						throw LicenseNotHeldHelper.read(_exception.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _exid);
				}finally{
					_releaseReply(_in);
				}
			}else{
				final ServantObject _so=_servant_preinvoke("release_license_entry", _opsClass);
				if(_so==null)
					continue;
				final IT_LicenseServiceAdminMgrOperations _self=(IT_LicenseServiceAdminMgrOperations)_so.servant;
				try{
					// Local call: the arguments go straight to the servant with no marshalling.
					_self.release_license_entry(feature_id, application_id, host_id, user_id, quantity);
					break;
				}finally{
					_servant_postinvoke(_so);
				}
			}
		}
	}
	public void remove_license_entry(LicenseEntry entry) throws LicenseUnavailable, LicenseEntryNotFound{
		while(true){
			if(!_is_local()){
				InputStream _in=null;
				try{
					final OutputStream _out=_request("remove_license_entry", true);
					// The entry is encoded by its helper, as in install_license_entry.
					LicenseEntryHelper.write(_out, entry);
					_in=_invoke(_out);
					break;
				}catch(RemarshalException _exception){
					continue;
				}catch(ApplicationException _exception){
					final String _exid=_exception.getId();
					if(_exid.equals(LicenseUnavailableHelper.id()))
						throw LicenseUnavailableHelper.read(_exception.getInputStream());
					// Only LicenseUnavailable and LicenseEntryNotFound are recognised here; any
					// other id becomes UNKNOWN.
					if(_exid.equals(LicenseEntryNotFoundHelper.id()))
						throw LicenseEntryNotFoundHelper.read(_exception.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _exid);
				}finally{
					_releaseReply(_in);
				}
			}else{
				final ServantObject _so=_servant_preinvoke("remove_license_entry", _opsClass);
				if(_so==null)
					continue;
				final IT_LicenseServiceAdminMgrOperations _self=(IT_LicenseServiceAdminMgrOperations)_so.servant;
				try{
					_self.remove_license_entry(entry);
					break;
				}finally{
					_servant_postinvoke(_so);
				}
			}
		}
	}
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static
	 * initializer can load classes without its own try block.
	 */
	static Class classForName(String name){
		try{
			return Class.forName(name);
		}catch(final ClassNotFoundException _ex){
			throw new NoClassDefFoundError(_ex.getMessage());
		}
	}
	/**
	 * Cached operations class, filled by the static initializer and copied into _opsClass.
	 */
	static Class operationsClass;
	static{
		Class tmp;
		// Loads the operations interface by name when the cache is empty, storing it in both
		// operationsClass and tmp.
		if(_IT_LicenseServiceAdminMgrStub.operationsClass==null)
			tmp=_IT_LicenseServiceAdminMgrStub.operationsClass=_IT_LicenseServiceAdminMgrStub.classForName("com.gallerel.corba.IT_LicenseServiceAdmin.IT_LicenseServiceAdminMgrOperations");
		else
			tmp=_IT_LicenseServiceAdminMgrStub.operationsClass;
		// _opsClass is final, so it is assigned exactly once, from tmp.
		_opsClass=tmp;
		// The stub declares exactly one repository id.
		_interfaces=(new String[]{"IDL:IT_LicenseServiceAdmin/IT_LicenseServiceAdminMgr:1.0"});
	}
}
