/*
 * Supplies the repository id, a cached TypeCode and Any insertion and extraction for IORProxy.
 * Unlike the other helpers here it has no narrow method and builds a native TypeCode. read and
 * write always throw MARSHAL, so extract and insert end with that exception once the TypeCode step
 * is done.
 */
package com.gallerel.corba.IT_Binding;

import com.gallerel.corba.art.binding.IORProxy;

public class IORProxyHelper {
    private static org.omg.CORBA.TypeCode _type;
    public static String id() {return "IDL:iona.com/IT_Binding/IORProxy:1.0";};
    public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init();}

    public static IORProxy extract(org.omg.CORBA.Any a) {
	if(!a.type().equal(type()))
	    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
	return IORProxyHelper.read(a.create_input_stream());
    }

    public static void insert(org.omg.CORBA.Any a, IORProxy that) {
	a.type(type());
	IORProxyHelper.write(a.create_output_stream(), that);
    }

    public static org.omg.CORBA.TypeCode type() {
	// Uses create_native_tc, not create_interface_tc, so the TypeCode describes a native type
	// rather than an interface.
	if(_type == null) _type = _orb().create_native_tc(id(), "IORProxy");
	return _type;
    }

    public static IORProxy read(org.omg.CORBA.portable.InputStream is) {
	throw new org.omg.CORBA.MARSHAL();
    }
    public static void write(org.omg.CORBA.portable.OutputStream os, IORProxy that) {
	throw new org.omg.CORBA.MARSHAL();
    }

}
