/*
 * Lets a ReadEventHandler reference act as an out or inout parameter. _read, _write and _type are
 * all handed to ReadEventHandlerHelper.
 */
package com.gallerel.corba.IT_ATLI;

public final class ReadEventHandlerHolder implements org.omg.CORBA.portable.Streamable {
    public ReadEventHandler value;

    public ReadEventHandlerHolder() {
    }

    public ReadEventHandlerHolder(ReadEventHandler value) {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = ReadEventHandlerHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ReadEventHandlerHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        ReadEventHandlerHelper.write(out,value);
    }
}
