/*
 * Streamable wrapper that lets an InvalidAddress be passed as an out or inout value, with
 * InvalidAddressHelper handling marshalling and supplying the TypeCode.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidAddressHolder implements Streamable {

    public InvalidAddress value;

    public InvalidAddressHolder() {
    }

    public InvalidAddressHolder(InvalidAddress initialValue) {
        value = initialValue;
    }

    /**
     * Each read yields a new exception object that replaces the old value.
     */
    public void _read(InputStream _input) {
        value = InvalidAddressHelper.read(_input);
    }

    public TypeCode _type() {
        return InvalidAddressHelper.type();
    }

    public void _write(OutputStream _output) {
        InvalidAddressHelper.write(_output, value);
    }
}
