package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL interface "ActiveORBRegistry".
 *
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistry</code>
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryHelper</code>
 */
public final class ActiveORBRegistryHolder
    implements Streamable
{
    //
    // The instance.
    //
    public ActiveORBRegistry value;


    /**
     * Default constructor.
     */
    public ActiveORBRegistryHolder()
    { }

    /**
     * Constructor with an instance.
     * @param initial The initial value.
     */
    public ActiveORBRegistryHolder(ActiveORBRegistry initial)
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
        value = ActiveORBRegistryHelper.read(istream);
    } // _read

    /**
     * Write to a marshalled stream.
     * @param ostream The stream to write to.
     */
    public void _write(OutputStream ostream)
    {
        // A null value is marshalled as a nil reference.
        ActiveORBRegistryHelper.write(ostream, value);
    } // _write

    /**
     * Return the IDL type's TypeCode.
     * @return The TypeCode.
     */
    public TypeCode _type()
    {
        // Returns the interface TypeCode shared through the helper's lazily built cache.
        return ActiveORBRegistryHelper.type();
    } // _type

} // ActiveORBRegistryHolder
