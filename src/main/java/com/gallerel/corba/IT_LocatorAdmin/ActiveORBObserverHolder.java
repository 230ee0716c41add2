package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL interface "ActiveORBObserver".
 *
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveORBObserver</code>
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveORBObserverHelper</code>
 */
public final class ActiveORBObserverHolder
    implements Streamable
{
    //
    // The instance.
    //
    public ActiveORBObserver value;


    /**
     * Default constructor.
     */
    public ActiveORBObserverHolder()
    { }

    /**
     * Constructor with an instance.
     * @param initial The initial value.
     */
    public ActiveORBObserverHolder(ActiveORBObserver initial)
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
        // Replaces value with the narrowed reference, or null for a nil reference.
        value = ActiveORBObserverHelper.read(istream);
    } // _read

    /**
     * Write to a marshalled stream.
     * @param ostream The stream to write to.
     */
    public void _write(OutputStream ostream)
    {
        // A null value is marshalled as a nil reference.
        ActiveORBObserverHelper.write(ostream, value);
    } // _write

    /**
     * Return the IDL type's TypeCode.
     * @return The TypeCode.
     */
    public TypeCode _type()
    {
        // Returns the interface TypeCode shared through the helper's lazily built cache.
        return ActiveORBObserverHelper.type();
    } // _type

} // ActiveORBObserverHolder
