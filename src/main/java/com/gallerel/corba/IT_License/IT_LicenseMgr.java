package com.gallerel.corba.IT_License;

/**
 * Main interface for user applications.<br>
 */
public interface IT_LicenseMgr extends org.omg.CORBA.Object {

  /**
  * Checks the given license entry.
  */
  int is_valid(com.gallerel.corba.IT_License.LicenseEntry license_desc);
}
