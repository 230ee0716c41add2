/*
 * Streamable wrapper around one ProxyTransaction in value. _read and _write delegate to
 * ProxyTransactionHelper and therefore throw MARSHAL. _type returns the helper's cached interface
 * TypeCode.
 */
package com.gallerel.corba.IT_OTS;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ProxyTransactionHolder implements Streamable {
    public ProxyTransaction value;
    public ProxyTransactionHolder() { }
    public ProxyTransactionHolder(ProxyTransaction val) { value = val; }
    public void _read(InputStream in) {
        value = ProxyTransactionHelper.read(in);
    }
    public TypeCode _type() {
        return ProxyTransactionHelper.type();
    }
    public void _write(OutputStream out) {
        ProxyTransactionHelper.write(out, value);
    }
}
