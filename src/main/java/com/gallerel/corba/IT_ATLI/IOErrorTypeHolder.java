/*
 * Wraps one IOErrorType so it can act as an out or inout parameter, with all reading, writing and
 * TypeCode work handed to IOErrorTypeHelper.
 */
package com.gallerel.corba.IT_ATLI;

public final class IOErrorTypeHolder implements org.omg.CORBA.portable.Streamable {
    public IOErrorType value;

    public IOErrorTypeHolder() {
    }

    public IOErrorTypeHolder(IOErrorType value) {
        this.value = value;
    }

    /**
     * Replaces the held value with what the helper decodes, so an unknown code ends up as
     * IT_ENUM_MAX.
     */
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IOErrorTypeHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IOErrorTypeHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IOErrorTypeHelper.write(out,value);
    }
}
