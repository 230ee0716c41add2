/*
 * Models a six-member CORBA enum as a class with one shared instance per member and a catch-all
 * instance valued Integer.MAX_VALUE. The private constructor keeps these as the only instances, so
 * from_int and clone always hand back a shared constant and == comparison works.
 */
package com.gallerel.corba.IT_Activation.ProcessPackage;

public class StateValue implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;

  public static final int _CREATING_PROCESS = 0;
  public static final StateValue CREATING_PROCESS = new StateValue(_CREATING_PROCESS);
  public static final int _CREATE_PROCESS_FAILED = 1;
  public static final StateValue CREATE_PROCESS_FAILED = new StateValue(_CREATE_PROCESS_FAILED);
  public static final int _STARTING_PROCESS = 2;
  public static final StateValue STARTING_PROCESS = new StateValue(_STARTING_PROCESS);
  public static final int _START_PROCESS_FAILED = 3;
  public static final StateValue START_PROCESS_FAILED = new StateValue(_START_PROCESS_FAILED);
  public static final int _DIED = 4;
  public static final StateValue DIED = new StateValue(_DIED);
  public static final int _RUNNING = 5;
  public static final StateValue RUNNING = new StateValue(_RUNNING);
  public static final StateValue IT_ENUM_MAX = new StateValue (2147483647);
  public int value ()
  {
    return __value;
  }

  public static StateValue from_int (int value)
  {
    switch (value)
    {
      case 0:
      return CREATING_PROCESS;
      case 1:
      return CREATE_PROCESS_FAILED;
      case 2:
      return STARTING_PROCESS;
      case 3:
      return START_PROCESS_FAILED;
      case 4:
      return DIED;
      case 5:
      return RUNNING;
      default:
      // Integers outside 0 to 5 land here; for example, from_int(6) or from_int(-1) returns
      // IT_ENUM_MAX.
      return IT_ENUM_MAX;
    }
  }

  private StateValue (int value)
  {
    this.__value = value;
  }

  public java.lang.Object clone()
  {
      // Returns the shared constant rather than a copy; for RUNNING (5), from_int gives back
      // RUNNING itself.
      return StateValue.from_int(__value);
  }

} // class StateValue
