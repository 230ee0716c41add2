/*
 * Adds major and minor version bytes, host and short port accessors to ObjectKeyProfile.
 */
package com.gallerel.corba.IT_IIOP_Profile;

import com.gallerel.corba.IT_IOR.ObjectKeyProfile;

public abstract interface Profile_1_0
  extends ObjectKeyProfile
{
  public abstract byte version_major();
  
  public abstract byte version_minor();
  
  public abstract String host();
  
  public abstract short port();
}
