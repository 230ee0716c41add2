/*
 * Static helper for EventLog object references. It builds and caches an interface TypeCode from
 * the repository id, checks Any contents against it, and converts generic CORBA object references
 * to EventLog. The TypeCode is created on the first call to type() through the ORB singleton and
 * reused afterwards.
 */
package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class EventLogHelper
{
    private static TypeCode _type;
	
	
	public EventLogHelper ()
    {
	}
	public static ORB _orb()
    {
		return ORB.init();
	}
	public static EventLog extract (Any any)
    {
		// equal is the strict comparison, so the Any's TypeCode must match this interface TypeCode
		// in full.
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id()
    {
		return "IDL:iona.com/IT_Logging/EventLog:1.0";
	}

	public static void insert (Any any, EventLog eventLog)
    {
		any.type(type());
		write(any.create_output_stream(), eventLog);
	}

	public static EventLog narrow (org.omg.CORBA.Object citem)
         throws BAD_PARAM
     {
        // Only the local Java type is tested: null passes through as null, an EventLog instance is
        // cast, and anything else raises BAD_PARAM without querying the remote object.
        if (citem == null)
            return null;
        else if (citem instanceof EventLog)
            return (EventLog)citem;
        else 
			throw new BAD_PARAM();
    }

    public static EventLog read (InputStream istream)
    {
        throw new MARSHAL();
    }

    public static TypeCode type()
    {
		if (_type == null)
			_type = _orb().create_interface_tc("IDL:iona.com/IT_Logging/EventLog:1.0","EventLog");
		return _type;
	}

	public static void write (OutputStream ostream, EventLog eventLog)
    {
        throw new MARSHAL();
    }

}
