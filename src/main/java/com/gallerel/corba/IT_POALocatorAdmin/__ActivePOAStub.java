/*
 * Client-side proxy for the ActivePOA interface that reaches either a remote object or a servant
 * in the same process. On the remote path each method sends a request, reads the reply through a
 * helper or the stream, and releases the reply. On the local path it calls the servant's
 * operations between _servant_preinvoke and _servant_postinvoke. Every method loops: a
 * RemarshalException or a null servant restarts it, and _is_local() is checked again. All stubs
 * share the static operations class and repository ID array.
 */
package com.gallerel.corba.IT_POALocatorAdmin;

import com.gallerel.corba.IT_POAIMRAdmin.FullyQualifiedNameHelper;
import com.gallerel.corba.IT_POAIMRAdmin.POA;
import com.gallerel.corba.IT_POAIMRAdmin.POAHelper;
import com.gallerel.corba.IT_POAIMRAdmin.POAIdHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class __ActivePOAStub extends ObjectImpl implements _ActivePOA {
	/**
	 * Read by _opsClass's initializer while still null, because it is declared first without a
	 * value, so the operations class is loaded by name during class initialization.
	 */
	static Class opsClassCache;
	public static final Class _opsClass = opsClassCache != null ? opsClassCache
			: (opsClassCache = loadClass("com.gallerel.corba.IT_POALocatorAdmin._ActivePOAOperations"));
	/**
	 * Sole repository ID this stub reports through _ids().
	 */
	public static final String[] _interfaces = { "IDL:iona.com/IT_POALocatorAdmin/ActivePOA:1.0" };

	/**
	 * Hands back the shared static array itself, not a copy.
	 */
	public String[] _ids() {
		return _interfaces;
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked error so a static field
	 * initializer can call this; a missing class then stops initialization of the stub class.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public void destroy() {
		do {
			if (!_is_local()) {
				InputStream input = null;
				try {
					// Passing true asks for a reply; destroy reads nothing from it, but waiting
					// for it lets remote exceptions reach the caller.
					input = _invoke(_request("destroy", true));
					return;
				} catch (RemarshalException remarshal) {
					// the request has to be sent again
				} catch (ApplicationException appException) {
					// This operation declares no user exceptions, so any that arrives is rethrown
					// as the UNKNOWN system exception with its repository ID in the message.
					String exceptionId = appException.getId();
					throw new UNKNOWN((new StringBuffer())
							.append("Unexpected User Exception;").append(exceptionId)
							.toString());
				} finally {
					// Runs on every exit from the try block, including the retry after a
					// RemarshalException and the UNKNOWN throw.
					_releaseReply(input);
				}
				// Reached only after a RemarshalException; the loop sends the request again.
				continue;
			}
			// Colocated path: the ORB supplies the servant as long as it fits _opsClass; null
			// means the direct call cannot proceed, so the loop starts over and may take the
			// remote path.
			ServantObject servantObject = _servant_preinvoke("destroy",
					_opsClass);
			if (servantObject == null)
				continue;
			_ActivePOAOperations operations = (_ActivePOAOperations) servantObject.servant;
			try {
				operations.destroy();
			} finally {
				// Pairs with the successful preinvoke even when the servant throws.
				_servant_postinvoke(servantObject);
			}
			return;
		} while (true);
	}

	public String[] full_name() {
		do {
			if (!_is_local()) {
				InputStream input = null;
				try {
					// Attributes are requested remotely as "_get_" plus the attribute name, while
					// the local preinvoke passes the bare name, such as "full_name".
					input = _invoke(_request("_get_full_name", true));
					// The helper unmarshals the reply body into the string sequence.
					String result[] = FullyQualifiedNameHelper.read(input);
					return result;
				} catch (RemarshalException remarshal) {
					// the request has to be sent again
				} catch (ApplicationException appException) {
					String exceptionId = appException.getId();
					throw new UNKNOWN((new StringBuffer())
							.append("Unexpected UserException : ").append(exceptionId)
							.toString());
				} finally {
					_releaseReply(input);
				}
				continue;
			}
			ServantObject servantObject = _servant_preinvoke("full_name",
					_opsClass);
			if (servantObject == null)
				continue;
			_ActivePOAOperations operations = (_ActivePOAOperations) servantObject.servant;
			String result[];
			try {
				result = operations.full_name();
			} finally {
				_servant_postinvoke(servantObject);
			}
			return result;
		} while (true);
	}

	public byte[] id() {
		do {
			if (!_is_local()) {
				InputStream input = null;
				try {
					input = _invoke(_request("_get_id", true));
					// The reply is read as the byte sequence defined by POAIdHelper.
					byte result[] = POAIdHelper.read(input);
					return result;
				} catch (RemarshalException remarshal) {
					// the request has to be sent again
				} catch (ApplicationException appException) {
					String exceptionId = appException.getId();
					throw new UNKNOWN((new StringBuffer())
							.append("Unexpected UserException : ").append(exceptionId)
							.toString());
				} finally {
					_releaseReply(input);
				}
				continue;
			}
			ServantObject servantObject = _servant_preinvoke("id", _opsClass);
			if (servantObject == null)
				continue;
			_ActivePOAOperations operations = (_ActivePOAOperations) servantObject.servant;
			byte result[];
			try {
				result = operations.id();
			} finally {
				_servant_postinvoke(servantObject);
			}
			return result;
		} while (true);
	}

	public String name() {
		do {
			if (!_is_local()) {
				InputStream input = null;
				try {
					input = _invoke(_request("_get_name", true));
					// The attribute is a plain string, so it is read straight from the stream
					// without a helper.
					String result = input.read_string();
					return result;
				} catch (RemarshalException remarshal) {
					// the request has to be sent again
				} catch (ApplicationException appException) {
					String exceptionId = appException.getId();
					throw new UNKNOWN((new StringBuffer())
							.append("Unexpected UserException : ").append(exceptionId)
							.toString());
				} finally {
					_releaseReply(input);
				}
				continue;
			}
			ServantObject servantObject = _servant_preinvoke("name", _opsClass);
			if (servantObject == null)
				continue;
			_ActivePOAOperations operations = (_ActivePOAOperations) servantObject.servant;
			String result;
			try {
				result = operations.name();
			} finally {
				_servant_postinvoke(servantObject);
			}
			return result;
		} while (true);
	}

	public POAActiveORB orb() {
		do {
			if (!_is_local()) {
				InputStream input = null;
				try {
					input = _invoke(_request("_get_orb", true));
					// The helper rebuilds the returned object reference from the reply.
					POAActiveORB result = POAActiveORBHelper.read(input);
					return result;
				} catch (RemarshalException remarshal) {
					// the request has to be sent again
				} catch (ApplicationException appException) {
					String exceptionId = appException.getId();
					throw new UNKNOWN((new StringBuffer())
							.append("Unexpected UserException : ").append(exceptionId)
							.toString());
				} finally {
					_releaseReply(input);
				}
				continue;
			}
			ServantObject servantObject = _servant_preinvoke("orb", _opsClass);
			if (servantObject == null)
				continue;
			_ActivePOAOperations operations = (_ActivePOAOperations) servantObject.servant;
			POAActiveORB result;
			try {
				result = operations.orb();
			} finally {
				_servant_postinvoke(servantObject);
			}
			return result;
		} while (true);
	}

	/**
	 * Same pattern as the other getters; POAHelper reads the reply into a POA value.
	 */
	public POA poa_info() {
		do {
			if (!_is_local()) {
				InputStream input = null;
				try {
					input = _invoke(_request("_get_poa_info", true));
					POA result = POAHelper.read(input);
					return result;
				} catch (RemarshalException remarshal) {
					// the request has to be sent again
				} catch (ApplicationException appException) {
					String exceptionId = appException.getId();
					throw new UNKNOWN((new StringBuffer())
							.append("Unexpected UserException : ").append(exceptionId)
							.toString());
				} finally {
					_releaseReply(input);
				}
				continue;
			}
			ServantObject servantObject = _servant_preinvoke("poa_info",
					_opsClass);
			if (servantObject == null)
				continue;
			_ActivePOAOperations operations = (_ActivePOAOperations) servantObject.servant;
			POA result;
			try {
				result = operations.poa_info();
			} finally {
				// Released before the result is returned, so the servant is no longer held once
				// the caller gets the POA.
				_servant_postinvoke(servantObject);
			}
			return result;
		} while (true);
	}
}
