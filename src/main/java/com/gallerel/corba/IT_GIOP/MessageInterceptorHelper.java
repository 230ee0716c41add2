/*
 * Supplies TypeCode, Any and narrowing helpers for MessageInterceptor, the shared base of the
 * inbound and outbound message interceptors. References are not marshalled: read and write throw
 * MARSHAL, so Any extract and insert fail once the TypeCode has been checked or set.
 */
package com.gallerel.corba.IT_GIOP;

public class MessageInterceptorHelper {
  private static org.omg.CORBA.TypeCode _type;
  
  public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
  
  public static com.gallerel.corba.IT_GIOP.MessageInterceptor extract(org.omg.CORBA.Any a) {
    if ( !a.type().equal(type()) ) 
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    org.omg.CORBA.portable.InputStream _in = a.create_input_stream();
    return read(_in);
    
  }
  
  public static String id() 
  { return "IDL:iona.com/CORBA/MessageInterceptor:1.0"; }
  
  public static void insert(org.omg.CORBA.Any a, com.gallerel.corba.IT_GIOP.MessageInterceptor t
) 
  { a.type( type() );
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, t);
    }
  
  /**
   * Succeeds for both inbound and outbound message interceptors, since both extend
   * MessageInterceptor; null yields null, and any other object raises BAD_PARAM.
   */
  public static com.gallerel.corba.IT_GIOP.MessageInterceptor narrow(org.omg.CORBA.Object o) throws org.omg.CORBA.BAD_PARAM 
  {  if (o == null) return null; 
  else if (o instanceof com.gallerel.corba.IT_GIOP.MessageInterceptor) return (com.gallerel.corba.IT_GIOP.MessageInterceptor)o; 
  else throw new org.omg.CORBA.BAD_PARAM(); }
  
  public static com.gallerel.corba.IT_GIOP.MessageInterceptor read(org.omg.CORBA.portable.InputStream _in) 
  { throw new org.omg.CORBA.MARSHAL(); }
  
  public static org.omg.CORBA.TypeCode type() {
    // Created on first use and kept in the static field, so later calls reuse the same TypeCode.
    if (_type == null) {
      _type = _orb().create_interface_tc( com.gallerel.corba.IT_GIOP.MessageInterceptorHelper.id(), "MessageInterceptor");
      }
    return _type;
    }
  
  public static void write(org.omg.CORBA.portable.OutputStream _out, com.gallerel.corba.IT_GIOP.MessageInterceptor t
) 
  { throw new org.omg.CORBA.MARSHAL(); }
  }
