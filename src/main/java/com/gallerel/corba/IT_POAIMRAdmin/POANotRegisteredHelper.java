/*
 * Reads, writes and describes the type of POANotRegistered exceptions. write emits the repository
 * id and then the name through FullyQualifiedNameHelper. read skips the id and rebuilds the
 * exception with that name. insert and extract move the same encoding into and out of an Any.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class POANotRegisteredHelper {
	private static TypeCode _type = null;

	public static ORB _orb() {
		return ORB.init();
	}

	public static POANotRegistered extract(Any any) {
		// Requires an exact typecode match through equal, unlike the alias helpers, which use
		// equivalent.
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:iona.com/IT_POAIMRAdmin/POANotRegistered:1.0";
	}

	public static void insert(Any any, POANotRegistered s) {
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static POANotRegistered read(InputStream _in) {
		_in.read_string();
		POANotRegistered _s = new POANotRegistered();
		_s.name = FullyQualifiedNameHelper.read(_in);
		return _s;
	}

	public static TypeCode type() {
		if (_type == null) {
			TypeCode tmp1 = null;
			// The exception typecode lists one member, name, in the same position that write uses.
			StructMember[] _members = new StructMember[1];
			tmp1 = FullyQualifiedNameHelper.type();
			_members[0] = new StructMember("name", tmp1, null);
			_type = _orb().create_exception_tc(id(), "POANotRegistered", _members);
		}
		return _type;
	}

	public static void write(OutputStream _out, POANotRegistered s) {
		_out.write_string(id());
		FullyQualifiedNameHelper.write(_out, s.name);
	}
}
