/*
 * Serves Activator requests by forwarding each operation to a separate ActivatorOperations object,
 * so the implementation need not extend the skeleton. The inherited _invoke dispatch calls these
 * overrides, which pass arguments, results and the two create_process exceptions through
 * unchanged.
 */
package com.gallerel.corba.IT_Activation;

import org.omg.PortableServer.POA;

/**
 * DELEGATION (TIE) BASED POA SKELETON
 * The Activator interface can be used to create processes on a specified host machine.
 */
public class ActivatorPOATie extends ActivatorPOA
{
	private ActivatorOperations _delegate;

	private POA _poa;
	public ActivatorPOATie(ActivatorOperations delegate)
	{
		// A delegate must be set here or through _delegate(...) before any request arrives, since
		// every operation dereferences it.
		_delegate = delegate;
	}
	public ActivatorPOATie(ActivatorOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public org.omg.PortableServer.POA _default_POA()
	{
		// If no POA was given at construction, falls back to the servant's inherited default POA.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	public ActivatorOperations _delegate()
	{
		return _delegate;
	}
	public void _delegate(ActivatorOperations delegate)
	{
		_delegate = delegate;
	}
    public Process create_process( String module_name, String object_name, com.gallerel.corba.IT_LocationCommon.StartUpInformation start_info, ProcessMonitor process_monitor, boolean use_shared_process )
    	throws com.gallerel.corba.IT_LocationCommon.CreateProcessFailed, com.gallerel.corba.IT_LocationCommon.StartProcessFailed
    {
    	return _delegate.create_process(module_name, object_name, start_info, process_monitor, use_shared_process);
    }

    public void shutdown_complete()
    {
    	_delegate.shutdown_complete();
    }

    public void ping()
    {
    	_delegate.ping();
    }

    public String[] secure_directories()
    {
    	return _delegate.secure_directories();
    }

    public String host()
    {
    	return _delegate.host();
    }

    public String user()
    {
    	return _delegate.user();
    }

    public String group()
    {
    	return _delegate.group();
    }
}
