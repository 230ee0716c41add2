/*
 * Servant that forwards the unregister request to a ListenerRegistrationOperations delegate, so
 * the implementation need not extend ListenerRegistrationPOA itself.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.PortableServer.POA;

public class ListenerRegistrationPOATie
	extends ListenerRegistrationPOA
{

    private ListenerRegistrationOperations _delegate;

    private POA _poa;

    public ListenerRegistrationPOATie(ListenerRegistrationOperations delegate) {
        _delegate = delegate;
    }

    public ListenerRegistrationPOATie(ListenerRegistrationOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }

    public POA _default_POA()
    {
        // A null POA, as left by the one-argument constructor, falls back to the inherited
        // default.
        if (_poa != null)
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    }

    public ListenerRegistrationOperations _delegate() {
        return _delegate;
    }

    public void _delegate(ListenerRegistrationOperations delegate) {
        _delegate = delegate;
    }

    // implementation methods



    public void unregister()
    {
        // Fails with NullPointerException while the delegate is null.
        _delegate.unregister();
    }




}
