/*
 * Extends ProfileFactory with two builders that take the same object key, minor version byte,
 * host, short port and component array.
 */
package com.gallerel.corba.IT_IIOP_Profile;

import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileEndpoint;
import com.gallerel.corba.IT_IOR.ProfileFactory;

public abstract interface ProfileFactory2
  extends ProfileFactory
{
  /**
   * Returns a Profile, while get_endpoint, given the same arguments, returns a ProfileEndpoint.
   */
  public abstract Profile get_non_endpoint_profile(byte[] objectKey, byte versionMinor, String host, short port, Component[] components);
  
  public abstract ProfileEndpoint get_endpoint(byte[] objectKey, byte versionMinor, String host, short port, Component[] components);
}
