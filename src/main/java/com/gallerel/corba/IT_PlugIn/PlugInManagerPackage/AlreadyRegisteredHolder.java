package com.gallerel.corba.IT_PlugIn.PlugInManagerPackage;

/**
 * Wraps an AlreadyRegistered in a mutable value field so it can be passed as an out or inout
 * argument. All stream and type-code work is handed to AlreadyRegisteredHelper.
 */
public final class AlreadyRegisteredHolder
    implements 
        org.omg.CORBA.portable.Streamable
{
    //
    // public instance members
    //
    public AlreadyRegistered value;

    //
    // Constructors
    //
    public AlreadyRegisteredHolder ()
    {
    }

    public AlreadyRegisteredHolder (AlreadyRegistered s)
    {
        value = s;
    }

    //
    // Operations from org.omg.CORBA.portable.Streamable
    //
    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = AlreadyRegisteredHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        // value must be non-null at this point, because write reads its plugin_name field.
        AlreadyRegisteredHelper.write (out, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return AlreadyRegisteredHelper.type ();
    }

} // AlreadyRegisteredHolder
