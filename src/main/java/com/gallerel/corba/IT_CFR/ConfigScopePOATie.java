/*
 * Tie servant for ConfigScope: every operation is forwarded to a ConfigScopeOperations delegate
 * held in a field, so the implementing object does not have to extend the ConfigScopePOA skeleton.
 * A POA may optionally be fixed at construction and then overrides the inherited default POA. The
 * delegate can be replaced later through the one-argument _delegate method, and each forwarded
 * call uses whatever delegate is set when it runs.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.PortableServer.POA;

public class ConfigScopePOATie extends com.gallerel.corba.IT_CFR.ConfigScopePOA {
    //  Constructors for tie


    public ConfigScopePOATie (ConfigScopeOperations delegate) {
        // Leaves _poa null, so _default_POA falls back to the superclass.
        this._delegate = delegate;
    }


    public ConfigScopePOATie(ConfigScopeOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    
    public POA _default_POA() {
        // A POA supplied to the two-argument constructor takes precedence over the inherited
        // default.
        if ( _poa != null) {
            return _poa;
        }
        return super._default_POA();
    }


    public ConfigScopeOperations _delegate() {
        return this._delegate;
    }


    public void _delegate(ConfigScopeOperations delegate) {
	// Later calls forward to the new delegate; setting null makes every forwarded operation throw
	// NullPointerException.
	this. _delegate = delegate;
    }
   

    // tie implementation

    public ConfigScope create_subscope (String[] aPath)
        throws CFRException {
        // A CFRException thrown by the delegate propagates unchanged to the caller.
        return _delegate.create_subscope(aPath);
    }

    public void destroy_subscope (String[] aPath)
	throws CFRException {
        _delegate.destroy_subscope(aPath);
    }

    public ConfigScope get_subscope (String[] aPath)
        throws CFRException {
        return _delegate.get_subscope(aPath);
    }

    public String name () {
        return _delegate.name();
    }

    public ConfigScope parent () {
        return _delegate.parent();
    }

    public Namespace root_namespace () {
        return _delegate.root_namespace();
    }

    public Any scope_lookup (String[] aRelativePath, String[] aPath, BooleanHolder aIsTransient)
        throws CFRException {
        // The BooleanHolder is passed through as is, so any value the delegate stores in it
        // reaches the caller.
        return _delegate.scope_lookup(aRelativePath, aPath, aIsTransient);
    }

    public ConfigScope[] subscopes () {
        return _delegate.subscopes();
    }
    // tie implementation ends


    private ConfigScopeOperations _delegate;
    private POA _poa;

}
