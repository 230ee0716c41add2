/*
 * Wraps a mutable CloseAction reference so it can be passed as an out or inout parameter. _read
 * and _write delegate to CloseActionHelper, which encodes the value as an unsigned long.
 */
package com.gallerel.corba.IT_GIOP.TransportInterceptorPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CloseActionHolder   implements Streamable
{
    public CloseAction value;

    /**
     * value stays null until it is assigned or filled by _read.
     */
    public
    CloseActionHolder()
    {
	/* enum */
    }

    public
    CloseActionHolder(CloseAction initial)
    {
	value=initial;
    }

    public void
    _read(InputStream is)
    {
    	value = CloseActionHelper.read(is);
    }
    
    public TypeCode
    _type()
    {
        return CloseActionHelper.type();
    }
    
    public void
    _write(OutputStream os)
    {
        CloseActionHelper.write(os,value);
    }
}
