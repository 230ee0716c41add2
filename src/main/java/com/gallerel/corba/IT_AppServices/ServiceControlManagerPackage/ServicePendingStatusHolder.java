/*
 * Wraps a ServicePendingStatus in a Streamable so that generic stream code can fill or send it.
 * _read replaces the public value field, and _read, _write and _type all delegate to
 * ServicePendingStatusHelper.
 */
package com.gallerel.corba.IT_AppServices.ServiceControlManagerPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServicePendingStatusHolder implements Streamable {
    public ServicePendingStatus value;

    public ServicePendingStatusHolder() {
    }

    public ServicePendingStatusHolder(ServicePendingStatus value) {
        this.value = value;
    }

    public void _read(InputStream istream) {
        value = ServicePendingStatusHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        ServicePendingStatusHelper.write(ostream, value);
    }

    public TypeCode _type() {
        return ServicePendingStatusHelper.type();
    }
}
