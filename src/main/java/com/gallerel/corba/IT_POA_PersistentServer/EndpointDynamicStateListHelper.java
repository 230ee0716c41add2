/*
 * Marshals arrays of EndpointDynamicState references as a CORBA sequence. write sends the element
 * count as an unsigned long and then each reference, and read rebuilds an array of that size one
 * element at a time. type() wraps the element TypeCode in an unbounded sequence and then in an
 * alias carrying this list's repository id.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class EndpointDynamicStateListHelper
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
    public static EndpointDynamicState[] extract(org.omg.CORBA.Any any)
    {
    	// Uses equivalent rather than equal, which ignores aliases, so an Any typed with the bare
    	// sequence is also accepted.
    	if(!any.type().equivalent(type()))
    	{
    		throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    	}
    	return read(any.create_input_stream());
    }

    // id
    public static String id()
    {
    	return "IDL:iona.com/IT_POA_PersistentServer/EndpointDynamicStateList:1.0";
    }

    // insert
    public static void insert(org.omg.CORBA.Any any, EndpointDynamicState[] data)
    {
    	any.type(type());
    	write(any.create_output_stream(), data);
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
    		org.omg.CORBA.TypeCode typeVar = EndpointDynamicStateHelper.type();
    		// A bound of 0 makes the sequence unbounded.
    		typeVar = _orb().create_sequence_tc(0, typeVar);
    		_type = _orb().create_alias_tc(id(), "EndpointDynamicStateList", typeVar);
    	}
    	return _type;
    }

    //
    // Streamable implementation
    //
    // read
    public static EndpointDynamicState[] read(InputStream istream)
    {
    	EndpointDynamicState[] tmp;
    	// A count of 3 allocates three slots and reads three references, each narrowed by the
    	// element helper; a count of 0 yields an empty array.
    	int len0 = istream.read_ulong();
    	tmp = new EndpointDynamicState[len0];
        for (int i0 = 0; i0 < tmp.length; i0++)
        {
            tmp[i0] = EndpointDynamicStateHelper.read(istream);
        }
        return tmp;
    }

    // write
    public static void write(OutputStream ostream, EndpointDynamicState[] data)
    {
        // A null array fails here with NullPointerException before anything is written.
        ostream.write_ulong(data.length);
        for(int i0 = 0; i0 < data.length; i0++)
        {
            EndpointDynamicStateHelper.write(ostream, data[i0]);
        }
    }

} // class EndpointDynamicStateListHelper
