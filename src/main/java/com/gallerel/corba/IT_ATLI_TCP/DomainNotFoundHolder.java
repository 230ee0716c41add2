/*
 * Streamable wrapper that lets a DomainNotFound be passed as an out or inout value, while
 * DomainNotFoundHelper does all marshalling and supplies the TypeCode.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class DomainNotFoundHolder implements Streamable {

    public DomainNotFound value;

    public DomainNotFoundHolder() {
    }

    public DomainNotFoundHolder(DomainNotFound initialValue) {
        value = initialValue;
    }

    /**
     * Each read builds a fresh exception object that replaces any previous value.
     */
    public void _read(InputStream _input) {
        value = DomainNotFoundHelper.read(_input);
    }

    public TypeCode _type() {
        return DomainNotFoundHelper.type();
    }

    public void _write(OutputStream _output) {
        DomainNotFoundHelper.write(_output, value);
    }
}
