/*
 * Adapts an object that implements only EndpointActivatorOperations into a servant by extending
 * EndpointActivatorPOA and forwarding activate, orb_name and ping to a held delegate, so the
 * implementation need not inherit the servant base class. A POA passed at construction overrides
 * the default POA that the servant reports, and the delegate can be replaced later through the
 * setter.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPackage.EndpointNonExistent;

import org.omg.PortableServer.POA;

public class EndpointActivatorPOATie extends EndpointActivatorPOA
{
    //
    // Constructors
    //
	public EndpointActivatorPOATie(EndpointActivatorOperations delegate)
	{
		_delegate = delegate;
		_poa = null;
	}

	public EndpointActivatorPOATie(EndpointActivatorOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

    //
    // _default_POA
    //
	public POA _default_POA()
	{
		// A null POA, which the one-argument constructor sets, falls back to the base servant's
		// default.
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
	public EndpointActivatorOperations _delegate()
	{
		return _delegate;
	}

    //
    // _delegate setter
    //
	public void _delegate(EndpointActivatorOperations delegate)
	{
		_delegate = delegate;
	}

    //
    // activate
    //
	public void activate(byte[][] oids)
		throws EndpointNonExistent
	{
		_delegate.activate(oids);
	}

    //
    // orb_name
    //
	public java.lang.String orb_name()
	{
		return _delegate.orb_name();
	}

    //
    // ping
    //
	public void ping()
	{
		_delegate.ping();
	}

	private EndpointActivatorOperations _delegate;
	private POA _poa;
}
