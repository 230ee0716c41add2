/*
 * Wraps one ActiveProcessRegistry reference as a Streamable so it can be passed where CORBA needs
 * a holder, such as out or inout arguments. _read, _write and _type all delegate to
 * ActiveProcessRegistryHelper, and _read replaces any value held before.
 */
package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ActiveProcessRegistryHolder implements Streamable {
    public ActiveProcessRegistry value;

    public ActiveProcessRegistryHolder() {
    }

    public ActiveProcessRegistryHolder(ActiveProcessRegistry value) {
        this.value = value;
    }

    public void _read(InputStream input) {
        value = ActiveProcessRegistryHelper.read(input);
    }

    public TypeCode _type() {
        return ActiveProcessRegistryHelper.type();
    }

    public void _write(OutputStream output) {
        ActiveProcessRegistryHelper.write(output, value);
    }
}
