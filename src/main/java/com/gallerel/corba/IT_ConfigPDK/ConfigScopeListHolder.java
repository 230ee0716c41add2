/*
 * Wraps a ConfigScope array as a Streamable for out and inout parameters; _read replaces the whole
 * array, and writing and the TypeCode come from ConfigScopeListHelper.
 */
package com.gallerel.corba.IT_ConfigPDK;

import org.omg.CORBA.TypeCode;

public final class ConfigScopeListHolder implements org.omg.CORBA.portable.Streamable {

    public ConfigScope[] value = null;

    public ConfigScopeListHolder() {}

    public ConfigScopeListHolder(ConfigScope[] initial) {
        value = initial;
    }

    public void _read(final org.omg.CORBA.portable.InputStream is) {
        value = ConfigScopeListHelper.read(is);
    }

    public TypeCode _type() {
        return ConfigScopeListHelper.type();
    }

    public void _write(final org.omg.CORBA.portable.OutputStream os) {
        ConfigScopeListHelper.write(os, value);
    }

}
