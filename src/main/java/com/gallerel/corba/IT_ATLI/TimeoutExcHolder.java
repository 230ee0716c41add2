/*
 * Lets a TimeoutExc act as an out or inout parameter, with all marshalling handed to
 * TimeoutExcHelper.
 */
package com.gallerel.corba.IT_ATLI;

public final class TimeoutExcHolder implements org.omg.CORBA.portable.Streamable {
    public TimeoutExc value;

    public TimeoutExcHolder() {
    }

    public TimeoutExcHolder(TimeoutExc value) {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = TimeoutExcHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type() {
        return TimeoutExcHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        TimeoutExcHelper.write(out,value);
    }
}
