package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL interface "ActiveORB".
 *
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveORB</code>
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveORBHelper</code>
 */
public final class ActiveORBHolder
    implements Streamable
{
    //
    // The instance.
    //
    public ActiveORB value;


    /**
     * Default constructor.
     */
    public ActiveORBHolder()
    { }

    /**
     * Constructor with an instance.
     * @param initial The initial value.
     */
    public ActiveORBHolder(ActiveORB initial)
    {
        // Stores the reference as given, including null.
        value = initial;
    } // ctor

    /**
     * Read from a marshalled stream.
     * @param istream The stream to read from.
     */
    public void _read(InputStream istream)
    {
        // Replaces value with a freshly narrowed reference, or null for a nil reference.
        value = ActiveORBHelper.read(istream);
    } // _read

    /**
     * Write to a marshalled stream.
     * @param ostream The stream to write to.
     */
    public void _write(OutputStream ostream)
    {
        // A null value is written as a nil object reference.
        ActiveORBHelper.write(ostream, value);
    } // _write

    /**
     * Return the IDL type's TypeCode.
     * @return The TypeCode.
     */
    public TypeCode _type()
    {
        return ActiveORBHelper.type();
    } // _type

} // ActiveORBHolder
