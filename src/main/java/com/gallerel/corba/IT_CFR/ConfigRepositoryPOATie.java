/*
 * Lets an object that only implements the repository operations serve requests without subclassing
 * the servant base. Each operation is forwarded to a replaceable delegate, and a POA given at
 * construction overrides the default one.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.PortableServer.POA;

public class ConfigRepositoryPOATie extends ConfigRepositoryPOA
{

  private ConfigRepositoryOperations _delegate;

  private POA _poa;

  public ConfigRepositoryPOATie(ConfigRepositoryOperations delegate)
  {
    this._delegate = delegate;
  }

  public ConfigRepositoryPOATie(ConfigRepositoryOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  public POA _default_POA()
  {
    // With no POA from the constructor, this falls back to the servant's inherited default.
    if (_poa != null)
    {
      return _poa;
    }
    return super._default_POA();
  }

  public ConfigRepositoryOperations _delegate()
  {
    return _delegate;
  }

  public void _delegate(ConfigRepositoryOperations delegate)
  {
    this._delegate = delegate;
  }

  public ConfigScope get_root_scope ()
  {
    return _delegate.get_root_scope ();
  } // get_root_scope

  public void shutdown ()
  {
    _delegate.shutdown ();
  } // shutdown

} // class ConfigRepositoryPOATie
