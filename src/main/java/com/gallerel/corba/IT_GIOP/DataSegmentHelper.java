/*
 * Supplies helper operations for DataSegment, a native IDL type mapped to a Java byte array, with
 * a native TypeCode built once and cached. read and write throw MARSHAL unconditionally, so
 * neither a stream nor an Any can carry the data. Any extract and insert both end in that
 * exception, after the TypeCode check or assignment.
 */
package com.gallerel.corba.IT_GIOP;

public class DataSegmentHelper {
  private static org.omg.CORBA.TypeCode _type;
  
  public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
  
  public static byte[]extract(org.omg.CORBA.Any a) {
    if ( !a.type().equal(type()) ) 
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    org.omg.CORBA.portable.InputStream _in = a.create_input_stream();
    return read(_in);
    
  }
  
  public static String id() 
  { return "IDL:iona.com/CORBA/DataSegment:1.0"; }
  
  public static void insert(org.omg.CORBA.Any a, byte [] t
) 
  { a.type( type() );
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, t);
    }
  
  public static byte[] read(org.omg.CORBA.portable.InputStream _in) 
  { throw new org.omg.CORBA.MARSHAL(); }
  
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = _orb().create_native_tc( com.gallerel.corba.IT_GIOP.DataSegmentHelper.id(), "DataSegment");
      }
    return _type;
    }
  
  public static void write(org.omg.CORBA.portable.OutputStream _out, byte[] t
) 
  { throw new org.omg.CORBA.MARSHAL(); }
  }
