/*
 * Holds one Locator reference in a public mutable field so it can travel where a Streamable is
 * needed; reading, writing and the TypeCode all go through LocatorHelper.
 */
package com.gallerel.corba.IT_Location;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LocatorHolder implements Streamable {
    public Locator value;

    public LocatorHolder() {
    }

    public LocatorHolder(Locator initial) {
        value = initial;
    }

    public void _read(InputStream i) {
        value = LocatorHelper.read(i);
    }

    public TypeCode _type() {
        return LocatorHelper.type();
    }

    public void _write(OutputStream o) {
        LocatorHelper.write(o, value);
    }
}
