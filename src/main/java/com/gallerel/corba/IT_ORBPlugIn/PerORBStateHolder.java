/*
 * Streamable wrapper around one PerORBState in value. _read and _write delegate to
 * PerORBStateHelper and so throw MARSHAL. _type returns the helper's cached interface TypeCode.
 */
package com.gallerel.corba.IT_ORBPlugIn;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PerORBStateHolder implements Streamable {
    public PerORBState value;
    public PerORBStateHolder() { }
    public PerORBStateHolder(PerORBState val) { value = val; }
    public void _read(InputStream in) {
        value = PerORBStateHelper.read(in);
    }
    public TypeCode _type() {
        return PerORBStateHelper.type();
    }
    public void _write(OutputStream out) {
        PerORBStateHelper.write(out, value);
    }
}
