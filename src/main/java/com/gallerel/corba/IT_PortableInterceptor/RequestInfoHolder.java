/*
 * Wraps one RequestInfo reference as a Streamable for out and inout arguments. Reading, writing
 * and the TypeCode all come from RequestInfoHelper.
 */
package com.gallerel.corba.IT_PortableInterceptor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class RequestInfoHolder implements Streamable
{
    /**
     * Null until set by the constructor or by _read.
     */
    public RequestInfo value;

    public RequestInfoHolder()
    {
    }

    public RequestInfoHolder(RequestInfo initial)
    {
        value = initial;
    }

    public void _read(InputStream istream)
    {
        value = RequestInfoHelper.read(istream);
    }

    public TypeCode _type()
    {
        return RequestInfoHelper.type();
    }

    public void _write(OutputStream ostream)
    {
        RequestInfoHelper.write(ostream, value);
    }
}
