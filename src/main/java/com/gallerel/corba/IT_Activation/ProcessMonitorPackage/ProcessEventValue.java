/*
 * Models a three-member CORBA enum as a class with one shared instance per member, plus a
 * catch-all instance holding Integer.MAX_VALUE. from_int maps wire integers back to those shared
 * instances, so instances can be compared by identity.
 */
package com.gallerel.corba.IT_Activation.ProcessMonitorPackage;

public class ProcessEventValue implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;

  public static final int _STARTED = 0;
  public static final ProcessEventValue STARTED = new ProcessEventValue(_STARTED);
  public static final int _NOT_STARTED = 1;
  public static final ProcessEventValue NOT_STARTED = new ProcessEventValue(_NOT_STARTED);
  public static final int _DIED = 2;
  public static final ProcessEventValue DIED = new ProcessEventValue(_DIED);
  public static final ProcessEventValue IT_ENUM_MAX = new ProcessEventValue (2147483647);
  public int value ()
  {
    return __value;
  }

  public static ProcessEventValue from_int (int value)
  {
    switch (value)
    {
      case 0:
      return STARTED;
      case 1:
      return NOT_STARTED;
      case 2:
      return DIED;
      default:
      // Any integer outside 0 to 2, including negatives, ends up here; for example, from_int(7)
      // returns IT_ENUM_MAX with value 2147483647.
      return IT_ENUM_MAX;
    }
  }

  private ProcessEventValue (int value)
  {
    this.__value = value;
  }

  public java.lang.Object clone()
  {
      return ProcessEventValue.from_int(__value);
  }

} // class ProcessEventValue
