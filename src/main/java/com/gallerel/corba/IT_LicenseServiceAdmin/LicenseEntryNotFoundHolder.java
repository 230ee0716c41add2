/*
 * Wraps a LicenseEntryNotFound in value so it can be streamed or used as an out argument. Every
 * method defers to LicenseEntryNotFoundHelper, so reading yields a new instance.
 */
package com.gallerel.corba.IT_LicenseServiceAdmin;

public final class LicenseEntryNotFoundHolder implements org.omg.CORBA.portable.Streamable
{
    public LicenseEntryNotFound value = null;

    public LicenseEntryNotFoundHolder()
    {
    }

    public LicenseEntryNotFoundHolder(LicenseEntryNotFound initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = LicenseEntryNotFoundHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return LicenseEntryNotFoundHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        LicenseEntryNotFoundHelper.write(out, value);
    }

}
