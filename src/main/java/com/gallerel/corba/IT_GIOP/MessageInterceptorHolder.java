/*
 * Boxes a MessageInterceptor reference for out and in-out parameters. _type comes from
 * MessageInterceptorHelper, and _read and _write delegate there as well, where they raise MARSHAL.
 */
package com.gallerel.corba.IT_GIOP;

public final class MessageInterceptorHolder
  implements org.omg.CORBA.portable.Streamable
{
    public com.gallerel.corba.IT_GIOP.MessageInterceptor value;
    
    public MessageInterceptorHolder() {}
    
    public MessageInterceptorHolder(com.gallerel.corba.IT_GIOP.MessageInterceptor initialValue) { value = initialValue; }
    
    public void _read(org.omg.CORBA.portable.InputStream _in) 
    { value = com.gallerel.corba.IT_GIOP.MessageInterceptorHelper.read(_in); }
    
    public org.omg.CORBA.TypeCode _type() 
    { return com.gallerel.corba.IT_GIOP.MessageInterceptorHelper.type(); }
    
    public void _write(org.omg.CORBA.portable.OutputStream _out) 
    { com.gallerel.corba.IT_GIOP.MessageInterceptorHelper.write(_out, value); }
  }
