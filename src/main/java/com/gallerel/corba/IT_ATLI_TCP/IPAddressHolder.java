/*
 * Streamable holder for one byte array, used for out and inout passing. IPAddressHelper performs
 * the reads and writes and supplies the TypeCode.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPAddressHolder implements Streamable {

    public byte[] value;

    public IPAddressHolder() {
    }

    public IPAddressHolder(byte[] initialValue) {
        value = initialValue;
    }

    /**
     * Reading assigns a newly allocated array to value.
     */
    public void _read(InputStream _input) {
        value = IPAddressHelper.read(_input);
    }

    public TypeCode _type() {
        return IPAddressHelper.type();
    }

    public void _write(OutputStream _output) {
        IPAddressHelper.write(_output, value);
    }
}
