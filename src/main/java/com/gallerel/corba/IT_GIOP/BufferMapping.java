/*
 * Models a two-member IDL enum as singleton instances keyed by int code, so instances can be
 * compared by identity.
 */
package com.gallerel.corba.IT_GIOP;

public class BufferMapping implements org.omg.CORBA.portable.IDLEntity {
  public static final int _PER_SEGMENT = 0;
  public static final com.gallerel.corba.IT_GIOP.BufferMapping PER_SEGMENT = new com.gallerel.corba.IT_GIOP.BufferMapping(_PER_SEGMENT);
  
  public static final int _QUERY_BUFFER = 1;
  public static final com.gallerel.corba.IT_GIOP.BufferMapping QUERY_BUFFER = new com.gallerel.corba.IT_GIOP.BufferMapping(_QUERY_BUFFER);
  
  /**
   * Sentinel for any code outside the known members; from_int(7) returns it, and its value() is
   * 0x7FFFFFFF.
   */
  public static final com.gallerel.corba.IT_GIOP.BufferMapping IT_ENUM_MAX = new com.gallerel.corba.IT_GIOP.BufferMapping(0x7FFFFFFF);
  
  public int value() { return ___value; }
  
  public static com.gallerel.corba.IT_GIOP.BufferMapping from_int(int value) {
    switch (value) {
      case _PER_SEGMENT: return PER_SEGMENT;
      case _QUERY_BUFFER: return QUERY_BUFFER;
      default: return IT_ENUM_MAX; 
    }
  }
  
  private BufferMapping(int value) {
    this.___value=value; 
  }
  
  /**
   * Returns the shared instance for this code rather than a new object, so a clone stays == to the
   * original.
   */
  public Object clone() 
  { return com.gallerel.corba.IT_GIOP.BufferMapping.from_int(___value); }
  
  private int ___value;
  }
