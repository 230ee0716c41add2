/*
 * Lets an object that does not extend ProcessPOA serve the process interface: dispatch inherited
 * from ProcessPOA calls these overrides, and each forwards to the held ProcessOperations delegate.
 * A POA supplied at construction replaces the default POA.
 */
package com.gallerel.corba.IT_Activation;

public class ProcessPOATie extends com.gallerel.corba.IT_Activation.ProcessPOA {

	/**
	 * Every forwarded call goes to this object without a null check, so it must be set before any
	 * request arrives.
	 */
	private com.gallerel.corba.IT_Activation.ProcessOperations _delegate;
	private org.omg.PortableServer.POA _poa;

	public ProcessPOATie(com.gallerel.corba.IT_Activation.ProcessOperations delegate) {
		_delegate = delegate;
	}

	public ProcessPOATie(com.gallerel.corba.IT_Activation.ProcessOperations delegate, org.omg.PortableServer.POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	public org.omg.PortableServer.POA _default_POA() {
		// Falls back to the inherited default when no POA was supplied, as with the one-argument
		// constructor.
		return (_poa != null) ? _poa : super._default_POA();
	}

	public com.gallerel.corba.IT_Activation.ProcessOperations _delegate() {
		return _delegate;
	}

	public void _delegate(com.gallerel.corba.IT_Activation.ProcessOperations delegate) {
		// Replacing the delegate redirects all later requests to the new object.
		_delegate = delegate;
	}

	public void kill(int signal)

	  throws com.gallerel.corba.IT_Activation.ProcessPackage.ProcessNotActive, com.gallerel.corba.IT_Activation.ProcessPackage.KillProcessFailed {
		_delegate.kill(signal);
	}

	public com.gallerel.corba.IT_Activation.ProcessPackage.StateValue state() {
		return _delegate.state();
	}

	public int died_timestamp() {
		return _delegate.died_timestamp();
	}

	public void remove()

	  throws com.gallerel.corba.IT_Activation.ProcessPackage.ProcessStillActive {
		_delegate.remove();
	}

	public String termination_status() {
		return _delegate.termination_status();
	}

	public String domain_name() {
		return _delegate.domain_name();
	}

	public int startup_timestamp() {
		return _delegate.startup_timestamp();
	}

	public String pid() {
		return _delegate.pid();
	}

	public void process_monitor(com.gallerel.corba.IT_Activation.ProcessMonitor pst) {
		_delegate.process_monitor(pst);
	}

	public int expiration_timestamp() {
		return _delegate.expiration_timestamp();
	}

	public com.gallerel.corba.IT_Activation.ProcessMonitor process_monitor() {
		return _delegate.process_monitor();
	}

	public String name() {
		return _delegate.name();
	}

}
