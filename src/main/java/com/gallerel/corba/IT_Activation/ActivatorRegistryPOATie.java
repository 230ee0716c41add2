/*
 * Tie servant that inherits the dispatch from ActivatorRegistryPOA and forwards each operation
 * unchanged to a separate ActivatorRegistryOperations object, so the implementation need not
 * extend Servant. Calls made while the delegate is null throw NullPointerException.
 */
package com.gallerel.corba.IT_Activation;

import org.omg.PortableServer.POA;

public class ActivatorRegistryPOATie extends ActivatorRegistryPOA
{
    // Constructors

    private ActivatorRegistryOperations _delegate;
    private POA _poa;
    public ActivatorRegistryPOATie(ActivatorRegistryOperations delegate)
    {
        this._delegate = delegate;
    }
    public ActivatorRegistryPOATie(ActivatorRegistryOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }

    // Methods

    public POA _default_POA()
    {
        // A POA passed to the constructor takes precedence; otherwise the Servant default, the
        // ORB's root POA, is used.
        if (_poa != null)
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    }

    public ActivatorRegistryOperations _delegate()
    {
        return this._delegate;
    }

    /**
     * Swaps the delegate; requests that follow go to the new object.
     */
    public void _delegate(ActivatorRegistryOperations delegate)
    {
        this._delegate = delegate;
    }

    public void add(com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.Entry info) throws com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorAlreadyRegistered
    {
        _delegate.add(info);
    }

    public boolean find(java.lang.String serverAddress, com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.EntryHolder info)
    {
        return _delegate.find(serverAddress, info);
    }

    public com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.Entry[] list()
    {
        return _delegate.list();
    }

    public void remove(java.lang.String serverAddress) throws com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorNotRegistered
    {
        _delegate.remove(serverAddress);
    }

}
