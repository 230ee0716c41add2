/*
 * Wraps one RootConfigScope as a mutable Streamable for out and inout parameters; _read replaces
 * value, and writing and the TypeCode come from RootConfigScopeHelper.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.TypeCode;

public final class RootConfigScopeHolder implements org.omg.CORBA.portable.Streamable {

    public RootConfigScope value = null;

    public RootConfigScopeHolder() {}

    public RootConfigScopeHolder(RootConfigScope initial) {
        value = initial;
    }

    public void _read(final org.omg.CORBA.portable.InputStream is) {
        value = RootConfigScopeHelper.read(is);
    }

    public TypeCode _type() {
        return RootConfigScopeHelper.type();
    }

    public void _write(final org.omg.CORBA.portable.OutputStream os) {
        RootConfigScopeHelper.write(os, value);
    }

}
