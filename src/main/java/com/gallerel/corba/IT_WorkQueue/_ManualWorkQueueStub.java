/*
 * Client-side proxy for a manual work queue. Each operation either marshals its arguments into a
 * CORBA request and reads the reply, or, when the ORB reports the target as colocated, calls the
 * servant directly through ManualWorkQueueOperations. Every method runs the same retry loop: the
 * remote path when _is_local() is false, otherwise a ServantObject from _servant_preinvoke whose
 * use is closed by _servant_postinvoke in a finally block. A user exception arriving in a reply is
 * turned into a CORBA UNKNOWN system exception. The operations Class, loaded during class
 * initialization, is passed to the ORB with each local dispatch.
 */
package com.gallerel.corba.IT_WorkQueue;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ManualWorkQueueStub extends ObjectImpl implements ManualWorkQueue, WorkQueue {
	/**
	 * Evaluated during static initialization, when manualWorkQueueOperationsClass is still null,
	 * so loadClass runs and its result is cached in that field as well; if the interface cannot be
	 * found, class initialization fails with the NoClassDefFoundError thrown by loadClass.
	 */
	public static final Class _opsClass = _ManualWorkQueueStub.manualWorkQueueOperationsClass != null ? _ManualWorkQueueStub.manualWorkQueueOperationsClass : (_ManualWorkQueueStub.manualWorkQueueOperationsClass = loadClass("com.gallerel.corba.IT_WorkQueue.ManualWorkQueueOperations"));
	/**
	 * Repository IDs returned by _ids(), most derived interface first, so the ORB can match this
	 * reference against either ManualWorkQueue or its WorkQueue base.
	 */
	public static final String[] _interfaces = { "IDL:iona.com/IT_WorkQueue/ManualWorkQueue:1.0", "IDL:iona.com/IT_WorkQueue/WorkQueue:1.0" };
	/**
	 * Cache written by the initializer of _opsClass; it has no initializer of its own, so that
	 * assignment is not overwritten.
	 */
	static Class manualWorkQueueOperationsClass;
	
	public String[] _ids() {
		return _ManualWorkQueueStub._interfaces;
	}
	
	public boolean activate() {
		// Loops again when the ORB asks for the request to be remarshalled or no local servant is available
		while (true) {
			if (!this._is_local()) {
				InputStream reply = null;
				try {
					// The true flag requests a reply, which is needed because the boolean result
					// travels back in it.
					final OutputStream _output = this._request("activate", true);
					reply = this._invoke(_output);
					final boolean result = reply.read_boolean();
					return result;
				}
				catch (ApplicationException _ax) {
					final String _id = _ax.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _id);
				}
				catch (RemarshalException _rx) {
					continue;
				} finally {
					// Runs on success and on every exception path, so the reply stream is handed
					// back to the ORB even when it is still null.
					this._releaseReply(reply);
				}
			}
			final ServantObject _so = this._servant_preinvoke("activate", _ManualWorkQueueStub._opsClass);
			// A null result means the servant cannot be used locally right now; looping re-checks
			// _is_local() and may switch to the remote path.
			if (_so == null) {
				continue;
			}
			final ManualWorkQueueOperations _self = (ManualWorkQueueOperations)_so.servant;
			try {
				return _self.activate();
			} finally {
				// Pairs with _servant_preinvoke even when the servant throws, so the ORB can
				// release whatever the preinvoke reserved.
				this._servant_postinvoke(_so);
			}
		}
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an Error so it can be thrown from a static
	 * field initializer.
	 */
	static Class loadClass(final String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	public int count() {
		while (true) {
			if (!this._is_local()) {
				InputStream reply = null;
				try {
					// Remote requests use the attribute accessor name _get_count, while the local
					// dispatch below uses count.
					final OutputStream _output = this._request("_get_count", true);
					reply = this._invoke(_output);
					// The value is an unsigned long on the wire mapped to a signed Java int, so
					// 4294967295 arrives as -1.
					final int result = reply.read_ulong();
					return result;
				}
				catch (ApplicationException _ax) {
					final String _id = _ax.getId();
					throw new UNKNOWN("Unexpected UserException : " + _id);
				}
				catch (RemarshalException _rx) {
					continue;
				} finally {
					this._releaseReply(reply);
				}
			}
			final ServantObject _so = this._servant_preinvoke("count", _ManualWorkQueueStub._opsClass);
			if (_so == null) {
				continue;
			}
			final ManualWorkQueueOperations _self = (ManualWorkQueueOperations)_so.servant;
			try {
				return _self.count();
			} finally {
				this._servant_postinvoke(_so);
			}
		}
	}
	
	public boolean deactivate() {
		while (true) {
			if (!this._is_local()) {
				InputStream reply = null;
				try {
					final OutputStream _output = this._request("deactivate", true);
					reply = this._invoke(_output);
					final boolean result = reply.read_boolean();
					return result;
				}
				catch (ApplicationException _ax) {
					final String _id = _ax.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _id);
				}
				catch (RemarshalException _rx) {
					continue;
				} finally {
					this._releaseReply(reply);
				}
			}
			final ServantObject _so = this._servant_preinvoke("deactivate", _ManualWorkQueueStub._opsClass);
			if (_so == null) {
				continue;
			}
			final ManualWorkQueueOperations _self = (ManualWorkQueueOperations)_so.servant;
			try {
				return _self.deactivate();
			} finally {
				this._servant_postinvoke(_so);
			}
		}
	}
	
	public boolean dequeue(final WorkItemHolder itemHolder, final int timeout) {
		while (true) {
			if (!this._is_local()) {
				InputStream reply = null;
				try {
					final OutputStream _output = this._request("dequeue", true);
					// Only timeout is marshalled; itemHolder is an out parameter that the servant
					// fills.
					_output.write_long(timeout);
					reply = this._invoke(_output);
					// The reply carries the return value before the out parameter, so the boolean
					// must be read before the WorkItem.
					final boolean result = reply.read_boolean();
					itemHolder.value = WorkItemHelper.read(reply);
					return result;
				}
				catch (ApplicationException _ax) {
					final String _id = _ax.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _id);
				}
				catch (RemarshalException _rx) {
					continue;
				} finally {
					this._releaseReply(reply);
				}
			}
			final ServantObject _so = this._servant_preinvoke("dequeue", _ManualWorkQueueStub._opsClass);
			if (_so == null) {
				continue;
			}
			final ManualWorkQueueOperations _self = (ManualWorkQueueOperations)_so.servant;
			try {
				// Locally the same holder object is passed through, and the servant sets its value
				// directly.
				return _self.dequeue(itemHolder, timeout);
			} finally {
				this._servant_postinvoke(_so);
			}
		}
	}
	
	public boolean do_work(final int jobCount, final int timeout) {
		while (true) {
			if (!this._is_local()) {
				InputStream reply = null;
				try {
					final OutputStream _output = this._request("do_work", true);
					// jobCount then timeout; the order must match what the servant side
					// unmarshals.
					_output.write_long(jobCount);
					_output.write_long(timeout);
					reply = this._invoke(_output);
					final boolean result = reply.read_boolean();
					return result;
				}
				catch (ApplicationException _ax) {
					final String _id = _ax.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _id);
				}
				catch (RemarshalException _rx) {
					continue;
				} finally {
					this._releaseReply(reply);
				}
			}
			final ServantObject _so = this._servant_preinvoke("do_work", _ManualWorkQueueStub._opsClass);
			if (_so == null) {
				continue;
			}
			final ManualWorkQueueOperations _self = (ManualWorkQueueOperations)_so.servant;
			try {
				return _self.do_work(jobCount, timeout);
			} finally {
				this._servant_postinvoke(_so);
			}
		}
	}
	
	public boolean enqueue(final WorkItem item, final int timeout) {
		while (true) {
			if (!this._is_local()) {
				InputStream reply = null;
				try {
					final OutputStream _output = this._request("enqueue", true);
					// The WorkItem is written first through its helper, followed by timeout.
					WorkItemHelper.write(_output, item);
					_output.write_long(timeout);
					reply = this._invoke(_output);
					final boolean result = reply.read_boolean();
					return result;
				}
				catch (ApplicationException _ax) {
					final String _id = _ax.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _id);
				}
				catch (RemarshalException _rx) {
					continue;
				} finally {
					this._releaseReply(reply);
				}
			}
			final ServantObject _so = this._servant_preinvoke("enqueue", _ManualWorkQueueStub._opsClass);
			if (_so == null) {
				continue;
			}
			final ManualWorkQueueOperations _self = (ManualWorkQueueOperations)_so.servant;
			try {
				return _self.enqueue(item, timeout);
			} finally {
				this._servant_postinvoke(_so);
			}
		}
	}
	
	public void flush() {
		while (true) {
			if (!this._is_local()) {
				InputStream reply = null;
				try {
					final OutputStream _output = this._request("flush", true);
					// A void operation's reply has no body to read, but it is still released in
					// the finally block.
					reply = this._invoke(_output);
					return;
				}
				catch (ApplicationException _ax) {
					final String _id = _ax.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _id);
				}
				catch (RemarshalException _rx) {
					continue;
				} finally {
					this._releaseReply(reply);
				}
			}
			final ServantObject _so = this._servant_preinvoke("flush", _ManualWorkQueueStub._opsClass);
			if (_so == null) {
				continue;
			}
			final ManualWorkQueueOperations _self = (ManualWorkQueueOperations)_so.servant;
			try {
				_self.flush();
			} finally {
				this._servant_postinvoke(_so);
			}
			// Reached only after a successful local call; without it the loop would call flush
			// again.
			return;
		}
	}
	
	public boolean is_empty() {
		while (true) {
			if (!this._is_local()) {
				InputStream reply = null;
				try {
					final OutputStream _output = this._request("is_empty", true);
					reply = this._invoke(_output);
					final boolean result = reply.read_boolean();
					return result;
				}
				catch (ApplicationException _ax) {
					final String _id = _ax.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _id);
				}
				catch (RemarshalException _rx) {
					continue;
				} finally {
					this._releaseReply(reply);
				}
			}
			final ServantObject _so = this._servant_preinvoke("is_empty", _ManualWorkQueueStub._opsClass);
			if (_so == null) {
				continue;
			}
			final ManualWorkQueueOperations _self = (ManualWorkQueueOperations)_so.servant;
			try {
				return _self.is_empty();
			} finally {
				this._servant_postinvoke(_so);
			}
		}
	}
	
	public boolean is_full() {
		while (true) {
			if (!this._is_local()) {
				InputStream reply = null;
				try {
					final OutputStream _output = this._request("is_full", true);
					reply = this._invoke(_output);
					final boolean result = reply.read_boolean();
					return result;
				}
				catch (ApplicationException _ax) {
					final String _id = _ax.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _id);
				}
				catch (RemarshalException _rx) {
					continue;
				} finally {
					this._releaseReply(reply);
				}
			}
			final ServantObject _so = this._servant_preinvoke("is_full", _ManualWorkQueueStub._opsClass);
			if (_so == null) {
				continue;
			}
			final ManualWorkQueueOperations _self = (ManualWorkQueueOperations)_so.servant;
			try {
				return _self.is_full();
			} finally {
				this._servant_postinvoke(_so);
			}
		}
	}
	
	public int max_size() {
		while (true) {
			if (!this._is_local()) {
				InputStream reply = null;
				try {
					final OutputStream _output = this._request("_get_max_size", true);
					reply = this._invoke(_output);
					// Unlike count, max_size is a signed long on the wire, so negative values
					// survive unchanged.
					final int result = reply.read_long();
					return result;
				}
				catch (ApplicationException _ax) {
					final String _id = _ax.getId();
					throw new UNKNOWN("Unexpected UserException : " + _id);
				}
				catch (RemarshalException _rx) {
					continue;
				} finally {
					this._releaseReply(reply);
				}
			}
			final ServantObject _so = this._servant_preinvoke("max_size", _ManualWorkQueueStub._opsClass);
			if (_so == null) {
				continue;
			}
			final ManualWorkQueueOperations _self = (ManualWorkQueueOperations)_so.servant;
			try {
				return _self.max_size();
			} finally {
				this._servant_postinvoke(_so);
			}
		}
	}
	
	public void shutdown(final boolean processRemaining) {
		while (true) {
			if (!this._is_local()) {
				InputStream reply = null;
				try {
					final OutputStream _output = this._request("shutdown", true);
					// processRemaining is the only argument, written as a single boolean before
					// the request is sent.
					_output.write_boolean(processRemaining);
					reply = this._invoke(_output);
					return;
				}
				catch (ApplicationException _ax) {
					final String _id = _ax.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _id);
				}
				catch (RemarshalException _rx) {
					continue;
				} finally {
					this._releaseReply(reply);
				}
			}
			final ServantObject _so = this._servant_preinvoke("shutdown", _ManualWorkQueueStub._opsClass);
			if (_so == null) {
				continue;
			}
			final ManualWorkQueueOperations _self = (ManualWorkQueueOperations)_so.servant;
			try {
				_self.shutdown(processRemaining);
			} finally {
				this._servant_postinvoke(_so);
			}
			// Ends the loop after the local shutdown; the finally block above has already run
			// postinvoke.
			return;
		}
	}
}
