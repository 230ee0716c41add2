/*
 * Provides the helper operations for the Buffer interface: a lazily built interface TypeCode, Any
 * insert and extract, and narrowing from a generic object reference. Buffer references are not
 * streamed here, because read and write throw MARSHAL on every call. As a result, extract raises
 * MARSHAL once its type check passes, and insert raises it after setting the Any's type.
 */
package com.gallerel.corba.IT_GIOP;

public class BufferHelper {
  private static org.omg.CORBA.TypeCode _type;
  
  /**
   * ORB.init() with no arguments returns the process-wide singleton ORB, used here only as a
   * TypeCode factory.
   */
  public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
  
  public static com.gallerel.corba.IT_GIOP.Buffer extract(org.omg.CORBA.Any a) {
    if ( !a.type().equal(type()) ) 
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    org.omg.CORBA.portable.InputStream _in = a.create_input_stream();
    return read(_in);
    
  }
  
  public static String id() 
  { return "IDL:iona.com/CORBA/Buffer:1.0"; }
  
  public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_GIOP.Buffer t
) 
  { a.type( type() );
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, t);
    }
  
  /**
   * Null passes through as null, an object already implementing Buffer is cast, and anything else
   * raises BAD_PARAM; no remote narrowing is tried.
   */
  public static com.gallerel.corba.IT_GIOP.Buffer narrow(org.omg.CORBA.Object o) throws org.omg.CORBA.BAD_PARAM 
  {  if (o == null) return null; 
  else if (o instanceof com.gallerel.corba.IT_GIOP.Buffer) return (com.gallerel.corba.IT_GIOP.Buffer)o; 
  else throw new org.omg.CORBA.BAD_PARAM(); }
  
  public static com.gallerel.corba.IT_GIOP.Buffer read(org.omg.CORBA.portable.InputStream _in) 
  { throw new org.omg.CORBA.MARSHAL(); }
  
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = _orb().create_interface_tc( com.gallerel.corba.IT_GIOP.BufferHelper.id(), "Buffer");
      }
    return _type;
    }
  
  public static void write(org.omg.CORBA.portable.OutputStream _out, com.gallerel.corba.IT_GIOP.Buffer t
) 
  { throw new org.omg.CORBA.MARSHAL(); }
  }
