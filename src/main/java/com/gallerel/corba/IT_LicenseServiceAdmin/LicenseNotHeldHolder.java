/*
 * Stores a LicenseNotHeld in value for streaming or out parameters. _read replaces value through
 * LicenseNotHeldHelper, which always builds a new instance.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public final class LicenseNotHeldHolder implements org.omg.CORBA.portable.Streamable
{
    public LicenseNotHeld value = null;

    public LicenseNotHeldHolder()
    {
    }

    public LicenseNotHeldHolder(LicenseNotHeld initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = LicenseNotHeldHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return LicenseNotHeldHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        LicenseNotHeldHelper.write(out, value);
    }

}
