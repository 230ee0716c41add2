package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a user that is not in the given group.
 */
public interface USER_NOT_MEMBER_OF_GROUP
{

  // User not member of group
  public static final int value = (int)30L;
}
