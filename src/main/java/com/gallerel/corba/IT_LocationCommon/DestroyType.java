/*
 * Enumeration of three destroy modes as singleton instances keyed by the ints 0, 1 and 2, with
 * from_int mapping wire values back to them.
 */
package com.gallerel.corba.IT_LocationCommon;

public class DestroyType implements org.omg.CORBA.portable.IDLEntity {
  public static final int _NORMAL = 0;
  public static final DestroyType NORMAL = new DestroyType(_NORMAL);
  public static final int _FORCE = 1;
  public static final DestroyType FORCE = new DestroyType(_FORCE);
  public static final int _DEEP = 2;
  public static final DestroyType DEEP = new DestroyType(_DEEP);
  /**
   * from_int returns this for any int outside 0 to 2, so an unknown value never yields null.
   */
  public static final DestroyType IT_ENUM_MAX = new DestroyType(Integer.MAX_VALUE);
  
  private DestroyType(int value) {
    this.___value = value;
  }
  
  private int ___value;
  
  public int value() {
    return this.___value;
  }
  
  public java.lang.Object clone() {
    // Returns the shared constant rather than a new object, so a clone is == to the original.
    return from_int(this.___value);
  }
  
  public static DestroyType from_int(int value) {
    switch (value) {
      case _NORMAL:
        return NORMAL;
      case _FORCE:
        return FORCE;
      case _DEEP:
        return DEEP;
      default:
        return IT_ENUM_MAX;
    }
  }
  
}
