/*
 * Gives ServerRequest references a repository id, a cached interface TypeCode, narrowing by Java
 * type check, and Any insertion and extraction. The TypeCode is made from the default ORB on first
 * use. Stream reads and writes throw MARSHAL for every call, so extract and insert end in that
 * exception.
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

public class ServerRequestHelper {
    private static TypeCode _type = null;

    public ServerRequestHelper() {}

    public static ORB _orb() {
        return ORB.init();
    }

    public static ServerRequest extract(Any a) {
        // BAD_TYPECODE is raised for a foreign TypeCode before any read.
        if(!a.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_Binding/ServerRequest:1.0";
    }

    public static void insert(Any a, ServerRequest that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    /**
     * null maps to null; an object implementing ServerRequest is cast; any other object throws
     * BAD_PARAM.
     */
    public static ServerRequest narrow(org.omg.CORBA.Object that) throws BAD_PARAM {
        if(that == null)
            return null;
        else if(that instanceof com.gallerel.corba.IT_Binding.ServerRequest) {
            return (ServerRequest)that;
        } else {
            throw new BAD_PARAM();
        }
    }

    /**
     * Throws MARSHAL for every stream.
     */
    public static ServerRequest read(InputStream in) {
        throw new MARSHAL();
    }

    public static TypeCode type() {
        // Built on the first call that finds _type null, then returned as is.
        if(_type == null) {
            _type = _orb().create_interface_tc(id(), "ServerRequest"); 
        }
        return _type;
    }

    public static void write(OutputStream out, ServerRequest that) {
        throw new MARSHAL();
    }
}
