/*
 * Treats IdleState, an alias of the CORBA octet type, as a plain Java byte. read and write move a
 * single octet, while insert and extract wrap it in an Any whose TypeCode is the alias that type()
 * builds on first use.
 */
package com.gallerel.corba.IT_GIOP.TransportInterceptorPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IdleStateHelper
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
	   byte s)
    {
	a.type(type());
	write(a.create_output_stream(), s);
    }
    
    public static byte
    extract(Any a)
    {
	// Uses equivalent rather than equal, so the check looks through aliases and an Any typed as a
	// bare octet is also accepted.
	if (!a.type().equivalent(type()))
	    throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
	return read(a.create_input_stream());
    }

    private static TypeCode _type;

    public static TypeCode
    type()
    {
	if (_type == null) {
		TypeCode orig = _orb().get_primitive_tc(TCKind.tk_octet);
		_type = _orb().create_alias_tc(id(), "IdleState", orig);
	}
	return _type;
    }

    public static String
    id()
    {
	return "IDL:iona.com/CORBA/TransportInterceptor/IdleState:1.0";
    }

    public static byte
    read(InputStream is)
    {
	return is.read_octet();
    }

    public static void
    write(OutputStream s, byte v)
    {
	s.write_octet(v);
    }

}
