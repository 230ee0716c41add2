/*
 * Wraps an OutMessageInterceptor reference so it can be passed as an out or inout parameter;
 * reading, writing and the typecode are all delegated to OutMessageInterceptorHelper.
 */
package com.gallerel.corba.IT_GIOP;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * generated holder for an OutMessageInterceptor interface type.
 **/
@SuppressWarnings("unchecked")
public final class OutMessageInterceptorHolder 
    implements Streamable
{
    /**
     * Left null by the no-argument constructor until set directly or filled by _read.
     */
    public OutMessageInterceptor value;
    
    public OutMessageInterceptorHolder() {}
    
    public OutMessageInterceptorHolder (OutMessageInterceptor value)
    {
        this.value = value;
    }
     
    public void _read(InputStream in)
    {
        value = OutMessageInterceptorHelper.read(in);
    }

    public TypeCode _type()
    {
        return OutMessageInterceptorHelper.type();
    }

    public void _write(OutputStream out)
    {
        OutMessageInterceptorHelper.write(out, value);
    }

}
