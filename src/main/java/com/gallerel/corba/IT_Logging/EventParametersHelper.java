/*
 * Marshals EventParameters, an IDL alias of a sequence of Any mapped to Java Any[]. The element
 * encoding and the base sequence TypeCode both come from AnySeqHelper, and this class adds only
 * the alias name and repository id.
 */
package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.Any;
import org.omg.CORBA.AnySeqHelper;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class EventParametersHelper
{
    private static TypeCode _type;
	
	
	public EventParametersHelper ()
    {
	}
	public static ORB _orb()
    {
		return ORB.init();
	}
	public static Any[] extract (Any any)
    {
		// equivalent looks through the alias, so an Any typed as the bare Any sequence is accepted
		// as well.
		if (!any.type().equivalent(type()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id()
    {
		return "IDL:iona.com/IT_Logging/EventParameters:1.0";
	}

	public static void insert (Any any, Any[] a)
    {
		any.type(type());
		write(any.create_output_stream(), a);
	}

	public static Any[] read (InputStream istream)
    {
		return AnySeqHelper.read(istream);
	}

	public static TypeCode type()
    {
		if (_type == null)
        {
			TypeCode type = AnySeqHelper.type();
			_type =
			_orb().create_alias_tc("IDL:iona.com/IT_Logging/EventParameters:1.0","EventParameters",type);
		}
		return _type;
	}

	public static void write (OutputStream ostream, Any[] a)
    {
		AnySeqHelper.write(ostream,a);
	}
}
