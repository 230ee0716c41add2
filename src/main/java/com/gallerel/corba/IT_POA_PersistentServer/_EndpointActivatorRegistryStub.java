/*
 * Client proxy for the activator registry. Each operation picks one of two paths. When the target
 * is co-located, it calls the servant directly between _servant_preinvoke and _servant_postinvoke.
 * Otherwise it marshals the arguments into a request, sends it and unmarshals the reply. A
 * while(true) loop repeats the attempt when the local servant cannot be obtained or the ORB asks
 * for the request to be marshalled again. A user exception in the reply is turned back into the
 * matching typed exception or, if its id is unknown, reported as UNKNOWN.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryAlreadyExistsHelper;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryNotExistHelper;

/**
 * Client stub for the EndpointActivatorRegistry interface.
 */
public class _EndpointActivatorRegistryStub
                        extends
     	                org.omg.CORBA.portable.ObjectImpl
        		implements com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistry
{

	/**
	 * Operations interface a co-located servant is expected to implement
	 */
	public static final Class _opsClass = _EndpointActivatorRegistryStub.endpointActivatorRegistryOpsClass != null ?
		_EndpointActivatorRegistryStub.endpointActivatorRegistryOpsClass : (endpointActivatorRegistryOpsClass = com.gallerel.corba.IT_POA_PersistentServer._EndpointActivatorRegistryStub.classForName("com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryOperations"));

	/**
	 * Declared after _opsClass, so it still holds null when _opsClass is initialised; that makes
	 * the initialiser call classForName and store the result here.
	 */
	static Class endpointActivatorRegistryOpsClass;

	/**
	 * Repository ids of the interfaces this stub supports
	 */
		public static final String[] _interfaces = 
	        {
			"IDL:iona.com/IT_POA_PersistentServer/EndpointActivatorRegistry:1.0"
	        };

	/** 
	 * Overrides the CORBA _ids() method
	 */
	public String[] _ids()
	{
		// The same shared array is returned on every call.
		return _interfaces;
	}


//-------------------operations----------------------------------------------
	/**
	 * Registers an activator for the named ORB; the endpoint ids are
	 * returned in the holder.
	 *
	 */
	public void add( final  String orb_name
, final  EndpointActivator activator, final  EndpointIdListHolder  endpoint_ids)
			throws  com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryAlreadyExists   
	{
		// Each pass re-checks _is_local, so a retry can switch between the local and the remote
		// path.
		while(true)
		{
			if (_is_local())
			{
				// Asks for the co-located servant, which is expected to implement the operations
				// interface named by _opsClass.
				final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("add", _opsClass);

				// A null ServantObject means the direct call cannot go ahead, so the loop starts
				// over.
				if (_so == null)
					continue;

				final com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryOperations _localServant = (com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryOperations) _so.servant;
				
				try
				{
					 _localServant.add( orb_name, activator,  endpoint_ids);
				}
				finally
				{
					// Runs even when the servant throws, so every successful preinvoke is paired
					// with a postinvoke.
					_servant_postinvoke(_so);
				}

				return;
			}
			else
			{
				org.omg.CORBA.portable.InputStream _is = null;
				try
				{
					// true marks the request as expecting a reply, which is needed to get back the
					// endpoint ids and any exception.
					final org.omg.CORBA.portable.OutputStream _os = _request( "add", true );
					org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream) _os;
					_output.write_string(orb_name
);
					EndpointActivatorHelper.write(_output, activator
);
					
					// Only orb_name and activator are sent; endpoint_ids is an out parameter and
					// is filled only from the reply.
					_is = _invoke( _os );

					 endpoint_ids.value  = EndpointIdListHelper.read(_is);
				}
				catch( final org.omg.CORBA.portable.RemarshalException _rx )
				{
					// The ORB asked for the request to be marshalled again, so the whole call is
					// rebuilt on the next pass.
					continue;
				}
				catch( final org.omg.CORBA.portable.ApplicationException _ax )
				{
					final String _id = _ax.getId();

					// EntryAlreadyExists is the only user exception declared here; any other id
					// becomes UNKNOWN, and the id is kept in the message.
					if (_id.equals(EntryAlreadyExistsHelper.id()))
					throw EntryAlreadyExistsHelper.read(_ax.getInputStream());
					else
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				}				
				finally
				{
					// _is is still null if the call failed before a reply arrived.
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
			// A missing operations class is reported as an Error, which stops static
			// initialisation of the stub.
			throw new NoClassDefFoundError(_jex.getMessage());
		}
	}
	/**
	 * Removes the activator for the named ORB.
	 *
	 */
	public void remove( final  String orb_name)
			throws  com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryNotExist   
	{
		// Follows the same retry, local and remote structure as add, but has no out parameter to
		// read back.
		while(true)
		{
			if (_is_local())
			{
				final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove", _opsClass);

				if (_so == null)
					continue;

				final com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryOperations _localServant = (com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryOperations) _so.servant;
				
				try
				{
					 _localServant.remove( orb_name);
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
					final org.omg.CORBA.portable.OutputStream _os = _request( "remove", true );
					org.omg.CORBA.portable.OutputStream _output = (org.omg.CORBA.portable.OutputStream) _os;
					_output.write_string(orb_name
);
					
					// The reply stream is not read; a normal return means the removal succeeded.
					_is = _invoke( _os );

				}
				catch( final org.omg.CORBA.portable.RemarshalException _rx )
				{
					continue;
				}
				catch( final org.omg.CORBA.portable.ApplicationException _ax )
				{
					final String _id = _ax.getId();

					// EntryNotExist is the only user exception recognised; any other id becomes
					// UNKNOWN.
					if (_id.equals(EntryNotExistHelper.id()))
					throw EntryNotExistHelper.read(_ax.getInputStream());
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
}
