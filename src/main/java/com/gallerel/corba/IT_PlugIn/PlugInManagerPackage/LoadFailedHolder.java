package com.gallerel.corba.IT_PlugIn.PlugInManagerPackage;

/**
 * Lets a LoadFailed be passed as an out or inout argument through its public value field. Every
 * Streamable operation is handed to LoadFailedHelper.
 */
public final class LoadFailedHolder
    implements 
        org.omg.CORBA.portable.Streamable
{
    //
    // public instance members
    //
    public LoadFailed value;

    //
    // Constructors
    //
    public LoadFailedHolder ()
    {
    }

    public LoadFailedHolder (LoadFailed s)
    {
        value = s;
    }

    //
    // Operations from org.omg.CORBA.portable.Streamable
    //
    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = LoadFailedHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        // value must be set first, because write reads both of its fields.
        LoadFailedHelper.write (out, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return LoadFailedHelper.type ();
    }

} // LoadFailedHolder
