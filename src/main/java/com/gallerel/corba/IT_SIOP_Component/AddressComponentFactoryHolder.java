/*
 * Holds an AddressComponentFactory in its public value field so the value can be passed as a
 * Streamable. _read, _write and _type all delegate to AddressComponentFactoryHelper, so this class
 * has no encoding of its own.
 */
package com.gallerel.corba.IT_SIOP_Component;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AddressComponentFactoryHolder implements Streamable
{
    /**
     * Null when built with the no-argument constructor, until the caller or _read sets it.
     */
    public AddressComponentFactory value;

    public AddressComponentFactoryHolder()
    {
    }

    public AddressComponentFactoryHolder( AddressComponentFactory value )
    {
        this.value = value;
    }

    public void _read( InputStream istream )
    {
        value = AddressComponentFactoryHelper.read( istream );
    }

    public TypeCode _type()
    {
        return AddressComponentFactoryHelper.type();
    }

    public void _write( OutputStream ostream )
    {
        AddressComponentFactoryHelper.write( ostream, value );
    }
}
