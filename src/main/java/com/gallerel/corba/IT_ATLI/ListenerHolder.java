/*
 * Lets a Listener reference act as an out or inout parameter, using ListenerHelper for all
 * marshalling and for the TypeCode.
 */
package com.gallerel.corba.IT_ATLI;

public final class ListenerHolder implements org.omg.CORBA.portable.Streamable {
    public Listener value;

    public ListenerHolder() {
    }

    public ListenerHolder(Listener value) {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = ListenerHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ListenerHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        ListenerHelper.write(out,value);
    }
}
