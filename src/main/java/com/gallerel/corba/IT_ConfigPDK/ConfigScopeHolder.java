/*
 * Wraps one ConfigScope as a mutable Streamable for out and inout parameters, delegating all
 * stream and TypeCode work to ConfigScopeHelper.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.TypeCode;

public final class ConfigScopeHolder implements org.omg.CORBA.portable.Streamable {

    public ConfigScope value = null;

    public ConfigScopeHolder() {}

    public ConfigScopeHolder(ConfigScope initial) {
        value = initial;
    }

    public void _read(final org.omg.CORBA.portable.InputStream is) {
        value = ConfigScopeHelper.read(is);
    }

    public TypeCode _type() {
        return ConfigScopeHelper.type();
    }

    public void _write(final org.omg.CORBA.portable.OutputStream os) {
        ConfigScopeHelper.write(os, value);
    }

}
