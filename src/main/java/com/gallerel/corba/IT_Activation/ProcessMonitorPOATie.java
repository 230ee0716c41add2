/*
 * Tie servant that forwards announce_process to a separate ProcessMonitorOperations object. The
 * skeleton's dispatch still applies, and the delegate can be swapped at runtime.
 */
package com.gallerel.corba.IT_Activation;

public class ProcessMonitorPOATie extends com.gallerel.corba.IT_Activation.ProcessMonitorPOA {
    private com.gallerel.corba.IT_Activation.ProcessMonitorOperations _delegate;
    private org.omg.PortableServer.POA _poa;
    // Public Constructors
    public ProcessMonitorPOATie(com.gallerel.corba.IT_Activation.ProcessMonitorOperations delegate) {
        this._delegate = delegate;
    }
    public ProcessMonitorPOATie(com.gallerel.corba.IT_Activation.ProcessMonitorOperations delegate, org.omg.PortableServer.POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }
    // Public Methods
    public org.omg.PortableServer.POA _default_POA() {
        // An explicitly supplied POA wins; otherwise the Servant default, the root POA, is used.
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }
    public com.gallerel.corba.IT_Activation.ProcessMonitorOperations _delegate() {
        return this._delegate;
    }
    public void _delegate(com.gallerel.corba.IT_Activation.ProcessMonitorOperations delegate) {
        // Requests arriving after this call go to the new delegate. Replacing it with null makes
        // later calls throw NullPointerException.
        this._delegate = delegate;
    }
    public void announce_process(com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessEventValue info) throws com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotExist, com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotActive, com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessAlreadyActive {
        // Exceptions from the delegate propagate unchanged to the skeleton's exception replies.
        _delegate.announce_process(info);
    }
}
