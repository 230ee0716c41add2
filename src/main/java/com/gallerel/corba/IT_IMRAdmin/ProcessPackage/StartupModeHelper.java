/*
 * Marshals StartupMode values as a CORBA ulong and builds the enum TypeCode that Any insertion and
 * extraction check against. read maps the wire code through StartupMode.from_int, write sends
 * value(), and type() builds the TypeCode once into a static field.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class StartupModeHelper {
	public static com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupMode extract(
			Any any) {
		// A TypeCode mismatch raises BAD_TYPECODE before any bytes are read.
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static void insert(
			Any any,
			com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupMode s) {
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupMode read(
			InputStream in) {
		int enum_value = in.read_ulong();
		com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupMode result;
		// An unknown code such as 3 becomes IT_ENUM_MAX instead of failing.
		result = com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupMode
				.from_int(enum_value);
		return result;
	}

	public static void write(
			OutputStream out,
			com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupMode value) {
		out.write_ulong(value.value());
	}

	private static TypeCode _type;

	public static ORB _orb() {
		return ORB.init();
	}

	static public TypeCode type() {
		if (_type == null) {
			// The names must stay in code order 0, 1, 2, because enum TypeCode members are
			// positional.
			String[] _tmp_attr_names = { "ON_DEMAND", "ALWAYS",
					"DISABLE_START" };
			_type = _orb().create_enum_tc(id(), "StartupMode", _tmp_attr_names);
		}
		return _type;
	}

	static public String id() {
		return "IDL:iona.com/IT_IMRAdmin/Process/StartupMode:1.0";
	}
}
