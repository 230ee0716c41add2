package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL alias "ActiveProcessList".
 *
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveProcessList</code>
 * @see <code>com.gallerel.corba.IT_LocatorAdmin.ActiveProcessListHelper</code>
 */
public final class ActiveProcessListHolder
    implements Streamable
{
    //
    // The instance.
    //
    public ActiveProcess[] value;


    /**
     * Default constructor.
     */
    public ActiveProcessListHolder()
    { }

    /**
     * Constructor with an instance.
     * @param initial The initial value.
     */
    public ActiveProcessListHolder(ActiveProcess[] initial)
    {
        // Stores the array reference as given; it is not copied.
        value = initial;
    } // ctor

    /**
     * Read from a marshalled stream.
     * @param istream The stream to read from.
     */
    public void _read(InputStream istream)
    {
        // Replaces value with a new array built from the stream.
        value = ActiveProcessListHelper.read(istream);
    } // _read

    /**
     * Write to a marshalled stream.
     * @param ostream The stream to write to.
     */
    public void _write(OutputStream ostream)
    {
        // value must be non-null, since write() reads its length.
        ActiveProcessListHelper.write(ostream, value);
    } // _write

    /**
     * Return the IDL type's TypeCode.
     * @return The TypeCode.
     */
    public TypeCode _type()
    {
        // Returns the alias TypeCode rather than the bare sequence TypeCode.
        return ActiveProcessListHelper.type();
    } // _type

} // ActiveProcessListHolder
