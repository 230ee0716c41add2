/*
 * Wraps a mutable ReaderAction reference so it can be passed as an out or inout parameter. _read
 * and _write delegate to ReaderActionHelper, which encodes the value as an unsigned long.
 */
package com.gallerel.corba.IT_GIOP.TransportInterceptorPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ReaderActionHolder   implements Streamable
{
    public ReaderAction value;

    /**
     * value stays null until it is assigned or filled by _read.
     */
    public
    ReaderActionHolder()
    {
	/* enum */
    }

    public
    ReaderActionHolder(ReaderAction initial)
    {
	value=initial;
    }

    public void
    _read(InputStream is)
    {
    	value = ReaderActionHelper.read(is);
    }
    
    public TypeCode
    _type()
    {
        return ReaderActionHelper.type();
    }
    
    public void
    _write(OutputStream os)
    {
        ReaderActionHelper.write(os,value);
    }
}
