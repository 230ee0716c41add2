/*
 * Holds an MCProfileFactory in a public value field for out and inout parameters, with _read,
 * _write and _type delegating to MCProfileFactoryHelper.
 */
package com.gallerel.corba.IT_IOR;

public final class MCProfileFactoryHolder
    implements org.omg.CORBA.portable.Streamable
{
    public MCProfileFactory value;
    public MCProfileFactoryHolder() { }

    public MCProfileFactoryHolder(MCProfileFactory initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // read throws MARSHAL before the assignment, leaving value as it was.
        value = MCProfileFactoryHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        MCProfileFactoryHelper.write(ostream,value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return MCProfileFactoryHelper.type();
    }
}
