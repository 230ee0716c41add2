/*
 * Holds one VariableEvent in a public, replaceable value field as a Streamable. Its TypeCode,
 * reading and writing all go through VariableEventHelper, and reading replaces value with the
 * newly decoded struct.
 */
package com.gallerel.corba.IT_CFR;

public final class VariableEventHolder
        implements org.omg.CORBA.portable.Streamable
{
    public VariableEvent value;

    public VariableEventHolder()
    {
    }

    public VariableEventHolder(VariableEvent val)
    {
        value = val;
    }


    public org.omg.CORBA.TypeCode _type()
    {
        return VariableEventHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = VariableEventHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        VariableEventHelper.write(out, value);
    }
}
