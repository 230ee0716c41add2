/*
 * Client-side CORBA stub for the Process interface: each attribute accessor and operation sends
 * the call either to a remote object or to a servant in the same process. Every method runs the
 * same loop. On the remote path it builds a request, marshals the arguments, invokes, unmarshals
 * the reply and releases the reply stream. On the local path it obtains the servant with
 * _servant_preinvoke, calls it through ProcessOperations and always pairs that with
 * _servant_postinvoke. Declared user exceptions are rebuilt from the reply by their helpers; any
 * other application exception becomes UNKNOWN. A RemarshalException or a null servant restarts the
 * loop. The class keeps no state of its own beyond the two static constants; the ORB delegate
 * comes from ObjectImpl.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 *	Generated from IDL interface "Process"
 */

public class _ProcessStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements Process
{

	/**
	 * Passed as the expected type to every _servant_preinvoke call, so that a servant handed back
	 * for a local call can be cast to ProcessOperations.
	 */
	public static final Class _opsClass = com.gallerel.corba.IT_IMRAdmin.ProcessOperations.class;


	// Constructors

	public _ProcessStub()
	{
	} // ctor

	// Get the repository identifiers (id-s)
	public String[] _ids()
	{
		// Returns the static _interfaces array itself rather than a copy, so the one repository ID
		// listed there is what the ORB sees for this stub.
		return _interfaces;
	} // _ids

	/**
	 * Holds only the repository ID of Process; the IDs of the declared exceptions are checked
	 * separately through their helpers in each operation.
	 */
	public static final String[] _interfaces =
	{
		"IDL:iona.com/IT_IMRAdmin/Process:1.0"
	}; // _interfaces

	// attributes

	/**
	 *	Attribute getter (name)
	 */
	public java.lang.String name ()
	{
		// The loop is left only by a return, a break or a thrown exception; continue resends the
		// whole call from the start.
		while (true)
		{
			// When the delegate reports the target as colocated, the call skips marshalling and
			// goes straight to the servant in the else branch.
			if (!this._is_local ())
			{
				// Starts as null so that the finally block passes null to _releaseReply if _invoke
				// throws before any reply stream exists.
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.ApplicationException _appException;
				try
				{
					java.lang.String _result;
					// "_get_name" is the operation name that the IDL mapping gives an attribute
					// read; true asks for a reply, which is needed to read back the string.
					_input = this._invoke (_request ("_get_name",true));
					_result = _input.read_string ();
					return _result;

				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					// The name attribute declares no user exceptions, so any application exception
					// that arrives is reported as UNKNOWN, with its repository ID in the message.
					_appException = (org.omg.CORBA.portable.ApplicationException)_exception;
					String _exception_id = _appException.getId ();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected UserException : " + _exception_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
					// A RemarshalException means the ORB wants the request sent again, for example
					// after a location forward; continue builds a fresh request rather than
					// reusing the old stream.
					continue;
				} // try
				finally
				{
					// Runs after the result has already been read, because the return value is
					// evaluated before the finally block executes.
					_releaseReply (_input);
				} // finally
			}
			else
			{
				// The operation name and _opsClass let the ORB decide whether the servant can be
				// used directly; a null result sends control back to the top of the loop, where
				// _is_local is checked again.
				org.omg.CORBA.portable.ServantObject _servantobj = _servant_preinvoke ("name", _opsClass);
				if (_servantobj == null) continue;
				ProcessOperations _self = (ProcessOperations)_servantobj.servant;
				try
				{
					return _self.name ();
				}
				finally
				{
					// Balances the successful preinvoke even when the servant throws, so the ORB's
					// per-call bookkeeping is always closed.
					_servant_postinvoke (_servantobj);
				}
			} // if
		} // while
	} // name

