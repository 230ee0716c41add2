package com.gallerel.corba.IT_PlugIn.PlugInManagerPackage;

/**
 * Holds an UnloadFailed in a public value field so it can serve as an out or inout argument. The
 * stream and type-code calls go to UnloadFailedHelper.
 */
public final class UnloadFailedHolder
    implements 
        org.omg.CORBA.portable.Streamable
{
    //
    // public instance members
    //
    public UnloadFailed value;

    //
    // Constructors
    //
    public UnloadFailedHolder ()
    {
    }

    public UnloadFailedHolder (UnloadFailed s)
    {
        value = s;
    }

    //
    // Operations from org.omg.CORBA.portable.Streamable
    //
    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = UnloadFailedHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        // value must be non-null, because write reads its plugin_name.
        UnloadFailedHelper.write (out, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return UnloadFailedHelper.type ();
    }

} // UnloadFailedHolder
