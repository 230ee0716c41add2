/*
 * Holds a BufferMapping for out and in-out parameters, such as the mapping argument of new_buffer.
 * _read replaces value with a decoded instance, and _write sends value's code as an unsigned long
 * through BufferMappingHelper.
 */
package com.gallerel.corba.IT_GIOP;

public final class BufferMappingHolder
  implements org.omg.CORBA.portable.Streamable
{
    public com.gallerel.corba.IT_GIOP.BufferMapping value;
    
    public BufferMappingHolder() {}
    
    public BufferMappingHolder(com.gallerel.corba.IT_GIOP.BufferMapping initialValue) { value = initialValue; }
    
    public void _read(org.omg.CORBA.portable.InputStream _in) 
    { value = com.gallerel.corba.IT_GIOP.BufferMappingHelper.read(_in); }
    
    public org.omg.CORBA.TypeCode _type() 
    { return com.gallerel.corba.IT_GIOP.BufferMappingHelper.type(); }
    
    public void _write(org.omg.CORBA.portable.OutputStream _out) 
    { com.gallerel.corba.IT_GIOP.BufferMappingHelper.write(_out, value); }
  }
