/*
 * Mutable box for an ErrorType, used where CORBA needs an out or inout argument. Streaming goes
 * through ErrorTypeHelper, so it uses the same unsigned-long code.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ErrorTypeHolder implements Streamable {
    public ErrorType value;


    public ErrorTypeHolder(){
    }


    public ErrorTypeHolder(ErrorType initial) 
    {
        value=initial;
    }


    public void _read(InputStream inStream) 
    {
        // Replaces value with the decoded constant; unknown codes become IT_ENUM_MAX.
        value=ErrorTypeHelper.read(inStream);
    }


    public void _write(OutputStream outStream)
    {
        ErrorTypeHelper.write(outStream, value);
    }


    public TypeCode _type() {
        return ErrorTypeHelper.type();
    }
}
