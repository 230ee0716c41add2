/*
 * Streamable box for a ListenerRegistration reference; the public value field is the only state,
 * and ListenerRegistrationHelper does all encoding and supplies the TypeCode.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ListenerRegistrationHolder implements Streamable
{
    public ListenerRegistration value;

    public ListenerRegistrationHolder()
    {
    }

    public ListenerRegistrationHolder(ListenerRegistration initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Reading always assigns a new reference to value.
        value = ListenerRegistrationHelper.read(in);
    }

    public TypeCode _type()
    {
        return ListenerRegistrationHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ListenerRegistrationHelper.write(out, value);
    }
}
