/*
 * Holds an array of byte arrays as a Streamable for out and inout use, passing all marshalling and
 * the TypeCode lookup to IPAddressListHelper.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPAddressListHolder implements Streamable {

    public byte[][] value;

    public IPAddressListHolder() {
    }

    public IPAddressListHolder(byte[][] initialValue) {
        value = initialValue;
    }

    /**
     * Reading replaces value, inner arrays included, with newly built arrays.
     */
    public void _read(InputStream _input) {
        value = IPAddressListHelper.read(_input);
    }

    public TypeCode _type() {
        return IPAddressListHelper.type();
    }

    public void _write(OutputStream _output) {
        IPAddressListHelper.write(_output, value);
    }
}
