/*
 * Client-side CORBA stub for the CosTransactions Resource interface: each of the five operations
 * either sends a request through the ORB or, when the target servant is collocated, calls it
 * directly through the ResourceOperations interface. Every operation runs in a retry loop. A
 * RemarshalException or a null result from _servant_preinvoke sends control back to the locality
 * check. Remote user exceptions are matched by repository id against the exceptions the operation
 * declares and rethrown, while any other id becomes CORBA UNKNOWN. The static _opsClass and
 * _interfaces fields supply the local operations type and the ids returned by _ids.
 */
package com.gallerel.corba.IT_CosTransactions;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CosTransactions.Vote;
import org.omg.CosTransactions.VoteHelper;

/**
 * Implements both Resource types, so one stub can be passed wherever either interface is expected.
 */
public class _ResourceStub extends ObjectImpl implements Resource, org.omg.CosTransactions.Resource {
	public void commit() throws org.omg.CosTransactions.NotPrepared,
			org.omg.CosTransactions.HeuristicRollback,
			org.omg.CosTransactions.HeuristicMixed,
			org.omg.CosTransactions.HeuristicHazard {
		// Repeats until a path returns or breaks. A RemarshalException falls through the empty
		// catch, and the next pass re-checks _is_local and builds a fresh request.
		while (true) {
			if (!_is_local()) {
				OutputStream _l_args = null;
				InputStream _in = null;
				try {
					// The true argument asks the ORB to expect a reply, which _invoke then waits
					// for.
					_l_args = _request("commit", true);
					_in = _invoke(_l_args);
					return;
				} catch (RemarshalException _l_ex) {
				} catch (ApplicationException _l_ex) {
					// The repository id selects which helper decodes the exception body from the
					// reply stream. For example, an id equal to HeuristicMixedHelper.id() is read
					// and thrown as HeuristicMixed, and an id matching none of the four checks
					// ends in UNKNOWN carrying that id.
					String _l_name = _l_ex.getId();
					if (_l_name.equals(org.omg.CosTransactions.NotPreparedHelper
							.id()))
						throw org.omg.CosTransactions.NotPreparedHelper
								.read(_l_ex.getInputStream());
					if (_l_name
							.equals(org.omg.CosTransactions.HeuristicRollbackHelper
									.id()))
						throw org.omg.CosTransactions.HeuristicRollbackHelper
								.read(_l_ex.getInputStream());
					if (_l_name
							.equals(org.omg.CosTransactions.HeuristicMixedHelper
									.id()))
						throw org.omg.CosTransactions.HeuristicMixedHelper
								.read(_l_ex.getInputStream());
					if (_l_name
							.equals(org.omg.CosTransactions.HeuristicHazardHelper
									.id()))
						throw org.omg.CosTransactions.HeuristicHazardHelper
								.read(_l_ex.getInputStream());
					else
						throw new UNKNOWN((new StringBuffer())
								.append("Unexpected User Exception;")
								.append(_l_name).toString());
				} finally {
					// Runs on return, retry and throw alike. _in is still null if _request or
					// _invoke failed before a reply arrived.
					_releaseReply(_in);
				}
			} else {
				// For a collocated servant, preinvoke hands back the servant object to call
				// in-process. A null result means the direct call was refused, so the loop tries
				// again and may take the remote path.
				ServantObject so = _servant_preinvoke(
						"commit",
						_opsClass);
				if (so != null) {
					ResourceOperations _l_so = (ResourceOperations) so.servant;
					try {
						_l_so.commit();
					} finally {
						// Must pair with every successful preinvoke, even when the servant throws,
						// so it sits in finally.
						_servant_postinvoke(so);
					}
					// Leaves the retry loop only after the local call has completed normally.
					break;
				}
			}
		}
	}

	public void commit_one_phase()
			throws org.omg.CosTransactions.HeuristicHazard {
		while (true) {
			if (!_is_local()) {
				OutputStream _l_args = null;
				InputStream _in = null;
				try {
					_l_args = _request("commit_one_phase", true);
					_in = _invoke(_l_args);
					return;
				} catch (RemarshalException _l_ex) {
				} catch (ApplicationException _l_ex) {
					String _l_name = _l_ex.getId();
					if (_l_name
							.equals(org.omg.CosTransactions.HeuristicHazardHelper
									.id()))
						throw org.omg.CosTransactions.HeuristicHazardHelper
								.read(_l_ex.getInputStream());
					else
						throw new UNKNOWN((new StringBuffer())
								.append("Unexpected User Exception;")
								.append(_l_name).toString());
				} finally {
					_releaseReply(_in);
				}
			} else {
				ServantObject so = _servant_preinvoke(
						"commit_one_phase",
						_opsClass);
				if (so != null) {
					ResourceOperations _l_so = (ResourceOperations) so.servant;
					try {
						_l_so.commit_one_phase();
					} finally {
						_servant_postinvoke(so);
					}
					break;
				}
			}
		}
	}

