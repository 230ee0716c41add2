/*
 * Tie servant for Listener: push is forwarded to a ListenerOperations delegate, so the
 * implementing object does not have to extend ListenerPOA. An optional POA given at construction
 * replaces the inherited default POA, and the delegate can be swapped through the one-argument
 * _delegate method.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.PortableServer.POA;

//  tie class
public class ListenerPOATie extends ListenerPOA{
 
    //  Constructors for tie
    public ListenerPOATie (ListenerOperations delegate) {
        this._delegate = delegate;
    }

    public ListenerPOATie(ListenerOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    public POA _default_POA() {
        // A POA given to the constructor takes precedence over the inherited default.
        if ( _poa != null) {
            return _poa;
        }
        return super._default_POA();
    }

    public ListenerOperations _delegate() {
        return this._delegate;
    }

    public void _delegate (ListenerOperations delegate) {
        // Later push calls go to the new delegate; null makes them throw NullPointerException.
        this. _delegate = delegate;
    }

    // tie implementation

    public void push (Any aAny) {
        _delegate.push(aAny);
    }

    // tie implementation ends

    private ListenerOperations _delegate;
    private POA _poa;

}
