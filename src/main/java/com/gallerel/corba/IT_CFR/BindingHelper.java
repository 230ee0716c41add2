/*
 * Marshals the Binding struct as its name string followed by its data Any, and builds a lazily
 * cached struct TypeCode from the same two members in the same order. read and write must keep
 * that order, since the stream carries no field labels.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class BindingHelper
{
	private static TypeCode _type;

	public static org.omg.CORBA.ORB _orb ()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static Binding extract (final org.omg.CORBA.Any any) {
		if (!any.type().equal(type()))
		   throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
		return read(any.create_input_stream());
	}

	public static String id () {
		return "IDL:IT_CFR/Binding:1.0";
	}

	public static void insert (final org.omg.CORBA.Any any, final Binding value) {
		any.type(type());
		write(any.create_output_stream(),value);
	}

	public static Binding read (final InputStream _in) {
		final Binding value = new Binding();
		value.name=_in.read_string();
		// The data member goes through CFRObjectHelper, that is read_any, so it arrives with its
		// own embedded TypeCode and can hold a value of any type.
		value.data=CFRObjectHelper.read(_in);
		return value;
	}

	public static TypeCode type () {
		if (_type == null) {
			final StructMember[] _members = new StructMember[2];
			TypeCode _fieldTC;
			_fieldTC = _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string);
			_members[0] = new StructMember("name",_fieldTC,null);
			_fieldTC = CFRObjectHelper.type();
			_members[1] = new StructMember("data",_fieldTC,null);
			_type = _orb().create_struct_tc(id(),"Binding",_members);
		}
		return _type;
	}

	public static void write (final OutputStream _out, final Binding value) {
		_out.write_string(value.name);
		CFRObjectHelper.write(_out,value.data);
	}

}
