package com.gallerel.corba.IT_PortableServer;

/**
 * This policies extends the POA persistence policy by making the
 * distinction between Direct Persistence and Indirect Peristence.
 * ie: emulation of persistence by the usage of servant locators.
 * Where Indirect persistence is implemented by a servant locator.
 */

public final class PersistenceModePolicyHolder
    implements org.omg.CORBA.portable.Streamable
{
    public PersistenceModePolicy value;

    public PersistenceModePolicyHolder ()
    {
    }

    public PersistenceModePolicyHolder (PersistenceModePolicy value)
    {
        this.value = value;
    }

    public void _read (org.omg.CORBA.portable.InputStream stream)
    {
        // This always throws MARSHAL, because the helper cannot read policy objects.
        value = PersistenceModePolicyHelper.read (stream);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return PersistenceModePolicyHelper.type ();
    }

    public void _write (org.omg.CORBA.portable.OutputStream stream)
    {
        // This always throws MARSHAL, because the helper cannot write policy objects.
        PersistenceModePolicyHelper.write (stream, value);
    }

}
