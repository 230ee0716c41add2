/*
 * Client-side proxy for the ReadEventHandler interface, covering five void notifications: close,
 * complete, end of stream, error and timeout. Each method either marshals a request through the
 * ORB delegate and waits for the reply, or, when the target object is in this process, calls the
 * ReadEventHandlerOperations servant directly. Every method loops until one of these paths
 * finishes. It retries after a remarshal request or when the local servant cannot be obtained, and
 * turns any user exception reply into CORBA UNKNOWN.
 */
package com.gallerel.corba.IT_ATLI;

/****************************************************************************
*
*  DESCRIPTION:
*	The stub for the IDL interface ReadEventHandler as defined in
*	module IT_ATLI.
*
****************************************************************************/
public class _ReadEventHandlerStub extends org.omg.CORBA.portable.ObjectImpl implements com.gallerel.corba.IT_ATLI.ReadEventHandler
	{
	// Expected servant type for local invocations
	public static final Class _opsClass = 
		_ReadEventHandlerStub.readEventHandlerOperationsClass != null ? _ReadEventHandlerStub.readEventHandlerOperationsClass : (_ReadEventHandlerStub.readEventHandlerOperationsClass = _ReadEventHandlerStub.classForName("com.gallerel.corba.IT_ATLI.ReadEventHandlerOperations"));
	/**
	 * _ids returns this same array instance, not a copy, so a change made through any caller is
	 * seen by every stub of this class.
	 */
	public static final String[] _interfaces = { "IDL:iona.com/IT_ATLI/ReadEventHandler:1.0" };

	public String[] _ids()
		{
		return _interfaces;
		}

	/**
	 * Static fields initialize in textual order, so this is still null when _opsClass above is
	 * set; _opsClass therefore always comes from classForName, which also stores the loaded class
	 * here.
	 */
	static Class readEventHandlerOperationsClass;

	/**
	 * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError so it can
	 * run inside a static field initializer; if the class is missing, this stub class itself fails
	 * to initialize.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public void read_close ()
	{
		// The loop exists only for retries, and each pass re-checks _is_local because the target
		// can switch between remote and local between attempts.
		while(true) { 
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					// Passing true asks for a reply, so _invoke blocks until the server answers or
					// throws.
					org.omg.CORBA.portable.OutputStream _out = _request ( "read_close", true );
					_in = _invoke ( _out );
					return;

				} catch ( org.omg.CORBA.portable.RemarshalException _ex ) {
				} catch ( org.omg.CORBA.portable.ApplicationException _ex ) {
					// The RemarshalException catch above is empty, so the loop sends the request
					// again; a user exception is not declared by this operation, so only its
					// repository id is kept, in the UNKNOWN message.
					String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} finally {
					// Runs on every exit, including a retry or an _invoke that threw before _in
					// was set, so _releaseReply can be handed null.
					this._releaseReply ( _in );
				}
			} else {
				// Requests the in-process servant, checked against _opsClass; a null result means
				// it cannot be used now, and continue restarts the loop, possibly taking the
				// remote path.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "read_close",_opsClass );
				if ( _so == null ) {
					continue;
				}
				com.gallerel.corba.IT_ATLI.ReadEventHandlerOperations _self = 
					(com.gallerel.corba.IT_ATLI.ReadEventHandlerOperations) _so.servant;
				try {
					_self.read_close ();
					return;
				} finally {
					// Runs after every non-null preinvoke, even when the servant throws, so the
					// delegate can release what preinvoke acquired.
					_servant_postinvoke (_so);
				}
			}
		}
	}
	public void read_complete ( int channel)
	{
		while(true) { 
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request ( "read_complete", true );
					// channel goes out as a CORBA unsigned long with its 32 bits unchanged, so a
					// Java value of -1 arrives as 4294967295.
					_out.write_ulong ( channel);
					_in = _invoke ( _out );
					return;

				} catch ( org.omg.CORBA.portable.RemarshalException _ex ) {
				} catch ( org.omg.CORBA.portable.ApplicationException _ex ) {
					String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} finally {
					this._releaseReply ( _in );
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "read_complete",_opsClass );
				if ( _so == null ) {
					continue;
				}
				com.gallerel.corba.IT_ATLI.ReadEventHandlerOperations _self = 
					(com.gallerel.corba.IT_ATLI.ReadEventHandlerOperations) _so.servant;
				try {
					_self.read_complete ( channel );
					return;
				} finally {
					_servant_postinvoke (_so);
				}
			}
		}
	}
	public void read_eos ( int channel)
	{
		while(true) { 
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request ( "read_eos", true );
					_out.write_ulong ( channel);
					_in = _invoke ( _out );
					return;

				} catch ( org.omg.CORBA.portable.RemarshalException _ex ) {
				} catch ( org.omg.CORBA.portable.ApplicationException _ex ) {
					String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} finally {
					this._releaseReply ( _in );
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "read_eos",_opsClass );
				if ( _so == null ) {
					continue;
				}
				com.gallerel.corba.IT_ATLI.ReadEventHandlerOperations _self = 
					(com.gallerel.corba.IT_ATLI.ReadEventHandlerOperations) _so.servant;
				try {
					_self.read_eos ( channel );
					return;
				} finally {
					_servant_postinvoke (_so);
				}
			}
		}
	}
	public void read_error ( IOErrorData _error)
	{
		while(true) { 
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request ( "read_error", true );
					// IOErrorDataHelper marshals the struct field by field for the wire, while the
					// local branch below hands the servant the caller's own _error object.
					IOErrorDataHelper.write(_out, _error);
					_in = _invoke ( _out );
					return;

				} catch ( org.omg.CORBA.portable.RemarshalException _ex ) {
				} catch ( org.omg.CORBA.portable.ApplicationException _ex ) {
					String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} finally {
					this._releaseReply ( _in );
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "read_error",_opsClass );
				if ( _so == null ) {
					continue;
				}
				com.gallerel.corba.IT_ATLI.ReadEventHandlerOperations _self = 
					(com.gallerel.corba.IT_ATLI.ReadEventHandlerOperations) _so.servant;
				try {
					_self.read_error ( _error );
					return;
				} finally {
					_servant_postinvoke (_so);
				}
			}
		}
	}
	public void read_timeout ( int channel)
	{
		while(true) { 
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request ( "read_timeout", true );
					_out.write_ulong ( channel);
					_in = _invoke ( _out );
					return;

				} catch ( org.omg.CORBA.portable.RemarshalException _ex ) {
				} catch ( org.omg.CORBA.portable.ApplicationException _ex ) {
					String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN ( "Unexpected User Exception;" + _id);
				} finally {
					this._releaseReply ( _in );
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ( "read_timeout",_opsClass );
				if ( _so == null ) {
					continue;
				}
				com.gallerel.corba.IT_ATLI.ReadEventHandlerOperations _self = 
					(com.gallerel.corba.IT_ATLI.ReadEventHandlerOperations) _so.servant;

				try {
					_self.read_timeout ( channel );
					return;
				} finally {
					// As in the other operations, postinvoke is paired with the preinvoke that
					// returned _so, after the servant call returns or throws.
					_servant_postinvoke (_so);
				}
			}
		}
	}
	}
