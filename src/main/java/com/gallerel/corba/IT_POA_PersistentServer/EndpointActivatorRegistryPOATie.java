/*
 * Lets an object that implements only EndpointActivatorRegistryOperations serve registry requests.
 * The tie inherits the reflective dispatch of EndpointActivatorRegistryPOA and forwards add and
 * remove to the held delegate, passing the caller's holder through so the delegate fills its ids.
 * The delegate can be swapped at run time through the setter.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryAlreadyExists;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryNotExist;

import org.omg.PortableServer.POA;

public class EndpointActivatorRegistryPOATie extends EndpointActivatorRegistryPOA
{
    //
    // Constructors
    //
	public EndpointActivatorRegistryPOATie(EndpointActivatorRegistryOperations delegate)
	{
		_delegate = delegate;
		_poa = null;
	}

	public EndpointActivatorRegistryPOATie(EndpointActivatorRegistryOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

    //
    // _default_POA
    //
	public POA _default_POA()
	{
		// Without a POA from the two-argument constructor, the servant falls back to the base
		// class's default POA.
		if(_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}

    //
    // _delegate getter
    //
	public EndpointActivatorRegistryOperations _delegate()
	{
		return _delegate;
	}

    //
    // _delegate setter
    //
	public void _delegate(EndpointActivatorRegistryOperations delegate)
	{
		_delegate = delegate;
	}

    //
    // add
    //
	public void add(java.lang.String name, EndpointActivator activator, com.gallerel.corba.IT_POA_PersistentServer.EndpointIdListHolder oids)
		throws EntryAlreadyExists
	{
		_delegate.add(name, activator, oids);
	}

    //
    // remove
    //
	public void remove(java.lang.String key)
		throws EntryNotExist
	{
		_delegate.remove(key);
	}

	private EndpointActivatorRegistryOperations _delegate;
	private POA _poa;
}
