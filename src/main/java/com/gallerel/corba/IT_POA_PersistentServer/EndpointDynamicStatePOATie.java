/*
 * Delegating servant that keeps request dispatch from EndpointDynamicStatePOA and forwards ping
 * and shutdown to a separate EndpointDynamicStateOperations object. The implementation therefore
 * need not extend the skeleton, and the delegate can be swapped at any time through
 * _delegate(...).
 */
package com.gallerel.corba.IT_POA_PersistentServer;

public class EndpointDynamicStatePOATie extends EndpointDynamicStatePOA
{

  // Constructor
  public EndpointDynamicStatePOATie(EndpointDynamicStateOperations delegate)
  {
    this._delegate = delegate;
  }

  public EndpointDynamicStatePOATie(EndpointDynamicStateOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  public org.omg.PortableServer.POA _default_POA()
  {
    // A POA passed to the constructor takes precedence over the inherited default.
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  public EndpointDynamicStateOperations _delegate()
  {
    return this._delegate;
  }

  public void _delegate(EndpointDynamicStateOperations delegate)
  {
    this._delegate = delegate;
  }

  public void ping()
  {
    _delegate.ping();
  }

  public void shutdown(boolean force, boolean hold)
  {
    _delegate.shutdown(force, hold);
  }

  // Data Members
  private EndpointDynamicStateOperations _delegate;
  private org.omg.PortableServer.POA _poa;
}
