/*
 * Converts EndpointActivatorRegistry references to and from CORBA streams and Any values, and
 * narrows generic object references to the registry type. insert and extract go through write and
 * read, which rely on the ORB's object marshalling and on narrow. type() builds the interface
 * TypeCode once and caches it; insert stamps that TypeCode on an Any and extract checks against
 * it.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class EndpointActivatorRegistryHelper
{
    //
    // Internal type-specific routines
    //
    // _orb
    public static ORB _orb()
    {
    	return ORB.init();
    }

    // extract
    public static EndpointActivatorRegistry extract(org.omg.CORBA.Any any)
    {
    	// Requires exact TypeCode equality, so an Any holding any other type raises BAD_TYPECODE
    	// before its stream is read.
    	if(!any.type().equal(type()))
    	{
    		throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    	}
    	return read(any.create_input_stream());
    }

    // id
    public static String id()
    {
    	return "IDL:iona.com/IT_POA_PersistentServer/EndpointActivatorRegistry:1.0";
    }

    // insert
    public static void insert(org.omg.CORBA.Any any, EndpointActivatorRegistry data)
    {
    	any.type(type());
    	write(any.create_output_stream(), data);
    }

    //
    // Type narrowing
    //
    // narrow
    public static EndpointActivatorRegistry narrow(org.omg.CORBA.Object obj)
        throws BAD_PARAM
    {
    	if(obj == null)
        {
            return null;
        }
        else if(obj instanceof EndpointActivatorRegistry)
        {
            return (EndpointActivatorRegistry)obj;
        }
        else if(obj._is_a(id()))
        {
            _EndpointActivatorRegistryStub stub = new _EndpointActivatorRegistryStub();
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
        }
        else
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    //
    // Member data
    //
    private static org.omg.CORBA.TypeCode _type;

    //
    // Type access
    //
    // type
    public static org.omg.CORBA.TypeCode type()
    {
       	// The TypeCode is built from a default ORB on the first call and kept in _type for later
       	// calls.
       	if(_type == null)
    	{
    		_type = _orb().create_interface_tc(id(), "EndpointActivatorRegistry");
    	}
    	return _type;
    }

    //
    // Streamable implementation
    //
    // read
    public static EndpointActivatorRegistry read(InputStream istream)
    {
    	return narrow(istream.read_Object());
    }

    // write
    public static void write(OutputStream ostream, EndpointActivatorRegistry data)
    {
    	ostream.write_Object(data);
    }

} // class EndpointActivatorRegistryHelper
