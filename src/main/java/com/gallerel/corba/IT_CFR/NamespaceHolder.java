/*
 * Mutable box for a Namespace reference used as an out or inout parameter; because marshaling goes
 * through NamespaceHelper, _read narrows the incoming reference.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NamespaceHolder implements Streamable {
    public Namespace value;

    public NamespaceHolder() {
    }

    public NamespaceHolder(Namespace obj) {
        this.value = obj;
    }

    public void _read(InputStream stream) {
        value = NamespaceHelper.read(stream);
    }

    public TypeCode _type() {
        return NamespaceHelper.type();
    }

    public void _write(OutputStream stream) {
        NamespaceHelper.write(stream, value);
    }
}