	/**
	 *	Attribute getter (description)
	 */
	public java.lang.String description ()
	{
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.ApplicationException _appException;
				try
				{
					java.lang.String _result;
					// Same path as the name getter, with the attribute's own "_get_" operation
					// name and the reply decoded as a single string.
					_input = this._invoke (_request ("_get_description",true));
					_result = _input.read_string ();
					return _result;

				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_appException = (org.omg.CORBA.portable.ApplicationException)_exception;
					String _exception_id = _appException.getId ();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected UserException : " + _exception_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
					continue;
				} // try
				finally
				{
					_releaseReply (_input);
				} // finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _servantobj = _servant_preinvoke ("description", _opsClass);
				if (_servantobj == null) continue;
				ProcessOperations _self = (ProcessOperations)_servantobj.servant;
				try
				{
					// In the local case the servant's string is returned directly, and the finally
					// block below still runs the postinvoke step.
					return _self.description ();
				}
				finally
				{
					_servant_postinvoke (_servantobj);
				}
			} // if
		} // while
	} // description

	/**
	 *	Attribute setter (description)
	 */
	public void description (java.lang.String newdescription)
	{
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.ApplicationException _appException;
				try
				{
					// A "_set_" request carries the new value as its only argument, and the reply
					// carries no result to read.
					_output = _request ("_set_description",true);
					_output.write_string (newdescription);
					// The reply stream is kept only so that the finally block can release it.
					_input =_invoke (_output);
				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_appException = (org.omg.CORBA.portable.ApplicationException)_exception;
					String _exception_id = _appException.getId ();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected UserException : " + _exception_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
					continue;
				} // try
				finally
				{
					_releaseReply (_input);
				} // finally
			}
			else
			{
				// The getter and the setter pass the same name "description" to preinvoke; the
				// Java overload called below is what picks the setter.
				org.omg.CORBA.portable.ServantObject _servantobj = _servant_preinvoke ("description", _opsClass);
				if (_servantobj == null) continue;
				ProcessOperations _self = (ProcessOperations)_servantobj.servant;
				try
				{
					_self.description (newdescription);
				}
				finally
				{
					_servant_postinvoke (_servantobj);
				}
			} // if
			// Both branches of the setter fall through to here after success, because neither try
			// block returns; without the break the loop would send the update again and again.
			break;
		} // while
	} // description

	// operations
	/**
	 *	Operation add_activator
	 */
	public void add_activator (com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator a) throws com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExists
	{
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.ApplicationException _appException;
				try
				{
					java.lang.String _opname = "add_activator";
					org.omg.CORBA.portable.OutputStream _out = _request (_opname,true);
					// ActivatorHelper writes the Activator value into the request body in IDL
					// order.
					com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorHelper.write(_out,a);
					_input = this._invoke(_out);
					return;

				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_appException = (org.omg.CORBA.portable.ApplicationException)_exception;
					String _exception_id = _appException.getId ();
					// Only a reply whose ID matches ActivatorAlreadyExists is rebuilt as that
					// typed exception, read from the exception's own input stream; any other ID
					// becomes UNKNOWN.
					if (_exception_id.equals(com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExistsHelper.id()))
						throw com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExistsHelper.read(_appException.getInputStream());
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _exception_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
					continue;
				} // try
				finally
				{
					_releaseReply (_input);
				} // finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _servantobj = _servant_preinvoke ("add_activator", _opsClass);
				if (_servantobj == null) continue;
				ProcessOperations _self = (ProcessOperations)_servantobj.servant;
				try
				{
					_self.add_activator (a);
				}
				finally
				{
					_servant_postinvoke (_servantobj);
				}
			} // if
			// The remote branch returns inside its try, so only the local branch reaches this
			// break.
			break;
		} // while
	} // add_activator

	/**
	 *	Operation remove_activator
	 */
	public void remove_activator (java.lang.String activator_mid) throws com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorNotExist
	{
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.ApplicationException _appException;
				try
				{
					java.lang.String _opname = "remove_activator";
					org.omg.CORBA.portable.OutputStream _out = _request (_opname,true);
					// The activator is identified by a plain string, so no helper is needed to
					// marshal it.
					_out.write_string(activator_mid);
					_input = this._invoke(_out);
					return;

				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_appException = (org.omg.CORBA.portable.ApplicationException)_exception;
					String _exception_id = _appException.getId ();
					// ActivatorNotExist is the only user exception this operation can rethrow; its
					// payload is decoded before it is thrown.
					if (_exception_id.equals(com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorNotExistHelper.id()))
						throw com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorNotExistHelper.read(_appException.getInputStream());
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _exception_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
					continue;
				} // try
				finally
				{
					_releaseReply (_input);
				} // finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _servantobj = _servant_preinvoke ("remove_activator", _opsClass);
				if (_servantobj == null) continue;
				ProcessOperations _self = (ProcessOperations)_servantobj.servant;
				try
				{
					_self.remove_activator (activator_mid);
				}
				finally
				{
					_servant_postinvoke (_servantobj);
				}
			} // if
			break;
		} // while
	} // remove_activator

	/**
	 *	Operation find_activator
	 */
	public boolean find_activator (java.lang.String activator_mid, com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorHolder a)
	{
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.ApplicationException _appException;
				try
				{
					boolean _result;
					java.lang.String _opname = "find_activator";
					org.omg.CORBA.portable.OutputStream _out = _request (_opname,true);
					// Only the string is marshalled; the holder a is an out parameter, so its
					// current value is not sent.
					_out.write_string(activator_mid);
					_input = this._invoke(_out);
					// The reply holds the boolean result first and then the out Activator; reading
					// them in any other order would misparse the stream.
					_result = _input.read_boolean();
					// a.value is overwritten on every successful remote reply, whatever the
					// boolean says, so a must be a non-null holder.
					a.value = com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorHelper.read(_input);
					return _result;

				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_appException = (org.omg.CORBA.portable.ApplicationException)_exception;
					String _exception_id = _appException.getId ();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _exception_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
					continue;
				} // try
				finally
				{
					_releaseReply (_input);
				} // finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _servantobj = _servant_preinvoke ("find_activator", _opsClass);
				if (_servantobj == null) continue;
				ProcessOperations _self = (ProcessOperations)_servantobj.servant;
				try
				{
					// On the local path the servant fills the holder itself and returns the same
					// boolean.
					return _self.find_activator (activator_mid, a);
				}
				finally
				{
					_servant_postinvoke (_servantobj);
				}
			} // if
		} // while
	} // find_activator

	/**
	 *	Operation list_activators
	 */
	public com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator[] list_activators ()
	{
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.ApplicationException _appException;
				try
				{
					com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator[] _result;
					_input = this._invoke (_request ("list_activators",true));
					// ActivatorListHelper decodes the IDL sequence into a Java array of Activator
					// values.
					_result = com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorListHelper.read (_input);
					return _result;

				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_appException = (org.omg.CORBA.portable.ApplicationException)_exception;
					String _exception_id = _appException.getId ();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _exception_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
					continue;
				} // try
				finally
				{
					_releaseReply (_input);
				} // finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _servantobj = _servant_preinvoke ("list_activators", _opsClass);
				if (_servantobj == null) continue;
				ProcessOperations _self = (ProcessOperations)_servantobj.servant;
				try
				{
					return _self.list_activators ();
				}
				finally
				{
					_servant_postinvoke (_servantobj);
				}
			} // if
		} // while
	} // list_activators

	/**
	 *	Operation start
	 */
	public void start () throws com.gallerel.corba.IT_LocationCommon.CreateProcessFailed, com.gallerel.corba.IT_LocationCommon.StartProcessFailed
	{
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.ApplicationException _appException;
				try
				{
					// start takes no arguments, so the bare request is invoked directly and the
					// empty reply is only released.
					_input = this._invoke (_request ("start",true));
					return;

				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_appException = (org.omg.CORBA.portable.ApplicationException)_exception;
					String _exception_id = _appException.getId ();
					// The two declared failures are matched by repository ID one after the other,
					// and each is rebuilt from the exception stream; an unmatched ID falls through
					// to UNKNOWN.
					if (_exception_id.equals(com.gallerel.corba.IT_LocationCommon.CreateProcessFailedHelper.id()))
						throw com.gallerel.corba.IT_LocationCommon.CreateProcessFailedHelper.read(_appException.getInputStream());
					if (_exception_id.equals(com.gallerel.corba.IT_LocationCommon.StartProcessFailedHelper.id()))
						throw com.gallerel.corba.IT_LocationCommon.StartProcessFailedHelper.read(_appException.getInputStream());
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _exception_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
					continue;
				} // try
				finally
				{
					_releaseReply (_input);
				} // finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _servantobj = _servant_preinvoke ("start", _opsClass);
				if (_servantobj == null) continue;
				ProcessOperations _self = (ProcessOperations)_servantobj.servant;
				try
				{
					_self.start ();
				}
				finally
				{
					_servant_postinvoke (_servantobj);
				}
			} // if
			// Reached only from the local branch once the servant's start returns normally; a
			// servant exception propagates after postinvoke.
			break;
		} // while
	} // start

	/**
	 *	Operation start_with_activator
	 */
	public void start_with_activator (com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator a) throws com.gallerel.corba.IT_LocationCommon.CreateProcessFailed, com.gallerel.corba.IT_LocationCommon.StartProcessFailed
	{
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.ApplicationException _appException;
				try
				{
					java.lang.String _opname = "start_with_activator";
					org.omg.CORBA.portable.OutputStream _out = _request (_opname,true);
					// The chosen Activator is marshalled with the same helper used by
					// add_activator, so both calls send the same wire layout.
					com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorHelper.write(_out,a);
					_input = this._invoke(_out);
					return;

				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_appException = (org.omg.CORBA.portable.ApplicationException)_exception;
					String _exception_id = _appException.getId ();
					// This uses the same exception mapping as start, because both operations
					// declare CreateProcessFailed and StartProcessFailed.
					if (_exception_id.equals(com.gallerel.corba.IT_LocationCommon.CreateProcessFailedHelper.id()))
						throw com.gallerel.corba.IT_LocationCommon.CreateProcessFailedHelper.read(_appException.getInputStream());
					if (_exception_id.equals(com.gallerel.corba.IT_LocationCommon.StartProcessFailedHelper.id()))
						throw com.gallerel.corba.IT_LocationCommon.StartProcessFailedHelper.read(_appException.getInputStream());
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _exception_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
					continue;
				} // try
				finally
				{
					_releaseReply (_input);
				} // finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _servantobj = _servant_preinvoke ("start_with_activator", _opsClass);
				if (_servantobj == null) continue;
				ProcessOperations _self = (ProcessOperations)_servantobj.servant;
				try
				{
					_self.start_with_activator (a);
				}
				finally
				{
					_servant_postinvoke (_servantobj);
				}
			} // if
			break;
		} // while
	} // start_with_activator

	/**
	 *	Operation destroy
	 */
	public void destroy (com.gallerel.corba.IT_LocationCommon.DestroyType forced) throws com.gallerel.corba.IT_LocationCommon.HasReferences
	{
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.ApplicationException _appException;
				try
				{
					java.lang.String _opname = "destroy";
					org.omg.CORBA.portable.OutputStream _out = _request (_opname,true);
					// The forced argument is a DestroyType value, and DestroyTypeHelper marshals
					// it.
					com.gallerel.corba.IT_LocationCommon.DestroyTypeHelper.write(_out,forced);
					_input = this._invoke(_out);
					return;

				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_appException = (org.omg.CORBA.portable.ApplicationException)_exception;
					String _exception_id = _appException.getId ();
					// HasReferences is the only typed exception destroy can rethrow; everything
					// else reaches the caller as UNKNOWN.
					if (_exception_id.equals(com.gallerel.corba.IT_LocationCommon.HasReferencesHelper.id()))
						throw com.gallerel.corba.IT_LocationCommon.HasReferencesHelper.read(_appException.getInputStream());
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _exception_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
					continue;
				} // try
				finally
				{
					_releaseReply (_input);
				} // finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _servantobj = _servant_preinvoke ("destroy", _opsClass);
				if (_servantobj == null) continue;
				ProcessOperations _self = (ProcessOperations)_servantobj.servant;
				try
				{
					_self.destroy (forced);
				}
				finally
				{
					_servant_postinvoke (_servantobj);
				}
			} // if
			// This exits the loop after a local destroy so the servant is not called a second
			// time.
			break;
		} // while
	} // destroy

	/**
	 *	Attribute getter (startup_mode)
	 */
	public com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupMode startup_mode ()
	{
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.ApplicationException _appException;
				try
				{
					com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupMode _result;
					_input = this._invoke (_request ("_get_startup_mode",true));
					// StartupModeHelper decodes the attribute value from the reply into the
					// StartupMode type.
					_result = com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupModeHelper.read (_input);
					return _result;

				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_appException = (org.omg.CORBA.portable.ApplicationException)_exception;
					String _exception_id = _appException.getId ();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected UserException : " + _exception_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
					continue;
				} // try
				finally
				{
					_releaseReply (_input);
				} // finally
			}
			else
			{
				// The local getter and setter both use "startup_mode" as their preinvoke name, as
				// the description pair does.
				org.omg.CORBA.portable.ServantObject _servantobj = _servant_preinvoke ("startup_mode", _opsClass);
				if (_servantobj == null) continue;
				ProcessOperations _self = (ProcessOperations)_servantobj.servant;
				try
				{
					return _self.startup_mode ();
				}
				finally
				{
					_servant_postinvoke (_servantobj);
				}
			} // if
		} // while
	} // startup_mode

	/**
	 *	Attribute setter (startup_mode)
	 */
	public void startup_mode (com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupMode newstartup_mode)
	{
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.ApplicationException _appException;
				try
				{
					_output = _request ("_set_startup_mode",true);
					// The new mode is written with StartupModeHelper as the only argument of the
					// "_set_startup_mode" request.
					com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupModeHelper.write(_output, newstartup_mode);
					_input =_invoke (_output);
				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_appException = (org.omg.CORBA.portable.ApplicationException)_exception;
					String _exception_id = _appException.getId ();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected UserException : " + _exception_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
					continue;
				} // try
				finally
				{
					_releaseReply (_input);
				} // finally
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _servantobj = _servant_preinvoke ("startup_mode", _opsClass);
				if (_servantobj == null) continue;
				ProcessOperations _self = (ProcessOperations)_servantobj.servant;
				try
				{
					_self.startup_mode (newstartup_mode);
				}
				finally
				{
					_servant_postinvoke (_servantobj);
				}
			} // if
			// This break is required because the setter's remote branch has no return; a missing
			// break would repeat the write forever.
			break;
		} // while
	} // startup_mode

	/**
	 *	Operation list_orbs
	 */
	public com.gallerel.corba.IT_IMRAdmin.ORB[] list_orbs ()
	{
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.ApplicationException _appException;
				try
				{
					com.gallerel.corba.IT_IMRAdmin.ORB[] _result;
					_input = this._invoke (_request ("list_orbs",true));
					// ORBListHelper decodes the reply sequence into an ORB array, which is
					// returned without further checks.
					_result = com.gallerel.corba.IT_IMRAdmin.ORBListHelper.read (_input);
					return _result;

				}
				catch (org.omg.CORBA.portable.ApplicationException _exception)
				{
					_appException = (org.omg.CORBA.portable.ApplicationException)_exception;
					String _exception_id = _appException.getId ();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _exception_id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _exception)
				{
					continue;
				} // try
				finally
				{
					_releaseReply (_input);
				} // finally
			}
			else
			{
				// The local list_orbs call returns the servant's own array directly, with no
				// marshalling or copying done here.
				org.omg.CORBA.portable.ServantObject _servantobj = _servant_preinvoke ("list_orbs", _opsClass);
				if (_servantobj == null) continue;
				ProcessOperations _self = (ProcessOperations)_servantobj.servant;
				try
				{
					return _self.list_orbs ();
				}
				finally
				{
					_servant_postinvoke (_servantobj);
				}
			} // if
		} // while
	} // list_orbs

} // class _ProcessStub
