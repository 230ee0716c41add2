/*
 * A client-side CORBA stub for the ActiveORBRegistry interface: each operation either marshals its
 * arguments into a request and decodes the typed reply, or calls the servant directly when the
 * reference is colocated. All six operations share one retry loop. When _is_local() is false, the
 * loop builds a request with _request, writes the arguments, calls _invoke, decodes the reply
 * through a helper and releases the reply in finally, restarting on RemarshalException. In the
 * local branch, _servant_preinvoke supplies the servant and _servant_postinvoke is paired with it
 * in finally. _opsClass, resolved once during class initialization, is the operations type passed
 * to every local preinvoke.
 */
package com.gallerel.corba.IT_LocatorAdmin;

import com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegistered;
import com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegisteredHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ActiveORBRegistryStub extends org.omg.CORBA.portable.ObjectImpl implements com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistry {

	/**
	 * activeORBRegistryOperationsClass is declared further down with no initializer, so it is
	 * still null here and loadClass runs once, storing its result in both fields.
	 */
	public static final java.lang.Class _opsClass = _ActiveORBRegistryStub.activeORBRegistryOperationsClass != null ? _ActiveORBRegistryStub.activeORBRegistryOperationsClass
			: (_ActiveORBRegistryStub.activeORBRegistryOperationsClass = _ActiveORBRegistryStub
					.loadClass("com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations"));

	/**
	 * _ids() hands out this shared array directly rather than a copy.
	 */
	public static final java.lang.String _interfaces[] = { "IDL:iona.com/IT_LocatorAdmin/ActiveORBRegistry:1.0" };

	public java.lang.String[] _ids()
	{
		return _interfaces;
	}

	/**
	 * Rethrowing as NoClassDefFoundError, an Error, lets the failure leave the static initializer
	 * of _opsClass without a checked exception.
	 */
	static java.lang.Class loadClass(java.lang.String s)
	{
		try
		{
			return java.lang.Class.forName(s);
		}
		catch (java.lang.ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	/**
	 * Writes the ID string and decodes a single ActiveORB. No user exceptions are declared, so any
	 * ApplicationException becomes CORBA UNKNOWN carrying the exception's repository ID.
	 */
	public com.gallerel.corba.IT_LocatorAdmin.ActiveORB find(java.lang.String activeORBID)
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				InputStream _input = null;
				try
				{
					// The second argument true marks the request as expecting a reply, which
					// _invoke then returns as _input.
					_output = _request("find", true);
					_output.write_string(activeORBID);
					_input = _invoke(_output);
					com.gallerel.corba.IT_LocatorAdmin.ActiveORB _result = com.gallerel.corba.IT_LocatorAdmin.ActiveORBHelper
							.read(_input);
					return _result;
				}
				catch (RemarshalException _exception)
				{
					// The ORB asked for the call to be re-sent, so the loop starts over and
					// marshals a completely new request.
					continue;
				}
				catch (ApplicationException _exception)
				{
					String _exName = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _exName);
				}
				finally
				{
					// Runs on every exit from the remote branch, including the return and both
					// catches, so the reply stream is handed back to the ORB.
					_releaseReply(_input);
				}
			}
			ServantObject _so = _servant_preinvoke("find", _opsClass);
			// Null means no local servant could be used, so the loop repeats and checks
			// _is_local() again, possibly taking the remote path.
			if (_so == null)
				continue;
			com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations _servant = (com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations) _so.servant;
			try
			{
				return _servant.find(activeORBID);
			}
			finally
			{
				// Paired with the preinvoke above even when the servant throws.
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends no arguments and decodes the whole sequence with ActiveORBListHelper.
	 */
	public com.gallerel.corba.IT_LocatorAdmin.ActiveORB[] list()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = _request("list", true);
					_input = _invoke(_output);
					com.gallerel.corba.IT_LocatorAdmin.ActiveORB _result[] = com.gallerel.corba.IT_LocatorAdmin.ActiveORBListHelper
							.read(_input);
					return _result;
				}
				catch (RemarshalException _exception)
				{
					continue;
				}
				catch (ApplicationException _exception)
				{
					String _exName = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _exName);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			ServantObject _so = _servant_preinvoke("list", _opsClass);
			if (_so == null)
				continue;
			com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations _servant = (com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations) _so.servant;
			try
			{
				return _servant.list();
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Same flow as list(), except that progName is written into the request first.
	 */
	public com.gallerel.corba.IT_LocatorAdmin.ActiveORB[] list_by_process(java.lang.String progName)
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("list_by_process", true);
					_output.write_string(progName);
					_input = _invoke(_output);
					com.gallerel.corba.IT_LocatorAdmin.ActiveORB _result[] = com.gallerel.corba.IT_LocatorAdmin.ActiveORBListHelper
							.read(_input);
					return _result;
				}
				catch (RemarshalException _exception)
				{
					continue;
				}
				catch (ApplicationException _exception)
				{
					String _exName = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _exName);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			ServantObject _so = _servant_preinvoke("list_by_process", _opsClass);
			if (_so == null)
				continue;
			com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations _servant = (com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations) _so.servant;
			try
			{
				return _servant.list_by_process(progName);
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	public int number_of_entries()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = _request("number_of_entries", true);
					_input = _invoke(_output);
					// read_ulong reads an unsigned 32-bit value into a signed int, so a count of
					// 4294967295 is returned as -1.
					int _result = _input.read_ulong();
					return _result;
				}
				catch (RemarshalException _exception)
				{
					continue;
				}
				catch (ApplicationException _exception)
				{
					String _exName = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _exName);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			ServantObject _so = _servant_preinvoke("number_of_entries", _opsClass);
			if (_so == null)
				continue;
			com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations _servant = (com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations) _so.servant;
			try
			{
				return _servant.number_of_entries();
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Writes the observer reference with ActiveORBObserverHelper and returns the ObserverId read
	 * from the reply.
	 */
	public int register_observer(ActiveORBObserver observer)
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = _request("register_observer", true);
					ActiveORBObserverHelper.write(_output, observer);
					_input = _invoke(_output);
					int _result = ObserverIdHelper.read(_input);
					return _result;
				}
				catch (RemarshalException _exception)
				{
					continue;
				}
				catch (ApplicationException _exception)
				{
					String _exName = _exception.getId();
					throw new UNKNOWN("Unexpected User Exception;" + _exName);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			ServantObject _so = _servant_preinvoke("register_observer", _opsClass);
			if (_so == null)
				continue;
			com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations _servant = (com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations) _so.servant;
			try
			{
				return _servant.register_observer(observer);
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * The only operation here with a declared user exception. Being void, it leaves the loop with
	 * break instead of return.
	 */
	public void unregister_observer(int observerId) throws ObserverNotRegistered
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				InputStream _input = null;
				try
				{
					_output = _request("unregister_observer", true);
					ObserverIdHelper.write(_output, observerId);
					_input = _invoke(_output);
				}
				catch (RemarshalException _exception)
				{
					continue;
				}
				catch (ApplicationException _exception)
				{
					String _exName = _exception.getId();
					// A reply whose repository ID matches ObserverNotRegistered is decoded from
					// the exception's stream and rethrown as that typed exception. Any other ID
					// becomes UNKNOWN.
					if (_exName.equals(ObserverNotRegisteredHelper.id()))
						throw ObserverNotRegisteredHelper.read(_exception.getInputStream());
					throw new UNKNOWN("Unexpected User Exception;" + _exName);
				}
				finally
				{
					_releaseReply(_input);
				}
				// Reached only after _invoke returns normally and the finally has released the
				// reply. The void operation has no result to read.
				break;
			}
			ServantObject _so = _servant_preinvoke("unregister_observer", _opsClass);
			if (_so == null)
				continue;
			com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations _servant = (com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryOperations) _so.servant;
			try
			{
				_servant.unregister_observer(observerId);
				// The break still triggers the finally, so postinvoke runs before the method
				// returns.
				break;
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Holds the loaded operations class for the _opsClass initializer. It is null until that
	 * initializer assigns it.
	 */
	static Class activeORBRegistryOperationsClass;
}
