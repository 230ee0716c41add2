/*
 * Marshals the ProcessNotExist exception and builds its exception TypeCode. It is encoded as the
 * repository id string then the name string, written in that order by write and consumed in that
 * order by read. insert stamps the Any with type() before writing, extract refuses an Any whose
 * TypeCode differs, and type() creates the TypeCode on first use and caches it.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ProcessNotExistHelper {
	public static com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessNotExist extract(
			Any any) {
		// A TypeCode mismatch throws BAD_TYPECODE without reading the Any's contents.
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static void insert(
			Any any,
			com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessNotExist s) {
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessNotExist read(
			InputStream in) {
		com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessNotExist result;
		// Skip the repository id written ahead of the members.
		in.read_string();
		result = new com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessNotExist();
		result.name = in.read_string();
		return result;
	}

	public static void write(
			OutputStream out,
			com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessNotExist value) {
		out.write_string(id());
		// Must follow the repository id so read finds name as the second string.
		out.write_string(value.name);
	}

	private static TypeCode _type;

	public static ORB _orb() {
		return ORB.init();
	}

	static public TypeCode type() {
		if (_type == null) {
			StructMember[] msa = new StructMember[1];
			TypeCode tc;
			tc = _orb().get_primitive_tc(TCKind.tk_string);
			msa[0] = new StructMember("name", tc, null);

			_type = _orb()
					.create_exception_tc(id(), "ProcessNotExist", msa);
		}
		return _type;
	}

	static public String id() {
		return "IDL:iona.com/IT_IMRAdmin/ProcessRegistry/ProcessNotExist:1.0";
	}
}
