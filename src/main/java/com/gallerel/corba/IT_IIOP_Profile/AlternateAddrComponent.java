/*
 * Declares a Component that exposes a host string and a short port.
 */
package com.gallerel.corba.IT_IIOP_Profile;

import com.gallerel.corba.IT_IOR.Component;

public abstract interface AlternateAddrComponent
  extends Component
{
  public abstract String host();
  
  public abstract short port();
}
