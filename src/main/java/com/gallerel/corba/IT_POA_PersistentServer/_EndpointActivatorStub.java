/*
 * Client proxy for an endpoint activator with three calls: activate, the read-only orb_name
 * attribute and ping. Each one retries inside a while(true) loop. It calls a co-located servant
 * directly when one is available; otherwise it sends a remote request and reads the reply. User
 * exceptions in a reply become typed exceptions only where the operation declares them; all others
 * are reported as UNKNOWN.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPackage.EndpointNonExistentHelper;

/**
 * Client stub for the EndpointActivator interface.
 */
public class _EndpointActivatorStub
                        extends
     	                org.omg.CORBA.portable.ObjectImpl
        		implements com.gallerel.corba.IT_POA_PersistentServer.EndpointActivator
{

	/**
	 * Operations interface a co-located servant is expected to implement
	 */
	public static final Class _opsClass = _EndpointActivatorStub.endpointActivatorOpsClass != null ?
		_EndpointActivatorStub.endpointActivatorOpsClass : (endpointActivatorOpsClass = com.gallerel.corba.IT_POA_PersistentServer._EndpointActivatorStub.classForName("com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorOperations"));

	/**
	 * Null when _opsClass is initialised, because static fields are set in textual order; the
	 * initialiser therefore loads the class by name and stores it here.
	 */
	static Class endpointActivatorOpsClass;

	/**
	 * Repository ids of the interfaces this stub supports
	 */
		public static final String[] _interfaces = 
	        {
			"IDL:iona.com/IT_POA_PersistentServer/EndpointActivator:1.0"
	        };

	/** 
	 * Overrides the CORBA _ids() method
	 */
	public String[] _ids()
	{
		return _interfaces;
	}


//-------------------operations----------------------------------------------
	/**
	 * Asks the activator to activate the endpoints with the listed ids.
	 *
	 */
	public void activate( final  byte[][] activate_list)
			throws  com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPackage.EndpointNonExistent   
	{
		// Each pass chooses the local or the remote path again, so a retry can change path.
		while(true)
		{
			if (_is_local())
			{
				final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("activate", _opsClass);

				// No usable local servant is available for this attempt, so the loop tries again.
				if (_so == null)
					continue;

				final com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorOperations _localServant = (com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorOperations) _so.servant;
				
				try
				{
					 _localServant.activate( activate_list);
				}
				finally
				{
					_servant_postinvoke(_so);
				}

				return;
			}
			else
			{
				org.omg.CORBA.portable.InputStream _is = null;
				try
				{
					final org.omg.CORBA.portable.OutputStream _os = _request( "activate", true );
					org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream) _os;
					// The list of byte-array ids is marshalled as one EndpointIdList sequence.
					EndpointIdListHelper.write(_output, activate_list
);
					
					_is = _invoke( _os );

				}
				catch( final org.omg.CORBA.portable.RemarshalException _rx )
				{
					// Rebuilds and resends the request on the next pass when the ORB asks for it.
					continue;
				}
				catch( final org.omg.CORBA.portable.ApplicationException _ax )
				{
					final String _id = _ax.getId();

					// Only EndpointNonExistent is turned back into its typed exception; any other
					// id becomes UNKNOWN.
					if (_id.equals(EndpointNonExistentHelper.id()))
					throw EndpointNonExistentHelper.read(_ax.getInputStream());
					else
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				}				
				finally
				{
					_releaseReply(_is);
				}

				return;
			}
		}
	}
	/**
	 * Loads a class by name, failing with NoClassDefFoundError if it is missing
	 */
        static Class classForName (String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException _jex)
		{
			throw new NoClassDefFoundError(_jex.getMessage());
		}
	}
	/**
	 * Returns the name of the activator's ORB.
	 *
	 */
	public String orb_name()
	{
		// Read accessor for the orb_name attribute, using the same retry and dual-path pattern as
		// the operations.
		while(true)
		{
			if (_is_local())
			{
				final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("orb_name", _opsClass);

				if (_so == null)
					continue;

				final com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorOperations _localServant = (com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorOperations) _so.servant;
				
				final String _result;
				try
				{
					// The result is held in a final local so that postinvoke runs in finally
					// before the value is returned.
					_result = _localServant.orb_name();
				}
				finally
				{
					_servant_postinvoke(_so);
				}

				return _result;
			}
			else
			{
				org.omg.CORBA.portable.InputStream _is = null;
				try
				{
					// An attribute read travels on the wire as an operation named _get_ followed
					// by the attribute name.
					final org.omg.CORBA.portable.OutputStream _os = _request( "_get_orb_name", true );
					
					_is = _invoke( _os );
					// Returning from inside the try still runs the finally block, so the reply is
					// released after the string is read.
					return _is.read_string( );
				}
				catch( final org.omg.CORBA.portable.RemarshalException _rx ){}
				catch( final org.omg.CORBA.portable.ApplicationException _ax )
				{
					// The attribute declares no user exceptions, so every id is reported as
					// UNKNOWN.
					final String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN( "Unexpected UserException : " + _id );
				}				
				finally
				{
					// After a RemarshalException the empty catch lets control pass through this
					// block and back to the top of the loop.
					_releaseReply(_is);
				}
			}
		}
	}
	/**
	 * Checks that the activator is reachable.
	 *
	 */
	public void ping()
	{
		// Checks that the target answers: a normal return means the call completed, and a system
		// exception reaches the caller.
		while(true)
		{
			if (_is_local())
			{
				final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ping", _opsClass);

				if (_so == null)
					continue;

				final com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorOperations _localServant = (com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorOperations) _so.servant;
				
				try
				{
					 _localServant.ping();
				}
				finally
				{
					_servant_postinvoke(_so);
				}

				return;
			}
			else
			{
				org.omg.CORBA.portable.InputStream _is = null;
				try
				{
					// A reply is still requested, so the call waits for the target and sees any
					// exception it raises.
					final org.omg.CORBA.portable.OutputStream _os = _request( "ping", true );
					
					_is = _invoke( _os );

				}
				catch( final org.omg.CORBA.portable.RemarshalException _rx )
				{
					continue;
				}
				catch( final org.omg.CORBA.portable.ApplicationException _ax )
				{
					final String _id = _ax.getId();
					// ping declares no user exceptions, so any user exception id becomes UNKNOWN.
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				}				
				finally
				{
					_releaseReply(_is);
				}

				return;
			}
		}
	}
}
