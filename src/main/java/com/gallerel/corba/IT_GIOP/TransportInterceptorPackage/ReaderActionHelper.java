/*
 * Moves ReaderAction values between CORBA streams and Any containers, encoding each as an unsigned
 * long holding value(). insert sets the Any's TypeCode before writing, and extract checks it
 * before reading. Both rely on the enum TypeCode that type() builds on first use and then reuses.
 */
package com.gallerel.corba.IT_GIOP.TransportInterceptorPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ReaderActionHelper
{

    public static ORB
    _orb()
    {
	return ORB.init();
    }

    //
    // insert into Any
    //
    public static void
    insert(Any a, 
	   ReaderAction s)
    {
	a.type(type());
	write(a.create_output_stream(), s);
    }
    
    public static ReaderAction
    extract(Any a)
    {
	// equal is a strict comparison, so an Any typed as an alias of this enum is rejected.
	if (!a.type().equal(type()))
	    throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
	return read(a.create_input_stream());
    }

    private static TypeCode _type;

    public static TypeCode
    type()
    {
	if (_type == null)  {
		String members[] = new String [] { "STOP_READING", 
					 "START_READING" };
		_type = _orb().create_enum_tc(id(), "ReaderAction", members);
	}
	return _type;
    }

    public static String
    id()
    {
	return "IDL:iona.com/CORBA/TransportInterceptor/ReaderAction:1.0";
    }
    
    public static ReaderAction
    read(InputStream is)
    {
	// An unrecognised code on the wire becomes IT_ENUM_MAX rather than raising an error.
	return ReaderAction.from_int(is.read_ulong());
    }

    public static void
    write(OutputStream s, 
	  ReaderAction value)
    {
	s.write_ulong(value.value());
    }

}
