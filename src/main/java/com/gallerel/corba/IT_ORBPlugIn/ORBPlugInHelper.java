/*
 * Static helper that moves ORBPlugIn references between Any values and portable streams under one
 * interface TypeCode. On its first call, type() builds that TypeCode from id() through the
 * singleton ORB returned by ORB.init() and caches it in _type. extract checks the Any's TypeCode
 * and insert sets it before both delegate to read or write. Both of those throw MARSHAL without
 * touching the stream.
 */
package com.gallerel.corba.IT_ORBPlugIn;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ORBPlugInHelper {
    private static TypeCode _type = null;

	public static ORB _orb() {
		return ORB.init();
	}

    public static ORBPlugIn extract(Any any) {
        if(!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");

        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_ORBPlugIn/ORBPlugIn:1.0";
    }

    public static void insert(Any any, ORBPlugIn val) {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    public static ORBPlugIn narrow(org.omg.CORBA.Object obj) throws BAD_PARAM {
        if(obj == null)
            return null;
        if(obj instanceof ORBPlugIn)
            return (ORBPlugIn)obj;
		// Only a local instanceof test is made, so any non-null object that does not implement
		// ORBPlugIn gets BAD_PARAM.
		throw new BAD_PARAM();
    }

    public static ORBPlugIn read(InputStream in) {
        throw new MARSHAL();
    }

    public static TypeCode type() {
        if(_type == null)
           _type = _orb().create_interface_tc(id(),"ORBPlugIn");

        return _type;
    }

    public static void write(OutputStream out, ORBPlugIn val) {
        throw new MARSHAL();
    }
}
