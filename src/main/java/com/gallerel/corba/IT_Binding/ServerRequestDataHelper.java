/*
 * Provides the repository id, TypeCode, narrowing and Any handling for ServerRequestData
 * references. The interface TypeCode is made from the default ORB on first use and kept in a
 * static field. Both stream methods throw MARSHAL unconditionally, so extract and insert cannot
 * complete with a value.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ServerRequestDataHelper {
    private static TypeCode _type = null;

    public ServerRequestDataHelper() {}

    public static ORB _orb() {
        return ORB.init();
    }

    public static ServerRequestData extract(Any a) {
        // Checks the Any's TypeCode first, throwing BAD_TYPECODE on a mismatch.
        if(!a.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_Binding/ServerRequestData:1.0";
    }

    public static void insert(Any a, ServerRequestData that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    /**
     * Returns null for null and casts objects that already implement ServerRequestData; any other
     * object throws BAD_PARAM.
     */
    public static ServerRequestData narrow(org.omg.CORBA.Object that) throws BAD_PARAM {
        if(that == null)
            return null;
        else if(that instanceof com.gallerel.corba.IT_Binding.ServerRequestData) {
            return (ServerRequestData)that;
        } else {
            throw new BAD_PARAM();
        }
    }

    /**
     * Always throws MARSHAL; the stream is not read.
     */
    public static ServerRequestData read(InputStream in) {
        throw new MARSHAL();
    }

    public static TypeCode type() {
        // Lazily created, then reused by every later call.
        if(_type == null) {
            _type = _orb().create_interface_tc(id(), "ServerRequestData"); 
        }
        return _type;
    }

    public static void write(OutputStream out, ServerRequestData that) {
        throw new MARSHAL();
    }
}
