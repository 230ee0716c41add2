/*
 * Namespace servant that forwards each of the nine operations unchanged to a NamespaceOperations
 * delegate, so the implementation can be any class rather than a NamespacePOA subclass. A request
 * reaches _invoke in NamespacePOA, which calls these methods on the tie, which call the delegate;
 * a CFRException thrown by the delegate passes straight through and becomes an exception reply.
 * The delegate can be replaced while the servant is live through _delegate(...).
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.PortableServer.POA;

public class NamespacePOATie
    extends NamespacePOA
{

    private NamespaceOperations _delegate;

    private POA _poa;

    public NamespacePOATie(NamespaceOperations delegate) {
        _delegate = delegate;
    }

    public NamespacePOATie(NamespaceOperations delegate, POA poa) {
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

    public NamespaceOperations _delegate() {
        return _delegate;
    }

    public void _delegate(NamespaceOperations delegate) {
        // Later requests go to the new delegate; a null delegate makes every forwarded call fail
        // with NullPointerException.
        _delegate = delegate;
    }

    // implementation methods


    public void bind(String[] name, Any value) throws CFRException
    {
        _delegate.bind(name , value);
    }

    public Namespace create_namespace(String[] name) throws CFRException
    {
        return _delegate.create_namespace(name);
    }

    public void destroy_namespace(String[] name) throws CFRException
    {
        _delegate.destroy_namespace(name);
    }

    public Binding[] list_bindings()
    {
        return _delegate.list_bindings();
    }

    public Any lookup(String[] name)
    {
        return _delegate.lookup(name);
    }

    public void rebind(String[] name, Any value) throws CFRException
    {
        _delegate.rebind(name , value);
    }

    public ListenerRegistration register_listener(String[] name, ListenerTargetRange range, Listener cb) throws CFRException
    {
        return _delegate.register_listener(name , range , cb);
    }

    public void rename(String[] old_name, String[] new_name) throws CFRException
    {
        _delegate.rename(old_name , new_name);
    }

    public void unbind(String[] name) throws CFRException
    {
        _delegate.unbind(name);
    }




}
