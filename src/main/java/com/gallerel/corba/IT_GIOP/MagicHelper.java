/*
 * Handles Magic, an alias of a four-element IDL char array mapped to char[], with its TypeCode
 * built once. Values are streamed as raw chars with no length prefix.
 */
package com.gallerel.corba.IT_GIOP;

public class MagicHelper {
  private static org.omg.CORBA.TypeCode _type;
  
  public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init(); }
  
  public static char[]extract(org.omg.CORBA.Any a) {
    if ( !a.type().equivalent(type()) ) 
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    org.omg.CORBA.portable.InputStream _in = a.create_input_stream();
    return read(_in);
    
  }
  
  public static String id() 
  { return "IDL:iona.com/IT_GIOP/Magic:1.0"; }
  
  public static void insert(org.omg.CORBA.Any a, char [] t
) 
  { a.type( type() );
    org.omg.CORBA.portable.OutputStream _out = a.create_output_stream();
    write(_out, t);
    }
  
  /**
   * Each call fills a fresh four-char array from the stream, so exactly four chars are consumed.
   */
  public static char[] read(org.omg.CORBA.portable.InputStream _in) 
  { char[] _value = new char[4];
    _in.read_char_array(_value, 0, 4);
    return _value; }
  
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.TypeCode _aliasedTC =  _orb().create_array_tc(4, _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_char) );
      _type = _orb().create_alias_tc( com.gallerel.corba.IT_GIOP.MagicHelper.id(), "Magic", _aliasedTC);
      }
    return _type;
    }
  
  /**
   * Sends t.length chars, so the array must hold four for read to recover the same value; a null
   * array throws NullPointerException.
   */
  public static void write(org.omg.CORBA.portable.OutputStream _out, char[] t
) 
  { _out.write_char_array(t, 0, t.length);
    }
  }
