/*
 * Provides helper functions for InMessageInterceptor references: a cached interface TypeCode, Any
 * wrapping, and local narrowing. Because read and write always throw MARSHAL, these references
 * cannot be streamed, and insert or extract on an Any fails after the TypeCode step.
 */
package com.gallerel.corba.IT_GIOP;

public class InMessageInterceptorHelper {
  private static org.omg.CORBA.TypeCode _type;
  
  public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
  
  public static com.gallerel.corba.IT_GIOP.InMessageInterceptor extract(org.omg.CORBA.Any a) {
    // equal() compares TypeCodes strictly, so an Any holding an alias or a different interface
    // type is rejected with BAD_TYPECODE.
    if ( !a.type().equal(type()) ) 
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    org.omg.CORBA.portable.InputStream _in = a.create_input_stream();
    return read(_in);
    
  }
  
  public static String id() 
  { return "IDL:iona.com/CORBA/InMessageInterceptor:1.0"; }
  
  public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_GIOP.InMessageInterceptor t
) 
  { a.type( type() );
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, t);
    }
  
  /**
   * Narrowing is a plain Java type check: null returns null, an object already implementing
   * InMessageInterceptor is cast, and anything else raises BAD_PARAM.
   */
  public static com.gallerel.corba.IT_GIOP.InMessageInterceptor narrow(org.omg.CORBA.Object o) throws org.omg.CORBA.BAD_PARAM 
  {  if (o == null) return null; 
  else if (o instanceof com.gallerel.corba.IT_GIOP.InMessageInterceptor) return (com.gallerel.corba.IT_GIOP.InMessageInterceptor)o; 
  else throw new org.omg.CORBA.BAD_PARAM(); }
  
  public static com.gallerel.corba.IT_GIOP.InMessageInterceptor read(org.omg.CORBA.portable.InputStream _in) 
  { throw new org.omg.CORBA.MARSHAL(); }
  
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = _orb().create_interface_tc( com.gallerel.corba.IT_GIOP.InMessageInterceptorHelper.id(), "InMessageInterceptor");
      }
    return _type;
    }
  
  public static void write(org.omg.CORBA.portable.OutputStream _out, com.gallerel.corba.IT_GIOP.InMessageInterceptor t
) 
  { throw new org.omg.CORBA.MARSHAL(); }
  }
