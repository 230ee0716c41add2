/*
 * Wraps one ErrorType as a Streamable for out and inout parameters; reading, writing and the
 * TypeCode all come from ErrorTypeHelper.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.TypeCode;

public final class ErrorTypeHolder implements org.omg.CORBA.portable.Streamable {

    public ErrorType value;

    public ErrorTypeHolder() {}

    public ErrorTypeHolder(ErrorType initial) {
        value = initial;
    }

    public void _read(final org.omg.CORBA.portable.InputStream is) {
        value = ErrorTypeHelper.read(is);
    }

    public TypeCode _type() {
        return ErrorTypeHelper.type();
    }

    public void _write(final org.omg.CORBA.portable.OutputStream os) {
        ErrorTypeHelper.write(os, value);
    }

}
