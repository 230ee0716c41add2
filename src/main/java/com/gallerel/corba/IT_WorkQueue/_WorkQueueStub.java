/*
 * Client-side proxy for a remote work queue. Each queue call either marshals a request through the
 * ORB and reads the reply, or, when the target object is in the same process, calls the servant
 * directly. Every method loops until one of the two paths finishes, so a remarshal request or a
 * servant that cannot be obtained sends control back to the locality check. A user exception in a
 * reply becomes an UNKNOWN system exception carrying that exception's repository id. The
 * operations class and the repository id list are static and shared by all instances.
 */
package com.gallerel.corba.IT_WorkQueue;

import org.omg.CORBA.UNKNOWN;

public class _WorkQueueStub extends org.omg.CORBA.portable.ObjectImpl implements WorkQueue {
	// Resolved lazily, once, through the cached class field
	public static final Class _opsClass = _WorkQueueStub.workQueueOperationsClass != null
			? _WorkQueueStub.workQueueOperationsClass
			: (_WorkQueueStub.workQueueOperationsClass = classForName(
					"com.gallerel.corba.IT_WorkQueue.WorkQueueOperations"));

	/**
	 * Tells the ORB which IDL repository ids this reference supports; the ORB uses them when
	 * checking or narrowing the object's type.
	 */
	public String[] _ids() {
		return _interfaces;
	}

