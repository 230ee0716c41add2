package com.gallerel.corba.IT_LOCATOR_MinorCodes.INTERNAL;

/**
 * Minor codes are only unique within one exception kind: the same number appears under INTERNAL,
 * NO_IMPLEMENT and OBJECT_NOT_EXIST with different meanings, so read the code together with the
 * system exception that carries it.
 */
public interface ITLOCTOOL_OA_REPOSITORY_REGISTRY {
  /**
   * \"Failed to register an object adapter repository with IMR\"
   */
  static final int value = 1230244611;
}
