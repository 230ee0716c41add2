/*
 * Client proxy for the IT_CFR ListenerRegistration interface, whose one operation, unregister,
 * takes no arguments and returns nothing. The call is sent as a remote request, or it goes
 * straight to a colocated ListenerRegistrationOperations servant. As in _ConfigScopeStub, the loop
 * repeats the call on RemarshalException or when local dispatch is refused.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ListenerRegistrationStub extends ObjectImpl implements ListenerRegistration  {
	public static final Class _opsClass = (com.gallerel.corba.IT_CFR.ListenerRegistrationOperations.class);
	public static final String _interfaces[] = { "IDL:IT_CFR/ListenerRegistration:1.0" };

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

	public _ListenerRegistrationStub() {
	}

	public void unregister() {
		while (true) {
			if (!this._is_local()) {
				InputStream in = null;
				try {
					// The request is two-way even with no result, so the caller waits for the
					// server to finish and sees any system exception it raises.
					OutputStream out = this._request("unregister", true);
					in = _invoke(out);
					return;
				} catch (ApplicationException ex) {
					String id = ex.getId();

					// unregister declares no user exceptions, so any ApplicationException becomes
					// UNKNOWN.
					throw new UNKNOWN("Unexpected User Exception;" + id);
				} catch (RemarshalException e) {
					continue;
				} finally {
					this._releaseReply(in);
				}
			} else {
				ServantObject so = this._servant_preinvoke("unregister", _opsClass);
				if (so == null)
					continue;
				ListenerRegistrationOperations oper = (ListenerRegistrationOperations) so.servant;
				try {
					oper.unregister();
					return;
				} finally {
					// Always paired with _servant_preinvoke, even when the servant throws.
					this._servant_postinvoke(so);
				}
			}
		}
	}

}
