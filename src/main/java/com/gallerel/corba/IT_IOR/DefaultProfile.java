package com.gallerel.corba.IT_IOR;

/**
 * A default profile.
 */
public interface DefaultProfile
    extends com.gallerel.corba.IT_IOR.Profile
{

}
