/*
 * Streamable wrapper around one TSCallback in value. _read and _write delegate to TSCallbackHelper
 * and throw MARSHAL. _type returns the helper's cached interface TypeCode.
 */
package com.gallerel.corba.IT_OTS;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TSCallbackHolder implements Streamable {
    public TSCallback value;
    public TSCallbackHolder() { }
    public TSCallbackHolder(TSCallback val) { value = val; }
    public void _read(InputStream in) {
        value = TSCallbackHelper.read(in);
    }
    public TypeCode _type() {
        return TSCallbackHelper.type();
    }
    public void _write(OutputStream out) {
        TSCallbackHelper.write(out, value);
    }
}
