/*
 * Carries an EndpointDynamicState array in a mutable field so a whole list can be passed as an out
 * or inout parameter. Each Streamable method forwards to EndpointDynamicStateListHelper, which
 * handles the count prefix and the elements.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EndpointDynamicStateListHolder
	implements Streamable
{
    //
    // Instance data
    //
    public EndpointDynamicState[] value;

    //
    // Constructors
    //
    public EndpointDynamicStateListHolder()
    {
    }

    public EndpointDynamicStateListHolder(EndpointDynamicState[] initial)
    {
    	value = initial;
    }

    //
    // Streamable implementation
    //
    // _read
    public void _read(InputStream istream)
    {
    	// Replaces the whole array with a newly read one sized by the stream's count.
    	value = EndpointDynamicStateListHelper.read(istream);
    }

    // _type
    public TypeCode _type()
    {
    	return EndpointDynamicStateListHelper.type();
    }

    // _write
    public void _write(OutputStream ostream)
    {
    	EndpointDynamicStateListHelper.write(ostream, value);
    }

} // class EndpointDynamicStateListHolder
