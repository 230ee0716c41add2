/*
 * Represents a three-member IDL enum as fixed singleton instances; Buffer.get_segment takes one of
 * them to choose which segment to fetch.
 */
package com.gallerel.corba.IT_GIOP;

public class BufferWhence implements org.omg.CORBA.portable.IDLEntity {
  public static final int _FIRST_SEGMENT = 0;
  public static final com.gallerel.corba.IT_GIOP.BufferWhence FIRST_SEGMENT = new com.gallerel.corba.IT_GIOP.BufferWhence(_FIRST_SEGMENT);
  
  public static final int _CURRENT_SEGMENT = 1;
  public static final com.gallerel.corba.IT_GIOP.BufferWhence CURRENT_SEGMENT = new com.gallerel.corba.IT_GIOP.BufferWhence(_CURRENT_SEGMENT);
  
  public static final int _NEXT_SEGMENT = 2;
  public static final com.gallerel.corba.IT_GIOP.BufferWhence NEXT_SEGMENT = new com.gallerel.corba.IT_GIOP.BufferWhence(_NEXT_SEGMENT);
  
  /**
   * Catch-all for codes with no member: from_int(3) returns it, and its value() is 0x7FFFFFFF, the
   * largest int.
   */
  public static final com.gallerel.corba.IT_GIOP.BufferWhence IT_ENUM_MAX = new com.gallerel.corba.IT_GIOP.BufferWhence(0x7FFFFFFF);
  
  public int value() { return ___value; }
  
  /**
   * Codes 0, 1 and 2 map to the three members; every other int, including negatives, falls through
   * to the default.
   */
  public static com.gallerel.corba.IT_GIOP.BufferWhence from_int(int value) {
    switch (value) {
      case _FIRST_SEGMENT: return FIRST_SEGMENT;
      case _CURRENT_SEGMENT: return CURRENT_SEGMENT;
      case _NEXT_SEGMENT: return NEXT_SEGMENT;
      default: return IT_ENUM_MAX; 
    }
  }
  
  private BufferWhence(int value) {
    this.___value=value; 
  }
  
  /**
   * Yields the same shared instance, so identity comparison still holds after cloning.
   */
  public Object clone() 
  { return com.gallerel.corba.IT_GIOP.BufferWhence.from_int(___value); }
  
  private int ___value;
  }
