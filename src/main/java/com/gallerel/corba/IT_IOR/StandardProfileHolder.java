/*
 * Carries a StandardProfile in a public field so it can be passed as an out or inout parameter.
 * Reading, writing and the TypeCode are delegated to StandardProfileHelper.
 */
package com.gallerel.corba.IT_IOR;

/**
 * Holder class for : StandardProfile
 */
public final class StandardProfileHolder 
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null after the no-argument constructor until it is assigned or read.
     */
    public StandardProfile value;

    public StandardProfileHolder()
    {
    }

    public StandardProfileHolder(StandardProfile value)
    {
        this.value=value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value=(com.gallerel.corba.IT_IOR.StandardProfile) com.gallerel.corba.IT_IOR.StandardProfileHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return StandardProfileHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        StandardProfileHelper.write(out,value);
    }

}