	public boolean activate() {
		while (true) {
			// Remote path: build a request, send it, and unmarshal the reply, all on one pass of
			// the loop.
			if (!_is_local()) {
				Object o = null;
				org.omg.CORBA.portable.InputStream in = null;
				try {
					// The true flag asks for a reply, which the boolean result needs.
					org.omg.CORBA.portable.OutputStream out = _request("activate", true);
					in = _invoke(out);
					boolean result = in.read_boolean();
					return result;
				} catch (org.omg.CORBA.portable.RemarshalException e) {
					// The ORB asks for the request to be sent again, for example after the target
					// has moved; the loop rebuilds the request from scratch on the next pass.
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException e) {
					// No user exceptions are expected here, so any that arrive are reported as
					// UNKNOWN, keeping the exception's repository id in the message.
					String id = e.getId();
					throw new UNKNOWN("Unexpected User Exception;" + id);
				} finally {
					// Runs on return, continue and throw alike, so each reply stream is handed
					// back to the ORB before the next try or exit.
					_releaseReply(in);
				}
			} else {
				// Local path: ask the ORB for the in-process servant under the operation name;
				// null means it cannot be used now, so the loop checks locality again.
				org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("activate",
						_WorkQueueStub._opsClass);
				if (servantObject == null) {
					continue;
				}
				WorkQueueOperations servant = (WorkQueueOperations) servantObject.servant;

				boolean result;
				try {
					result = servant.activate();
				} finally {
					// Every successful preinvoke is paired with a postinvoke, even when the
					// servant throws.
					_servant_postinvoke(servantObject);
				}

				return result;
			}
		}
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, so a missing operations interface stops
	 * initialization of the stub class instead of leaving a null class.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public int count() {

		while (true) {
			if (!_is_local()) {
				Object o = null;
				org.omg.CORBA.portable.InputStream in = null;

				try {
					// Over the wire, count goes out under the IDL attribute getter name
					// "_get_count", while the local path below uses the plain name "count".
					org.omg.CORBA.portable.OutputStream out = _request("_get_count", true);
					in = _invoke(out);
					// The attribute arrives as an IDL unsigned long and is read into a Java int.
					int result = in.read_ulong();
					return result;
				} catch (org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException e) {
					String id = e.getId();
					throw new UNKNOWN("Unexpected UserException : " + id);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("count", _WorkQueueStub._opsClass);
				if (servantObject == null) {
					continue;
				}
				WorkQueueOperations servant = (WorkQueueOperations) servantObject.servant;

				int result;
				try {
					result = servant.count();
				} finally {
					_servant_postinvoke(servantObject);
				}

				return result;
			}
		}
	}

	public boolean deactivate() {
		while (true) {
			if (!_is_local()) {
				Object o = null;
				org.omg.CORBA.portable.InputStream in = null;

				try {
					org.omg.CORBA.portable.OutputStream out = _request("deactivate", true);
					in = _invoke(out);
					boolean result = in.read_boolean();
					return result;
				} catch (org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException e) {
					String id = e.getId();
					throw new UNKNOWN("Unexpected User Exception;" + id);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("deactivate", _WorkQueueStub._opsClass);
				if (servantObject == null) {
					continue;
				}
				WorkQueueOperations servant = (WorkQueueOperations) servantObject.servant;

				boolean result;
				try {
					result = servant.deactivate();
				} finally {
					_servant_postinvoke(servantObject);
				}

				return result;
			}
		}
	}

	public boolean enqueue(WorkItem item, int i) {

		while (true) {
			if (!_is_local()) {
				Object o = null;
				org.omg.CORBA.portable.InputStream in = null;

				try {
					org.omg.CORBA.portable.OutputStream out = _request("enqueue", true);
					// Arguments are written in declaration order, the item through its helper and
					// then i as an IDL long; the server reads them back in that same order.
					WorkItemHelper.write(out, item);
					out.write_long(i);
					in = _invoke(out);
					boolean result = in.read_boolean();
					return result;
				} catch (org.omg.CORBA.portable.RemarshalException e) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException e) {
					String id = e.getId();
					throw new UNKNOWN("Unexpected User Exception;" + id);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("enqueue", _WorkQueueStub._opsClass);
				if (servantObject == null) {
					continue;
				}
				WorkQueueOperations servant = (WorkQueueOperations) servantObject.servant;

				boolean result;
				try {
					result = servant.enqueue(item, i);
				} finally {
					_servant_postinvoke(servantObject);
				}

				return result;
			}
		}
	}

	public void flush() {

		while (true) {
			if (!_is_local()) {
				Object o = null;
				org.omg.CORBA.portable.InputStream in = null;

				try {
					// flush returns nothing, so the reply body is not read, and the method returns
					// once _invoke completes.
					org.omg.CORBA.portable.OutputStream out = _request("flush", true);
					in = _invoke(out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException e) {
					// retry the request
				} catch (org.omg.CORBA.portable.ApplicationException e) {
					String id = e.getId();
					throw new UNKNOWN("Unexpected User Exception;" + id);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("flush", _WorkQueueStub._opsClass);
				if (servantObject == null) {
					continue;
				}
				WorkQueueOperations servant = (WorkQueueOperations) servantObject.servant;

				try {
					// The return sits inside the try so postinvoke still runs after the void call.
					servant.flush();
					return;
				} finally {
					_servant_postinvoke(servantObject);
				}
			}
		}
	}

	public boolean is_empty() {

		while (true) {
			if (!_is_local()) {
				Object o = null;
				org.omg.CORBA.portable.InputStream in = null;
				try {
					org.omg.CORBA.portable.OutputStream out = _request("is_empty", true);
					in = _invoke(out);
					boolean result = in.read_boolean();
					return result;
				} catch (org.omg.CORBA.portable.RemarshalException e) {
					// retry the request
				} catch (org.omg.CORBA.portable.ApplicationException e) {
					String id = e.getId();
					throw new UNKNOWN("Unexpected User Exception;" + id);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("is_empty", _WorkQueueStub._opsClass);
				if (servantObject == null) {
					continue;
				}
				WorkQueueOperations servant = (WorkQueueOperations) servantObject.servant;

				boolean result;
				try {
					result = servant.is_empty();
				} finally {
					_servant_postinvoke(servantObject);
				}

				return result;
			}
		}
	}

	public boolean is_full() {

		while (true) {
			if (!_is_local()) {
				Object o = null;
				org.omg.CORBA.portable.InputStream in = null;

				try {
					org.omg.CORBA.portable.OutputStream out = _request("is_full", true);
					in = _invoke(out);
					boolean result = in.read_boolean();
					return result;
				} catch (org.omg.CORBA.portable.RemarshalException e) {
					// retry the request
				} catch (org.omg.CORBA.portable.ApplicationException e) {
					String id = e.getId();
					throw new UNKNOWN("Unexpected User Exception;" + id);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("is_full", _WorkQueueStub._opsClass);
				if (servantObject == null) {
					continue;
				}
				WorkQueueOperations servant = (WorkQueueOperations) servantObject.servant;

				boolean result;
				try {
					result = servant.is_full();
				} finally {
					_servant_postinvoke(servantObject);
				}

				return result;
			}
		}
	}

	public int max_size() {
		while (true) {
			if (!_is_local()) {
				Object o = null;
				org.omg.CORBA.portable.InputStream in = null;
				try {
					// Unlike count, max_size is read as a signed IDL long; the wire name again
					// uses the "_get_" prefix.
					org.omg.CORBA.portable.OutputStream out = _request("_get_max_size", true);
					in = _invoke(out);
					int result = in.read_long();
					return result;
				} catch (org.omg.CORBA.portable.RemarshalException e) {
					// retry the request
				} catch (org.omg.CORBA.portable.ApplicationException e) {
					String id = e.getId();
					throw new UNKNOWN("Unexpected UserException : " + id);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("max_size", _WorkQueueStub._opsClass);

				if (servantObject == null) {
					continue;
				}
				WorkQueueOperations servant = (WorkQueueOperations) servantObject.servant;

				int result;
				try {
					result = servant.max_size();
				} finally {
					_servant_postinvoke(servantObject);
				}

				return result;
			}
		}
	}

	/**
	 * Holds the operations class once _opsClass has resolved it. It has no initializer, so it is
	 * null until then.
	 */
	static Class workQueueOperationsClass;
	/**
	 * The single repository id this stub reports, returned by _ids.
	 */
	public static final String[] _interfaces = new String[] { "IDL:iona.com/IT_WorkQueue/WorkQueue:1.0" };
}
