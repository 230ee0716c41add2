/*
 * Lets a Transport reference act as an out or inout parameter, using TransportHelper for reading,
 * writing and the TypeCode.
 */
package com.gallerel.corba.IT_ATLI;

public final class TransportHolder implements org.omg.CORBA.portable.Streamable {
    public Transport value;

    public TransportHolder() {
    }

    public TransportHolder(Transport value) {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = TransportHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type() {
        return TransportHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        TransportHelper.write(out,value);
    }
}
