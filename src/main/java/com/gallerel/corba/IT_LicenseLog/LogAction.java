/*
 * Java mapping of an IDL enum of five license log actions. Each ordinal from 0 to 4 has one shared
 * constant, and the private constructor keeps any others from being made. from_int maps an integer
 * back to its constant.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.portable.IDLEntity;

public class LogAction implements IDLEntity {
  public static final int _GrantLicense = 0;
  public static final LogAction GrantLicense = new LogAction(_GrantLicense);
  public static final int _DenyLicense = 1;
  public static final LogAction DenyLicense = new LogAction(_DenyLicense);
  public static final int _RevokeLicense = 2;
  public static final LogAction RevokeLicense = new LogAction(_RevokeLicense);
  public static final int _AddLicense = 3;
  public static final LogAction AddLicense = new LogAction(_AddLicense);
  public static final int _RemoveLicense = 4;
  public static final LogAction RemoveLicense = new LogAction(_RemoveLicense);
  /**
   * Sentinel returned by from_int for any unlisted integer; its value() is 0x7fffffff.
   */
  public static final LogAction IT_ENUM_MAX = new LogAction(0x7fffffff);
  private        int ___value;

  private LogAction (final int value) {
    ___value = value;
  }
  public Object clone() {
    // Returns the shared constant rather than a new object, so clones compare equal with ==; for
    // example, a clone of RevokeLicense is RevokeLicense itself.
    return LogAction.from_int(___value);
  }
  public static com.gallerel.corba.IT_LicenseLog.LogAction from_int(final int value) {
      switch (value) {
    case _GrantLicense:
    return GrantLicense;
    case _DenyLicense:
    return DenyLicense;
    case _RevokeLicense:
    return RevokeLicense;
    case _AddLicense:
    return AddLicense;
    case _RemoveLicense:
    return RemoveLicense;
    // For example, from_int(5) or from_int(-1) gives IT_ENUM_MAX.
    default:
      return IT_ENUM_MAX;
      }
  }
  public int value() {
    return ___value;
  }
}
