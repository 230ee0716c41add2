/*
 * Combines Profile_1_0 and StandardProfile into one type, adding no methods.
 */
package com.gallerel.corba.IT_IIOP_Profile;

import com.gallerel.corba.IT_IOR.StandardProfile;

public abstract interface Profile_1_1
  extends Profile_1_0, StandardProfile
{}
