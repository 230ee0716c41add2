/*
 * Mutable box for a ListenerTargetRange so it can serve as an out or inout parameter; marshaling
 * is delegated to ListenerTargetRangeHelper.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ListenerTargetRangeHolder implements Streamable {
    /**
     * Null until set; _write with a null value fails inside the helper.
     */
    public ListenerTargetRange value;

    public ListenerTargetRangeHolder() {
    }

    public ListenerTargetRangeHolder(ListenerTargetRange ltr) {
        this.value = ltr;
    }

    public void _read(InputStream stream) {
        value = ListenerTargetRangeHelper.read(stream);
    }

    public TypeCode _type() {
        return ListenerTargetRangeHelper.type();
    }

    public void _write(OutputStream stream) {
        ListenerTargetRangeHelper.write(stream, value);
    }
}
