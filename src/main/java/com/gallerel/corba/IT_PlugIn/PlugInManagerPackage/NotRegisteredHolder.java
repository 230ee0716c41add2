package com.gallerel.corba.IT_PlugIn.PlugInManagerPackage;

/**
 * Provides out and inout passing for NotRegistered through a public value field. All work is
 * handed to NotRegisteredHelper.
 */
public final class NotRegisteredHolder
    implements 
        org.omg.CORBA.portable.Streamable
{
    //
    // public instance members
    //
    public NotRegistered value;

    //
    // Constructors
    //
    public NotRegisteredHolder ()
    {
    }

    public NotRegisteredHolder (NotRegistered s)
    {
        value = s;
    }

    //
    // Operations from org.omg.CORBA.portable.Streamable
    //
    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = NotRegisteredHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        // write dereferences value, so it must not be null here.
        NotRegisteredHelper.write (out, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return NotRegisteredHelper.type ();
    }

} // NotRegisteredHolder
