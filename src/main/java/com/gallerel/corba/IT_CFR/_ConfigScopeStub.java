/*
 * Client-side proxy for the IT_CFR ConfigScope CORBA interface. Each method either marshals its
 * arguments into a named request, sends it through the ORB and unmarshals the reply, or, when the
 * servant is colocated, calls the ConfigScopeOperations servant directly. Every method runs in a
 * loop that starts over when the ORB raises RemarshalException or refuses local dispatch. On the
 * remote path the reply stream is released in a finally block. User exceptions are mapped back to
 * CFRException by repository id where the operation declares it, and to UNKNOWN otherwise.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ConfigScopeStub extends ObjectImpl implements ConfigScope {
	/**
	 * Passed to _servant_preinvoke so the ORB can check that a colocated servant implements this
	 * operations interface before the cast.
	 */
	public static final Class _opsClass = (com.gallerel.corba.IT_CFR.ConfigScopeOperations.class);
	/**
	 * Repository id of the interface, reported by _ids for the ORB's type checks.
	 */
	public static final String _interfaces[] = { "IDL:IT_CFR/ConfigScope:1.0" };

	public String[] _ids() {
		return _interfaces;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public _ConfigScopeStub() {
	}

	public ConfigScope create_subscope(String[] extension)
			throws CFRException {
		// The loop only ends by return or throw. A continue re-runs the whole call and tests
		// _is_local again, so a retry may take the other path.
		while (true) {
			if (!this._is_local()) {
				InputStream in = null;
				try {
					// The true flag requests a reply, so _invoke waits for the result or an
					// exception.
					OutputStream out = this._request("create_subscope", true);
					// Arguments must be written in IDL parameter order; a CompoundName goes on the
					// wire as a sequence of strings.
					CompoundNameHelper.write(out, extension);
					in = this._invoke(out);
					ConfigScope ret = ConfigScopeHelper.read(in);
					return ret;
				} catch (ApplicationException ex) {
					String id = ex.getId();
					// CFRException is the only user exception handled here, so any other
					// repository id in the reply becomes a CORBA UNKNOWN system exception.
					if (id.equals(CFRExceptionHelper.id()))
						throw CFRExceptionHelper.read(ex.getInputStream());

					throw new UNKNOWN("Unexpected User Exception;" + id);
				} catch (RemarshalException e) {
					continue;
				} finally {
					// Runs on return, throw and retry alike, so no reply stream obtained from
					// _invoke is left unreleased.
					this._releaseReply(in);
				}
			} else {
				ServantObject so = _servant_preinvoke("create_subscope",
						_opsClass);
				// A null result means local dispatch is not possible now; the loop retries and may
				// then go remote.
				if (so == null)
					continue;
				ConfigScopeOperations oper = (ConfigScopeOperations) so.servant;
				try {
					ConfigScope configscope = oper.create_subscope(extension);
					return configscope;
				} finally {
					// Paired with _servant_preinvoke on every exit, including when the servant
					// throws; the servant's exceptions propagate unchanged.
					_servant_postinvoke(so);
				}
			}
		}
	}

	public void destroy_subscope(String[] extension) throws CFRException {
		while (true) {
			if (!this._is_local()) {
				InputStream in = null;
				try {
					OutputStream out = this._request("destroy_subscope", true);
					CompoundNameHelper.write(out, extension);
					in = this._invoke(out);
					// There is no result to unmarshal, but the reply is still released by the
					// finally block.
					return;
				} catch (ApplicationException ex) {
					String id = ex.getId();
					if (id.equals(CFRExceptionHelper.id()))
						throw CFRExceptionHelper.read(ex.getInputStream());

					throw new UNKNOWN("Unexpected User Exception;" + id);
				} catch (RemarshalException e) {
					continue;
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = _servant_preinvoke("destroy_subscope",
						_opsClass);
				if (so == null)
					continue;
				ConfigScopeOperations oper = (ConfigScopeOperations) so.servant;
				try {
					oper.destroy_subscope(extension);
					return;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	public ConfigScope get_subscope(String[] extension) throws CFRException {
		while (true) {
			if (!this._is_local()) {
				InputStream in = null;
				try {
					OutputStream out = this._request("get_subscope", true);
					// The extension is the only argument, written the same way as in
					// create_subscope.
					CompoundNameHelper.write(out, extension);
					in = this._invoke(out);
					ConfigScope ret = ConfigScopeHelper.read(in);
					return ret;
				} catch (ApplicationException ex) {
					String id = ex.getId();
					if (id.equals(CFRExceptionHelper.id()))
						throw CFRExceptionHelper.read(ex.getInputStream());

					throw new UNKNOWN("Unexpected User Exception;" + id);
				} catch (RemarshalException e) {
					continue;
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = _servant_preinvoke("get_subscope", _opsClass);
				if (so == null)
					continue;
				ConfigScopeOperations oper = (ConfigScopeOperations) so.servant;
				try {
					ConfigScope configscope = oper.get_subscope(extension);
					return configscope;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	public String name() {
		while (true) {
			if (!this._is_local()) {
				InputStream in = null;
				try {
					// Attribute reads travel as _get_<attribute> operations, while the local path
					// hands the plain attribute name to _servant_preinvoke.
					OutputStream out = this._request("_get_name", true);
					in = this._invoke(out);
					String ret = in.read_string();
					return ret;
				} catch (ApplicationException ex) {
					String id = ex.getId();

					// This attribute declares no user exceptions, so any ApplicationException
					// becomes UNKNOWN.
					throw new UNKNOWN("Unexpected UserException : " + id);
				} catch (RemarshalException e) {
					continue;
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = _servant_preinvoke("name", _opsClass);
				if (so == null)
					continue;
				ConfigScopeOperations oper = (ConfigScopeOperations) so.servant;
				try {
					String s = oper.name();
					return s;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	public ConfigScope parent() {
		while (true) {
			if (!this._is_local()) {
				InputStream in = null;
				try {
					// The parent attribute is fetched with no arguments, and the reply holds a
					// single ConfigScope reference.
					OutputStream out = this._request("_get_parent", true);
					in = this._invoke(out);
					ConfigScope ret = ConfigScopeHelper.read(in);
					return ret;
				} catch (ApplicationException ex) {
					String id = ex.getId();

					throw new UNKNOWN("Unexpected UserException : " + id);
				} catch (RemarshalException e) {
					continue;
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = _servant_preinvoke("parent", _opsClass);
				if (so == null)
					continue;
				ConfigScopeOperations oper = (ConfigScopeOperations) so.servant;
				try {
					ConfigScope configscope = oper.parent();
					return configscope;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	public Namespace root_namespace() {
		while (true) {
			if (!this._is_local()) {
				InputStream in = null;
				try {
					// Same remote shape as the other attribute reads, but the reply is decoded
					// with NamespaceHelper.
					OutputStream out = this._request("_get_root_namespace", true);
					in = this._invoke(out);
					Namespace ret = NamespaceHelper.read(in);
					return ret;
				} catch (ApplicationException ex) {
					String id = ex.getId();

					throw new UNKNOWN("Unexpected UserException : " + id);
				} catch (RemarshalException e) {
					continue;
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = _servant_preinvoke("root_namespace",
						_opsClass);
				if (so == null)
					continue;
				ConfigScopeOperations oper = (ConfigScopeOperations) so.servant;
				try {
					Namespace namespace = oper.root_namespace();
					return namespace;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	public Any scope_lookup(String[] extension,
			String[] defaultNamespacePrefix, BooleanHolder exceptionIfNotFound)
			throws CFRException {
		while (true) {
			if (!this._is_local()) {
				InputStream in = null;
				try {
					OutputStream out = this._request("scope_lookup", true);
					CompoundNameHelper.write(out, extension);
					// Only the two in parameters are written; the BooleanHolder is an out
					// parameter, so nothing is sent for it.
					CompoundNameHelper.write(out, defaultNamespacePrefix);
					in = this._invoke(out);
					Any ret = CFRObjectHelper.read(in);
					// In the reply the out value follows the return value, so it must be read
					// after CFRObjectHelper.read. The holder is set only when the call succeeds.
					exceptionIfNotFound.value = in.read_boolean();
					return ret;
				} catch (ApplicationException ex) {
					String id = ex.getId();
					if (id.equals(CFRExceptionHelper.id()))
						throw CFRExceptionHelper.read(ex.getInputStream());

					throw new UNKNOWN("Unexpected User Exception;" + id);
				} catch (RemarshalException e) {
					continue;
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = _servant_preinvoke("scope_lookup",
						_opsClass);
				if (so == null)
					continue;
				ConfigScopeOperations oper = (ConfigScopeOperations) so.servant;
				try {
					// Locally the caller's holder goes straight to the servant, which sets its
					// value itself.
					Any any = oper.scope_lookup(extension,
							defaultNamespacePrefix, exceptionIfNotFound);
					return any;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	public ConfigScope[] subscopes() {
		while (true) {
			if (!this._is_local()) {
				InputStream in = null;
				try {
					// The subscopes attribute is fetched with no arguments and decoded as a
					// sequence of ConfigScope references.
					OutputStream out = this._request("_get_subscopes", true);
					in = this._invoke(out);
					ConfigScope ret[] = ConfigScopeListHelper.read(in);
					return ret;
				} catch (ApplicationException ex) {
					String id = ex.getId();

					throw new UNKNOWN("Unexpected UserException : " + id);
				} catch (RemarshalException e) {
					continue;
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = _servant_preinvoke("subscopes", _opsClass);
				if (so == null)
					continue;
				ConfigScopeOperations oper = (ConfigScopeOperations) so.servant;
				try {
					ConfigScope configscopes[] = oper.subscopes();
					return configscopes;
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

}
