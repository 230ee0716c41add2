/*
 * Streamable holder for an AddressComponent. The public value field is the slot, and _read, _write
 * and _type hand off to AddressComponentHelper, which supplies the TypeCode and stream handling.
 */
package com.gallerel.corba.IT_SIOP_Component;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AddressComponentHolder implements Streamable
{
    /**
     * Stays null under the no-argument constructor until it is assigned directly or by _read.
     */
    public AddressComponent value;

    public AddressComponentHolder()
    {
    }

    public AddressComponentHolder( AddressComponent value )
    {
        this.value = value;
    }

    public void _read( InputStream istream )
    {
        value = AddressComponentHelper.read( istream );
    }

    public TypeCode _type()
    {
        return AddressComponentHelper.type();
    }

    public void _write( OutputStream ostream )
    {
        AddressComponentHelper.write( ostream, value );
    }
}
