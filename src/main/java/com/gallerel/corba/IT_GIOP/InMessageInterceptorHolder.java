/*
 * Boxes an InMessageInterceptor reference as a Streamable for out and in-out parameters. _type
 * reports the helper's interface TypeCode, while _read and _write hand off to
 * InMessageInterceptorHelper and so raise MARSHAL.
 */
package com.gallerel.corba.IT_GIOP;

public final class InMessageInterceptorHolder
  implements org.omg.CORBA.portable.Streamable
{
    public com.gallerel.corba.IT_GIOP.InMessageInterceptor value;
    
    public InMessageInterceptorHolder() {}
    
    public InMessageInterceptorHolder(com.gallerel.corba.IT_GIOP.InMessageInterceptor initialValue) { value = initialValue; }
    
    public void _read(org.omg.CORBA.portable.InputStream _in) 
    { value = com.gallerel.corba.IT_GIOP.InMessageInterceptorHelper.read(_in); }
    
    public org.omg.CORBA.TypeCode _type() 
    { return com.gallerel.corba.IT_GIOP.InMessageInterceptorHelper.type(); }
    
    public void _write(org.omg.CORBA.portable.OutputStream _out) 
    { com.gallerel.corba.IT_GIOP.InMessageInterceptorHelper.write(_out, value); }
  }
