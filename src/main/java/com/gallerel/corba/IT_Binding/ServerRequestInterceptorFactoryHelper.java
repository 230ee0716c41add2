/*
 * Supplies the repository id, TypeCode, narrowing and Any conversion for
 * ServerRequestInterceptorFactory references. The interface TypeCode is created through the
 * default ORB the first time it is needed and held in a static field for later calls. Narrowing
 * only checks the Java type. The stream read and write methods throw MARSHAL for every call, so
 * extract and insert stop with that exception.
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

public class ServerRequestInterceptorFactoryHelper {
    private static TypeCode _type = null;

    public ServerRequestInterceptorFactoryHelper() {}

    public static ORB _orb() {
        return ORB.init();
    }

    public static ServerRequestInterceptorFactory extract(Any a) {
        // A mismatched TypeCode fails with BAD_TYPECODE before reading.
        if(!a.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_Binding/ServerRequestInterceptorFactory:1.0";
    }

    public static void insert(Any a, ServerRequestInterceptorFactory that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    /**
     * null gives null, an object already implementing the factory interface is cast and returned,
     * and anything else throws BAD_PARAM.
     */
    public static ServerRequestInterceptorFactory narrow(org.omg.CORBA.Object that) throws BAD_PARAM {
        if(that == null)
            return null;
        else if(that instanceof com.gallerel.corba.IT_Binding.ServerRequestInterceptorFactory) {
            return (ServerRequestInterceptorFactory)that;
        } else {
            throw new BAD_PARAM();
        }
    }

    /**
     * Throws MARSHAL without consuming any bytes from the stream.
     */
    public static ServerRequestInterceptorFactory read(InputStream in) {
        throw new MARSHAL();
    }

    public static TypeCode type() {
        // Created once a call finds _type null, then shared by all later callers.
        if(_type == null) {
            _type = _orb().create_interface_tc(id(), "ServerRequestInterceptorFactory"); 
        }
        return _type;
    }

    public static void write(OutputStream out, ServerRequestInterceptorFactory that) {
        throw new MARSHAL();
    }
}
