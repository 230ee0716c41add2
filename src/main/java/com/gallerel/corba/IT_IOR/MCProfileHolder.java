/*
 * Carries an MCProfile in a public value field for out and inout parameters, delegating stream and
 * TypeCode calls to MCProfileHelper.
 */
package com.gallerel.corba.IT_IOR;

public final class MCProfileHolder
    implements org.omg.CORBA.portable.Streamable
{
    public MCProfile value;
    public MCProfileHolder() { }

    public MCProfileHolder(MCProfile initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // MCProfileHelper.read throws MARSHAL first, so value is not replaced.
        value = MCProfileHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        MCProfileHelper.write(ostream,value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return MCProfileHelper.type();
    }
}
