/*
 * Handles Flags, an alias of the IDL octet type carried in Java as a byte, streaming it as a
 * single octet under a cached alias TypeCode.
 */
package com.gallerel.corba.IT_GIOP;

public class FlagsHelper {
  private static org.omg.CORBA.TypeCode _type;
  
  public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
  
  public static byte extract(org.omg.CORBA.Any a) {
    // equivalent() looks through aliases, so an Any typed as plain octet is accepted, as well as
    // one typed as Flags.
    if ( !a.type().equivalent(type()) ) 
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    org.omg.CORBA.portable.InputStream _in = a.create_input_stream();
    return read(_in);
    
  }
  
  public static String id() 
  { return "IDL:iona.com/CORBA/Flags:1.0"; }
  
  public static void insert(org.omg.CORBA.Any a, byte t
) 
  { a.type( type() );
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, t);
    }
  
  public static byte read(org.omg.CORBA.portable.InputStream _in) 
  { return _in.read_octet(); }
  
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.TypeCode _aliasedTC =  _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)
;
      // The alias records the repository id and name, while octet remains the underlying kind on
      // the wire.
      _type = _orb().create_alias_tc( com.gallerel.corba.IT_GIOP.FlagsHelper.id(), "Flags", _aliasedTC);
      }
    return _type;
    }
  
  public static void write(org.omg.CORBA.portable.OutputStream _out, byte t
) { _out.write_octet(t); }
  }
