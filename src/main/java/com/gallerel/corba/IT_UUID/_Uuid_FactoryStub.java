/*
 * Client-side proxy for the UUID factory. Each operation either marshals a request to a remote
 * object or, when the reference is local, calls the servant directly. Both operations loop until
 * one attempt finishes, retrying on RemarshalException or when the local servant cannot be
 * obtained. Replies fill the caller's holder in place, and a CANNOT_CREATE_UUID reply is rebuilt
 * and thrown as a Java exception.
 */
package com.gallerel.corba.IT_UUID;

public class _Uuid_FactoryStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements com.gallerel.corba.IT_UUID.Uuid_Factory
{
	/**
	 * Resolved when the class loads, so a missing class fails at that point as
	 * NoClassDefFoundError. It is passed to _servant_preinvoke as the type the local servant must
	 * implement.
	 */
	public static final Class _opsClass = classForName ("com.gallerel.corba.IT_UUID.Uuid_FactoryOperations");

	/**
	 * The repository IDs this stub reports from _ids.
	 */
	public static final String _interfaces [] =
	{
		"IDL:iona.com/IT_UUID/Uuid_Factory:1.0"
	};

	public String[] _ids()
	{
		return _interfaces;
	}

	static Class classForName( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch( ClassNotFoundException cnf )
		{
			throw new NoClassDefFoundError( cnf.getMessage() );
		}
	}

	/** This operation returns one UUID to the caller. */
	public void create
	(
		/* [inout] */ final com.gallerel.corba.IT_UUID.UUIDHolder	uuid
	) throws
		com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUID
	{
		while (true)
		{
			if(!_is_local ())
			{
				org.omg.CORBA.portable.OutputStream		__output = null;
				org.omg.CORBA.portable.InputStream		__input  = null;

				try
				{
					// true asks for a reply, since the inout UUID must come back.
					__output = _request ("create", true);
		
					/* [inout] */ com.gallerel.corba.IT_UUID.UUIDHelper.write (__output, uuid.value);

					// Sends the request, with the holder's current value already written, and
					// returns the reply stream.
					__input = _invoke (__output);

					/* [inout] */ uuid.value = com.gallerel.corba.IT_UUID.UUIDHelper.read (__input);
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException __exception)
				{
					// The ORB asks for the request to be rebuilt, for example after a location
					// forward, so the loop starts over and marshals uuid.value again.
					continue;
				}
				catch (org.omg.CORBA.portable.ApplicationException __exception)
				{
					java.lang.String		__exception_id = __exception.getId ();

					// CANNOT_CREATE_UUID is the only declared exception. Its body is read from the
					// exception stream and thrown, and any other ID becomes UNKNOWN with the ID in
					// its message.
					if (__exception_id.equals (com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUIDHelper.id ()))
					{
						throw com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUIDHelper.read (__exception.getInputStream ());
					}

					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + __exception_id);
				}
				finally
				{
					// __input is still null if the request failed before _invoke returned. The
					// release runs on every exit, including the throws above.
					_releaseReply (__input);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject		__server;
				com.gallerel.corba.IT_UUID.Uuid_FactoryOperations						__operations;

				__server = _servant_preinvoke ("create", _opsClass);

				// Null means the servant cannot be used in-process now; the loop retries, and
				// _is_local may then pick the remote path.
				if (__server == null)
					continue;

				__operations = (com.gallerel.corba.IT_UUID.Uuid_FactoryOperations)__server.servant;
				try
				{
					// The servant gets the caller's own holder, so it sets uuid.value directly,
					// with no marshalling.
					__operations.create (uuid);
					return;
				}
				finally
				{
					// Pairs with _servant_preinvoke and runs even if the servant throws.
					_servant_postinvoke (__server);
				}
			}
		}
	}

	/** This operation returns a sequence of UUIDs to the caller, */
	/** up to 65535 UUIDs at a time */
	public void create_batch
	(
		final short	count,
		/* [inout] */ final com.gallerel.corba.IT_UUID.UUIDSeqHolder	uuids
	) throws
		com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUID
	{
		while (true)
		{
			// Follows the same remote and local paths, retries and exception mapping as create.
			if(!_is_local ())
			{
				org.omg.CORBA.portable.OutputStream		__output = null;
				org.omg.CORBA.portable.InputStream		__input  = null;

				try
				{
					// count goes out before the current uuids.value. A negative short keeps its
					// bits, so (short)-1 travels as 65535, and only the new sequence comes back.
					__output = _request ("create_batch", true);
		
					/* count is sent as an unsigned short */
					__output.write_ushort (count);

					/* [inout] */ com.gallerel.corba.IT_UUID.UUIDSeqHelper.write (__output, uuids.value);

					__input = _invoke (__output);

					/* [inout] */ uuids.value = com.gallerel.corba.IT_UUID.UUIDSeqHelper.read (__input);
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException __exception)
				{
					// Starting over marshals both count and uuids.value again from scratch.
					continue;
				}
				catch (org.omg.CORBA.portable.ApplicationException __exception)
				{
					java.lang.String		__exception_id = __exception.getId ();

					if (__exception_id.equals (com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUIDHelper.id ()))
					{
						throw com.gallerel.corba.IT_UUID.CANNOT_CREATE_UUIDHelper.read (__exception.getInputStream ());
					}

					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + __exception_id);
				}
				finally
				{
					_releaseReply (__input);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject		__server;
				com.gallerel.corba.IT_UUID.Uuid_FactoryOperations						__operations;

				// The operation name must match the servant method called below.
				__server = _servant_preinvoke ("create_batch", _opsClass);

				if (__server == null)
					continue;

				__operations = (com.gallerel.corba.IT_UUID.Uuid_FactoryOperations)__server.servant;
				try
				{
					// The servant receives count as the signed Java short, not the unsigned value
					// sent on the remote path.
					__operations.create_batch (count, uuids);
					return;
				}
				finally
				{
					// Always releases the servant obtained by _servant_preinvoke, whether
					// create_batch returns or throws.
					_servant_postinvoke (__server);
				}
			}
		}
	}
}
