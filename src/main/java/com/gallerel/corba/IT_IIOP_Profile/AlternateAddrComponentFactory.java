/*
 * Extends ComponentFactory with one method that builds an AlternateAddrComponent from a host
 * string and a short port.
 */
package com.gallerel.corba.IT_IIOP_Profile;

import com.gallerel.corba.IT_IOR.ComponentFactory;

public abstract interface AlternateAddrComponentFactory
  extends ComponentFactory
{
  public abstract AlternateAddrComponent get_alternate_addr_component(String host, short port);
}
