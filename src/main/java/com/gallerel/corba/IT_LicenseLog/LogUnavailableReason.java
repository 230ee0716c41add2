/*
 * Java mapping of an IDL enum that says why a log cannot be used. It has three shared constants
 * with ordinals 0 to 2 and a private constructor so no others exist. from_int goes from an ordinal
 * back to its constant.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.portable.IDLEntity;

public class LogUnavailableReason implements IDLEntity {
  public static final int _LogNotFound = 0;
  public static final LogUnavailableReason LogNotFound = new LogUnavailableReason(_LogNotFound);
  public static final int _InvalidLogConfig = 1;
  public static final LogUnavailableReason InvalidLogConfig = new LogUnavailableReason(_InvalidLogConfig);
  public static final int _LogCorrupt = 2;
  public static final LogUnavailableReason LogCorrupt = new LogUnavailableReason(_LogCorrupt);

  /**
   * Fallback for unknown ordinals; for example, from_int(3) returns this constant, whose value()
   * is 0x7fffffff.
   */
  public static final LogUnavailableReason IT_ENUM_MAX = new LogUnavailableReason(0x7fffffff);
  private        int ___value;

  private LogUnavailableReason (final int value) {
    ___value = value;
  }
  public Object clone() {
    // Yields the same shared instance, which keeps == comparisons valid.
    return LogUnavailableReason.from_int(___value);
  }
  public static com.gallerel.corba.IT_LicenseLog.LogUnavailableReason from_int(final int value) {
      switch (value) {
    case _LogNotFound:
    return LogNotFound;
    case _InvalidLogConfig:
    return InvalidLogConfig;
    case _LogCorrupt:
    return LogCorrupt;
    default:
      return IT_ENUM_MAX;
      }
  }
  public int value() {
    return ___value;
  }
}
