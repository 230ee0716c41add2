/*
 * Implements the helper pattern for OutMessageInterceptor: a cached interface TypeCode under its
 * repository id, Any insert and extract built on read and write, and narrowing by Java type check.
 * read and write throw MARSHAL on every call, so an Any cannot carry this reference in either
 * direction.
 */
package com.gallerel.corba.IT_GIOP;

public class OutMessageInterceptorHelper {
  private static org.omg.CORBA.TypeCode _type;
  
  public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
  
  public static com.gallerel.corba.IT_GIOP.OutMessageInterceptor extract(org.omg.CORBA.Any a) {
    // The TypeCode check runs first, so a mismatched Any gets BAD_TYPECODE before read's MARSHAL
    // is reached.
    if ( !a.type().equal(type()) ) 
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    org.omg.CORBA.portable.InputStream _in = a.create_input_stream();
    return read(_in);
    
  }
  
  public static String id() 
  { return "IDL:iona.com/CORBA/OutMessageInterceptor:1.0"; }
  
  public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_GIOP.OutMessageInterceptor t
) 
  { a.type( type() );
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, t);
    }
  
  /**
   * An object that implements only InMessageInterceptor, or only the base MessageInterceptor, is
   * rejected with BAD_PARAM; null returns null.
   */
  public static com.gallerel.corba.IT_GIOP.OutMessageInterceptor narrow(org.omg.CORBA.Object o) throws org.omg.CORBA.BAD_PARAM 
  {  if (o == null) return null; 
  else if (o instanceof com.gallerel.corba.IT_GIOP.OutMessageInterceptor) return (com.gallerel.corba.IT_GIOP.OutMessageInterceptor)o; 
  else throw new org.omg.CORBA.BAD_PARAM(); }
  
  public static com.gallerel.corba.IT_GIOP.OutMessageInterceptor read(org.omg.CORBA.portable.InputStream _in) 
  { throw new org.omg.CORBA.MARSHAL(); }
  
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = _orb().create_interface_tc( com.gallerel.corba.IT_GIOP.OutMessageInterceptorHelper.id(), "OutMessageInterceptor");
      }
    return _type;
    }
  
  public static void write(org.omg.CORBA.portable.OutputStream _out, com.gallerel.corba.IT_GIOP.OutMessageInterceptor t
) 
  { throw new org.omg.CORBA.MARSHAL(); }
  }
