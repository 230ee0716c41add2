/*
 * Marshals the ObserverNotRegistered exception and builds its exception TypeCode. Its encoding is
 * the repository id string followed by the single id member, which write emits and read consumes
 * in that same order, with the member going through ObserverIdHelper. extract and insert wrap read
 * and write with a TypeCode check or assignment on an Any, and type() is built once and cached.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage;

import com.gallerel.corba.IT_IMRAdmin.ObserverIdHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ObserverNotRegisteredHelper {
	public static com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ObserverNotRegistered extract(
			Any any) {
		if (!any.type().equal(type()))
			throw new BAD_TYPECODE(
					"Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static void insert(
			Any any,
			com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ObserverNotRegistered s) {
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ObserverNotRegistered read(
			InputStream in) {
		com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ObserverNotRegistered result;
		// Skip the repository id written ahead of the members.
		in.read_string();
		result = new com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ObserverNotRegistered();
		// The id member follows the repository id, so the stream must sit at that id string when
		// read is called.
		result.id = ObserverIdHelper.read(in);
		return result;
	}

	public static void write(
			OutputStream out,
			com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ObserverNotRegistered value) {
		out.write_string(id());
		ObserverIdHelper.write(out, value.id);
	}

	private static TypeCode _type;

	public static ORB _orb() {
		return ORB.init();
	}

	static public TypeCode type() {
		if (_type == null) {
			StructMember[] msa = new StructMember[1];
			TypeCode tc;
			tc = ObserverIdHelper.type();
			// The one member is named id and typed by ObserverIdHelper.type(), matching what write
			// sends after the repository id.
			msa[0] = new StructMember("id", tc, null);

			_type = _orb().create_exception_tc(id(),
					"ObserverNotRegistered", msa);
		}
		return _type;
	}

	static public String id() {
		return "IDL:iona.com/IT_IMRAdmin/ProcessRegistry/ObserverNotRegistered:1.0";
	}
}
