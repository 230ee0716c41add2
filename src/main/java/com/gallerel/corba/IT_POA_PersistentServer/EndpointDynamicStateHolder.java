/*
 * Carries an EndpointDynamicState reference in a mutable field for out and inout parameters.
 * _read, _type and _write each forward to EndpointDynamicStateHelper, reading into or marshalling
 * from the public value field.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EndpointDynamicStateHolder
	implements Streamable
{
    //
    // Instance data
    //
    public EndpointDynamicState value;

    //
    // Constructors
    //
    public EndpointDynamicStateHolder()
    {
    }

    public EndpointDynamicStateHolder(EndpointDynamicState initial)
    {
    	value = initial;
    }

    //
    // Streamable implementation
    //
    // _read
    public void _read(InputStream istream)
    {
    	// Replaces value; a nil reference in the stream leaves it null.
    	value = EndpointDynamicStateHelper.read(istream);
    }

    // _type
    public TypeCode _type()
    {
    	return EndpointDynamicStateHelper.type();
    }

    // _write
    public void _write(OutputStream ostream)
    {
    	EndpointDynamicStateHelper.write(ostream, value);
    }

} // class EndpointDynamicStateHolder
