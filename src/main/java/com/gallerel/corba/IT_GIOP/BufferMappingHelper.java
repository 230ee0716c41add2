/*
 * Streams BufferMapping as an unsigned long code and builds its enum TypeCode once, caching it in
 * a static field; insert and extract wrap those steps around an Any.
 */
package com.gallerel.corba.IT_GIOP;

public class BufferMappingHelper {
  private static org.omg.CORBA.TypeCode _type;
  
  public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
  
  public static com.gallerel.corba.IT_GIOP.BufferMapping extract(org.omg.CORBA.Any a) {
    if ( !a.type().equal(type()) ) 
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    org.omg.CORBA.portable.InputStream _in = a.create_input_stream();
    return read(_in);
    
  }
  
  public static String id() 
  { return "IDL:iona.com/IT_GIOP/BufferMapping:1.0"; }
  
  public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_GIOP.BufferMapping t
) 
  { a.type( type() );
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, t);
    }
  
  /**
   * Decoding goes through from_int, so code 1 yields QUERY_BUFFER and an unrecognised code such as
   * 9 yields IT_ENUM_MAX rather than an error; a MARSHAL from the stream reaches the caller
   * unchanged.
   */
  public static com.gallerel.corba.IT_GIOP.BufferMapping read(org.omg.CORBA.portable.InputStream _in) {
    try {
      return com.gallerel.corba.IT_GIOP.BufferMapping.from_int(_in.read_ulong()); 
    } catch (org.omg.CORBA.MARSHAL marshalException) { 
      throw marshalException; }
    }
  
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      // Array order fixes each ordinal and must match the int codes in BufferMapping: PER_SEGMENT
      // is 0 and QUERY_BUFFER is 1.
      String[] _members = new String[ ] { "PER_SEGMENT", "QUERY_BUFFER" };
      _type = _orb().create_enum_tc(id(), "BufferMapping", _members ); }
    return _type;
    }
  
  public static void write(org.omg.CORBA.portable.OutputStream _out, com.gallerel.corba.IT_GIOP.BufferMapping t
) { _out.write_ulong(t.value()); }
  }
