/*
 * Wraps a Buffer reference in a mutable Streamable so it can serve as an in-out argument, as in
 * send_message. Its stream methods delegate to BufferHelper, whose read and write throw MARSHAL.
 */
package com.gallerel.corba.IT_GIOP;

public final class BufferHolder
  implements org.omg.CORBA.portable.Streamable
{
    public com.gallerel.corba.IT_GIOP.Buffer value;
    
    public BufferHolder() {}
    
    public BufferHolder(com.gallerel.corba.IT_GIOP.Buffer initialValue) { value = initialValue; }
    
    public void _read(org.omg.CORBA.portable.InputStream _in) 
    { value = com.gallerel.corba.IT_GIOP.BufferHelper.read(_in); }
    
    public org.omg.CORBA.TypeCode _type() 
    { return com.gallerel.corba.IT_GIOP.BufferHelper.type(); }
    
    public void _write(org.omg.CORBA.portable.OutputStream _out) 
    { com.gallerel.corba.IT_GIOP.BufferHelper.write(_out, value); }
  }
