/*
 * Carries a JavaCodebaseComponent in a public value field for out and inout parameters; _read,
 * _write and _type go through JavaCodebaseComponentHelper.
 */
package com.gallerel.corba.IT_IOR;

public final class JavaCodebaseComponentHolder
    implements org.omg.CORBA.portable.Streamable
{
    public JavaCodebaseComponent value;
    public JavaCodebaseComponentHolder() { }

    public JavaCodebaseComponentHolder(JavaCodebaseComponent initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = JavaCodebaseComponentHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // Helper write throws MARSHAL, so nothing of value reaches the stream.
        JavaCodebaseComponentHelper.write(ostream,value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return JavaCodebaseComponentHelper.type();
    }
}
