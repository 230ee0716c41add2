/*
 * Carries a BufferWhence by reference for out and in-out parameters. _read replaces value with a
 * freshly decoded instance, and _write sends value's int code through BufferWhenceHelper, so a
 * null value throws NullPointerException.
 */
package com.gallerel.corba.IT_GIOP;

public final class BufferWhenceHolder
  implements org.omg.CORBA.portable.Streamable
{
    public com.gallerel.corba.IT_GIOP.BufferWhence value;
    
    public BufferWhenceHolder() {}
    
    public BufferWhenceHolder(com.gallerel.corba.IT_GIOP.BufferWhence initialValue) { value = initialValue; }
    
    public void _read(org.omg.CORBA.portable.InputStream _in) 
    { value = com.gallerel.corba.IT_GIOP.BufferWhenceHelper.read(_in); }
    
    public org.omg.CORBA.TypeCode _type() 
    { return com.gallerel.corba.IT_GIOP.BufferWhenceHelper.type(); }
    
    public void _write(org.omg.CORBA.portable.OutputStream _out) 
    { com.gallerel.corba.IT_GIOP.BufferWhenceHelper.write(_out, value); }
  }
