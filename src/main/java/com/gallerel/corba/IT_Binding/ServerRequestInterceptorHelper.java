/*
 * Provides the repository id, TypeCode, narrowing and Any conversion for ServerRequestInterceptor
 * references. The interface TypeCode is made from the default ORB when first requested and stored
 * in a static field. Narrowing is a plain instanceof check. read and write throw MARSHAL on every
 * call, so extract and insert end there.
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

public class ServerRequestInterceptorHelper {
    private static TypeCode _type = null;

    public ServerRequestInterceptorHelper() {}

    public static ORB _orb() {
        return ORB.init();
    }

    public static ServerRequestInterceptor extract(Any a) {
        // A different TypeCode throws BAD_TYPECODE before read is called.
        if(!a.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_Binding/ServerRequestInterceptor:1.0";
    }

    public static void insert(Any a, ServerRequestInterceptor that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    /**
     * A null reference returns null, a ServerRequestInterceptor is cast and returned, and other
     * objects throw BAD_PARAM.
     */
    public static ServerRequestInterceptor narrow(org.omg.CORBA.Object that) throws BAD_PARAM {
        if(that == null)
            return null;
        else if(that instanceof com.gallerel.corba.IT_Binding.ServerRequestInterceptor) {
            return (ServerRequestInterceptor)that;
        } else {
            throw new BAD_PARAM();
        }
    }

    /**
     * Throws MARSHAL; nothing is read.
     */
    public static ServerRequestInterceptor read(InputStream in) {
        throw new MARSHAL();
    }

    public static TypeCode type() {
        // Created on the first call that sees _type as null and returned unchanged afterwards.
        if(_type == null) {
            _type = _orb().create_interface_tc(id(), "ServerRequestInterceptor"); 
        }
        return _type;
    }

    public static void write(OutputStream out, ServerRequestInterceptor that) {
        throw new MARSHAL();
    }
}
