/*
 * Marshals the ApplicationId IDL type, an alias of string, between Java String, CORBA Any values
 * and portable streams. insert stamps the Any with the cached alias TypeCode before writing, and
 * extract checks that TypeCode before reading, so both go through read and write for the wire
 * format.
 */
package com.gallerel.corba.IT_Logging;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ApplicationIdHelper
{
    private static TypeCode _type;
	
	
	public ApplicationIdHelper ()
    {
	}
	public static ORB _orb()
    {
		return ORB.init();
	}
	public static String extract (Any any)
    {
		// equivalent resolves aliases, so an Any whose TypeCode is a plain unaliased string also
		// passes this check.
		if (!any.type().equivalent(type()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id()
    {
		return "IDL:iona.com/IT_Logging/ApplicationId:1.0";
	}

	public static void insert (Any any, String s)
    {
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static String read (InputStream istream)
    {
		return istream.read_string();
	}

	public static TypeCode type()
    {
		if (_type == null)
        {
			TypeCode type = _orb().get_primitive_tc(TCKind.tk_string);
			_type = _orb().create_alias_tc("IDL:iona.com/IT_Logging/ApplicationId:1.0","ApplicationId",type);
		}
		return _type;
	}

	public static void write (OutputStream ostream, String s)
    {
		ostream.write_string(s);
	}
}
