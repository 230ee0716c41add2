/*
 * Lets a four-char Magic array be passed as an out or in-out parameter, reading a new array into
 * value or writing value's chars through MagicHelper.
 */
package com.gallerel.corba.IT_GIOP;

public final class MagicHolder
  implements org.omg.CORBA.portable.Streamable
{
    public char [] value;
    
    public MagicHolder() {}
    
    public MagicHolder(char[] initialValue) { value = initialValue; }
    
    public void _read(org.omg.CORBA.portable.InputStream _in) 
    { value = com.gallerel.corba.IT_GIOP.MagicHelper.read(_in); }
    
    public org.omg.CORBA.TypeCode _type() 
    { return com.gallerel.corba.IT_GIOP.MagicHelper.type(); }
    
    public void _write(org.omg.CORBA.portable.OutputStream _out) 
    { com.gallerel.corba.IT_GIOP.MagicHelper.write(_out, value); }
  }
