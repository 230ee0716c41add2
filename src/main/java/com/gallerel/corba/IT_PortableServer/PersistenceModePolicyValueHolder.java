package com.gallerel.corba.IT_PortableServer;

/**
 * This policies extends the POA persistence policy by making the
 * distinction between Direct Persistence and Indirect Peristence.
 * ie: emulation of persistence by the usage of servant locators.
 * Where Indirect persistence is implemented by a servant locator.
 */

public final class PersistenceModePolicyValueHolder
    implements org.omg.CORBA.portable.Streamable
{
    public PersistenceModePolicyValue value;

    public PersistenceModePolicyValueHolder ()
    {
    }

    public PersistenceModePolicyValueHolder (PersistenceModePolicyValue value)
    {
        this.value = value;
    }

    public void _read (org.omg.CORBA.portable.InputStream stream)
    {
        // Unknown ordinals produce IT_ENUM_MAX, not an exception.
        value = PersistenceModePolicyValueHelper.read (stream);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return PersistenceModePolicyValueHelper.type ();
    }

    public void _write (org.omg.CORBA.portable.OutputStream stream)
    {
        // Throws a NullPointerException if value was never set, for example after the no-argument
        // constructor.
        PersistenceModePolicyValueHelper.write (stream, value);
    }

}
