/*
 * Converts EndpointDynamicState references to and from CORBA streams and Any values, and narrows
 * generic object references to that type. insert and extract go through write and read, which rely
 * on the ORB's object marshalling and on narrow. type() builds the interface TypeCode once, and
 * the list helper reuses it as its element type.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class EndpointDynamicStateHelper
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
    public static EndpointDynamicState extract(org.omg.CORBA.Any any)
    {
    	// Requires exact TypeCode equality, so an Any holding another type raises BAD_TYPECODE
    	// before anything is read.
    	if(!any.type().equal(type()))
    	{
    		throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    	}
    	return read(any.create_input_stream());
    }

    // id
    public static String id()
    {
    	return "IDL:iona.com/IT_POA_PersistentServer/EndpointDynamicState:1.0";
    }

    // insert
    public static void insert(org.omg.CORBA.Any any, EndpointDynamicState data)
    {
    	any.type(type());
    	write(any.create_output_stream(), data);
    }

    //
    // Type narrowing
    //
    // narrow
    public static EndpointDynamicState narrow(org.omg.CORBA.Object obj)
        throws BAD_PARAM
    {
    	if(obj == null)
        {
            return null;
        }
        else if(obj instanceof EndpointDynamicState)
        {
            return (EndpointDynamicState)obj;
        }
        else if(obj._is_a(id()))
        {
            // A reference that answers _is_a for this repository id gets a fresh stub sharing its
            // delegate; references that do not answer it raise BAD_PARAM.
            _EndpointDynamicStateStub stub = new _EndpointDynamicStateStub();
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
       	if(_type == null)
    	{
    		// Built from a default ORB on first use and cached in _type for every later call.
    		_type = _orb().create_interface_tc(id(), "EndpointDynamicState");
    	}
    	return _type;
    }

    //
    // Streamable implementation
    //
    // read
    public static EndpointDynamicState read(InputStream istream)
    {
    	return narrow(istream.read_Object());
    }

    // write
    public static void write(OutputStream ostream, EndpointDynamicState data)
    {
    	ostream.write_Object(data);
    }

} // class EndpointDynamicStateHelper
