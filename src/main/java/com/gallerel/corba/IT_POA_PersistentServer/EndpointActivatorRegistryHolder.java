/*
 * Carries an EndpointActivatorRegistry reference in a mutable field so it can be passed as an out
 * or inout parameter. Each Streamable method forwards to EndpointActivatorRegistryHelper: _read
 * replaces value with the narrowed reference, and _write marshals the current value.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EndpointActivatorRegistryHolder
	implements Streamable
{
    //
    // Instance data
    //
    public EndpointActivatorRegistry value;

    //
    // Constructors
    //
    public EndpointActivatorRegistryHolder()
    {
    }

    public EndpointActivatorRegistryHolder(EndpointActivatorRegistry initial)
    {
    	value = initial;
    }

    //
    // Streamable implementation
    //
    // _read
    public void _read(InputStream istream)
    {
    	// Overwrites the previous value; narrow returns null when the stream holds a nil
    	// reference.
    	value = EndpointActivatorRegistryHelper.read(istream);
    }

    // _type
    public TypeCode _type()
    {
    	return EndpointActivatorRegistryHelper.type();
    }

    // _write
    public void _write(OutputStream ostream)
    {
    	EndpointActivatorRegistryHelper.write(ostream, value);
    }

} // class EndpointActivatorRegistryHolder
