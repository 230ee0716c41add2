/*
 * Wraps one DomainURL as a mutable Streamable for out and inout parameters, delegating reading,
 * writing and the TypeCode to DomainURLHelper.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.TypeCode;

public final class DomainURLHolder implements org.omg.CORBA.portable.Streamable {

    public DomainURL value = null;

    public DomainURLHolder() {}

    public DomainURLHolder(DomainURL initial) {
        value = initial;
    }

    public void _read(final org.omg.CORBA.portable.InputStream is) {
        value = DomainURLHelper.read(is);
    }

    public TypeCode _type() {
        return DomainURLHelper.type();
    }

    public void _write(final org.omg.CORBA.portable.OutputStream os) {
        DomainURLHelper.write(os, value);
    }

}
