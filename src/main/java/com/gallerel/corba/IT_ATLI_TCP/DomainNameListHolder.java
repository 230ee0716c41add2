/*
 * Wraps a String array in a Streamable so it can be passed as an out or inout value, with
 * DomainNameListHelper doing the stream reads and writes and supplying the TypeCode.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class DomainNameListHolder implements Streamable {

    public String[] value;

    public DomainNameListHolder() {
    }

    public DomainNameListHolder(String[] initialValue) {
        value = initialValue;
    }

    /**
     * Replaces value with a newly built array rather than filling the old one.
     */
    public void _read(InputStream _input) {
        value = DomainNameListHelper.read(_input);
    }

    public TypeCode _type() {
        return DomainNameListHelper.type();
    }

    public void _write(OutputStream _output) {
        DomainNameListHelper.write(_output, value);
    }
}
