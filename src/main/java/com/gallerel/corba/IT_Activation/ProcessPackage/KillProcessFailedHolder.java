/*
 * Wraps one reason-carrying exception as a Streamable and hands marshalling and TypeCode lookup to
 * the helper.
 */
package com.gallerel.corba.IT_Activation.ProcessPackage;

public final class KillProcessFailedHolder
    implements org.omg.CORBA.portable.Streamable
{
    public KillProcessFailed value = null;

    public KillProcessFailedHolder ()
    {
    }

    public KillProcessFailedHolder (KillProcessFailed initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = KillProcessFailedHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        // value must be set first; the helper reads its reason field, so a null value fails.
        KillProcessFailedHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return KillProcessFailedHelper.type ();
    }

}
