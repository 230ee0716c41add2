/*
 * Wraps one ServerLocateRequestStatus in a public mutable field so it can be passed as a
 * Streamable, leaving streaming and the TypeCode to the helper.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServerLocateRequestStatusHolder implements Streamable {
    public ServerLocateRequestStatus value;

    public ServerLocateRequestStatusHolder() {
    }

    public ServerLocateRequestStatusHolder(ServerLocateRequestStatus initial) {
        value = initial;
    }

    /**
     * Replaces value with the decoded status; unknown codes yield IT_ENUM_MAX.
     */
    public void _read(InputStream i) {
        value = ServerLocateRequestStatusHelper.read(i);
    }

    public TypeCode _type() {
        return ServerLocateRequestStatusHelper.type();
    }

    /**
     * value must be non-null here, since the helper reads its code.
     */
    public void _write(OutputStream o) {
        ServerLocateRequestStatusHelper.write(o, value);
    }
}
