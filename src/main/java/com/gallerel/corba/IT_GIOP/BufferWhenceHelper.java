/*
 * Marshals BufferWhence values as unsigned long codes and creates their enum TypeCode lazily.
 * extract checks the Any's TypeCode with equal before reading, and insert sets the type before
 * writing.
 */
package com.gallerel.corba.IT_GIOP;

public class BufferWhenceHelper {
  private static org.omg.CORBA.TypeCode _type;
  
  public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
  
  public static com.gallerel.corba.IT_GIOP.BufferWhence extract(org.omg.CORBA.Any a) {
    if ( !a.type().equal(type()) ) 
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    org.omg.CORBA.portable.InputStream _in = a.create_input_stream();
    return read(_in);
    
  }
  
  public static String id() 
  { return "IDL:iona.com/IT_GIOP/BufferWhence:1.0"; }
  
  public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_GIOP.BufferWhence t
) 
  { a.type( type() );
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, t);
    }
  
  /**
   * A ulong above 0x7FFFFFFF arrives as a negative int and, like 3, maps to IT_ENUM_MAX; MARSHAL
   * errors from the stream propagate as thrown.
   */
  public static com.gallerel.corba.IT_GIOP.BufferWhence read(org.omg.CORBA.portable.InputStream _in) {
    try {
      return com.gallerel.corba.IT_GIOP.BufferWhence.from_int(_in.read_ulong()); 
    } catch (org.omg.CORBA.MARSHAL marshalException) { 
      throw marshalException; }
    }
  
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      // Ordinals follow array order and must stay aligned with the codes 0, 1 and 2 defined in
      // BufferWhence.
      String[] _members = new String[ ] { "FIRST_SEGMENT", "CURRENT_SEGMENT", "NEXT_SEGMENT" };
      _type = _orb().create_enum_tc(id(), "BufferWhence", _members ); }
    return _type;
    }
  
  public static void write(org.omg.CORBA.portable.OutputStream _out, com.gallerel.corba.IT_GIOP.BufferWhence t
) { _out.write_ulong(t.value()); }
  }
