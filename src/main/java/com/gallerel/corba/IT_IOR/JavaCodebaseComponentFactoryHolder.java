/*
 * Holds a JavaCodebaseComponentFactory in a public value field for out and inout parameters,
 * handing stream and TypeCode work to JavaCodebaseComponentFactoryHelper.
 */
package com.gallerel.corba.IT_IOR;

public final class JavaCodebaseComponentFactoryHolder
    implements org.omg.CORBA.portable.Streamable
{
    public JavaCodebaseComponentFactory value;
    public JavaCodebaseComponentFactoryHolder() { }

    public JavaCodebaseComponentFactoryHolder(JavaCodebaseComponentFactory initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // JavaCodebaseComponentFactoryHelper.read throws MARSHAL before the assignment, so value
        // keeps whatever it held.
        value = JavaCodebaseComponentFactoryHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        JavaCodebaseComponentFactoryHelper.write(ostream,value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return JavaCodebaseComponentFactoryHelper.type();
    }
}
