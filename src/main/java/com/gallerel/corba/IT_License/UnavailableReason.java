/*
 * A fixed set of reason codes, each held as one shared instance so that callers can compare them
 * with ==. The four named codes run from 0 to 3. Any other integer maps to the IT_ENUM_MAX
 * sentinel. Because the constructor is private, from_int and the constants are the only way to get
 * an instance.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.portable.IDLEntity;

public class UnavailableReason implements IDLEntity {
  public static final int _BadConfigEntry = 0;
  public static final UnavailableReason BadConfigEntry = new UnavailableReason(
      _BadConfigEntry);
  public static final int _ConfigUnavailable = 1;
  public static final UnavailableReason ConfigUnavailable = new UnavailableReason(
      _ConfigUnavailable);
  public static final int _ServiceUnavailable = 2;
  public static final UnavailableReason ServiceUnavailable = new UnavailableReason(
      _ServiceUnavailable);
  public static final int _LogUnavailable = 3;
  public static final UnavailableReason LogUnavailable = new UnavailableReason(
      _LogUnavailable);
  /**
   * Sentinel holding Integer.MAX_VALUE. from_int returns it for any integer outside 0 to 3.
   */
  public static final UnavailableReason IT_ENUM_MAX = new UnavailableReason(
      java.lang.Integer.MAX_VALUE);

  private int ___value;

  private UnavailableReason(int value) {
    ___value = value;
  }

  public Object clone() {
    // Returns the shared constant for this value rather than a new object, so the result is == to
    // this instance.
    return com.gallerel.corba.IT_License.UnavailableReason.from_int(___value);
  }

  /**
   * For example, 2 returns ServiceUnavailable, while 7 or -1 returns IT_ENUM_MAX.
   */
  public static com.gallerel.corba.IT_License.UnavailableReason from_int(int val) {
    switch (val) {
    case _BadConfigEntry:
      return BadConfigEntry;
    case _ConfigUnavailable:
      return ConfigUnavailable;
    case _ServiceUnavailable:
      return ServiceUnavailable;
    case _LogUnavailable:
      return LogUnavailable;
    default:
      return IT_ENUM_MAX;
    }
  }

  public int value() {
    return ___value;
  }
}