	public void forget() {
		while (true) {
			if (!_is_local()) {
				OutputStream _l_args = null;
				InputStream _in = null;
				try {
					_l_args = _request("forget", true);
					_in = _invoke(_l_args);
					return;
				} catch (RemarshalException _l_ex) {
				} catch (ApplicationException _l_ex) {
					String _l_name = _l_ex.getId();
					// forget declares no user exceptions, so any ApplicationException is reported
					// as UNKNOWN with its id appended.
					throw new UNKNOWN((new StringBuffer())
							.append("Unexpected User Exception;").append(_l_name)
							.toString());
				} finally {
					_releaseReply(_in);
				}
			} else {
				ServantObject so = _servant_preinvoke(
						"forget",
						_opsClass);
				if (so != null) {
					ResourceOperations _l_so = (ResourceOperations) so.servant;
					try {
						_l_so.forget();
					} finally {
						_servant_postinvoke(so);
					}
					break;
				}
			}
		}
	}

	public Vote prepare() throws org.omg.CosTransactions.HeuristicMixed,
			org.omg.CosTransactions.HeuristicHazard {
		while (true) {
			if (!_is_local()) {
				OutputStream _l_args = null;
				InputStream _in = null;
				try {
					_l_args = _request("prepare", true);
					_in = _invoke(_l_args);
					// The reply body carries the Vote, which is decoded only after _invoke
					// returned without an exception.
					return VoteHelper.read(_in);
				} catch (RemarshalException _l_ex) {
				} catch (ApplicationException _l_ex) {
					String _l_name = _l_ex.getId();
					if (_l_name.equals(org.omg.CosTransactions.HeuristicMixedHelper.id()))
						throw org.omg.CosTransactions.HeuristicMixedHelper
								.read(_l_ex.getInputStream());
					if (_l_name
							.equals(org.omg.CosTransactions.HeuristicHazardHelper
									.id()))
						throw org.omg.CosTransactions.HeuristicHazardHelper
								.read(_l_ex.getInputStream());
					// Reached when the id is neither HeuristicMixed nor HeuristicHazard.
					throw new UNKNOWN((new StringBuffer())
							.append("Unexpected User Exception;").append(_l_name)
							.toString());
				} finally {
					_releaseReply(_in);
				}
			} else {
				ServantObject so = _servant_preinvoke(
						"prepare",
						_opsClass);
				if (so != null) {
					ResourceOperations _l_so = (ResourceOperations) so.servant;
					try {
						// The vote is returned straight from the servant, and the finally block
						// still calls postinvoke before the method exits.
						return _l_so.prepare();
					} finally {
						_servant_postinvoke(so);
					}
				}
			}
		}
	}

	public void rollback() throws org.omg.CosTransactions.HeuristicCommit,
			org.omg.CosTransactions.HeuristicMixed,
			org.omg.CosTransactions.HeuristicHazard {
		while (true) {
			if (!_is_local()) {
				OutputStream _l_args = null;
				InputStream _in = null;
				try {
					_l_args = _request("rollback", true);
					_in = _invoke(_l_args);
					return;
				} catch (RemarshalException _l_ex) {
				} catch (ApplicationException _l_ex) {
					String _l_name = _l_ex.getId();
					if (_l_name
							.equals(org.omg.CosTransactions.HeuristicCommitHelper
									.id()))
						throw org.omg.CosTransactions.HeuristicCommitHelper
								.read(_l_ex.getInputStream());
					if (_l_name
							.equals(org.omg.CosTransactions.HeuristicMixedHelper
									.id()))
						throw org.omg.CosTransactions.HeuristicMixedHelper
								.read(_l_ex.getInputStream());
					if (_l_name
							.equals(org.omg.CosTransactions.HeuristicHazardHelper
									.id()))
						throw org.omg.CosTransactions.HeuristicHazardHelper
								.read(_l_ex.getInputStream());
					else
						throw new UNKNOWN((new StringBuffer())
								.append("Unexpected User Exception;")
								.append(_l_name).toString());
				} finally {
					_releaseReply(_in);
				}
			} else {
				ServantObject so = _servant_preinvoke(
						"rollback",
						_opsClass);
				if (so != null) {
					ResourceOperations _l_so = (ResourceOperations) so.servant;
					try {
						_l_so.rollback();
					} finally {
						_servant_postinvoke(so);
					}
					break;
				}
			}
		}
	}

	public String[] _ids() {
		return _interfaces;
	}

	static Class resourceOperationsClass;
	/**
	 * When this initializer runs, resourceOperationsClass still holds its default null, so
	 * classForName is called once during class initialization and the result is cached in both
	 * fields.
	 */
	public static final Class _opsClass = resourceOperationsClass != null ? resourceOperationsClass
			: (resourceOperationsClass = classForName("com.gallerel.corba.IT_CosTransactions.ResourceOperations"));
	/**
	 * Repository ids returned by _ids: the standard CosTransactions Resource id first, then the
	 * derived interface's id.
	 */
	public static final String _interfaces[] = { "IDL:omg.org/CosTransactions/Resource:1.0",
			"IDL:iona.com/IT_CosTransactions/Resource:1.0" };

	/**
	 * Turns the checked ClassNotFoundException into an Error so it can be used in a static
	 * initializer. A missing ResourceOperations class then makes this stub class fail to
	 * initialize.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
