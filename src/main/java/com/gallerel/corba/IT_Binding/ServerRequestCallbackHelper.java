/*
 * Supplies the repository id, TypeCode, narrowing and Any conversion for ServerRequestCallback
 * references. Narrowing is a Java type check with no remote query. The interface TypeCode is
 * created through the default ORB and cached in a static field. read and write throw MARSHAL for
 * every input, so extract and insert end with that exception once their earlier steps run.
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

public class ServerRequestCallbackHelper {
    private static TypeCode _type = null;

    public ServerRequestCallbackHelper() {}

    public static ORB _orb() {
        return ORB.init();
    }

    public static ServerRequestCallback extract(Any a) {
        // A TypeCode mismatch raises BAD_TYPECODE before read is reached.
        if(!a.type().equal(type())) {
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:iona.com/IT_Binding/ServerRequestCallback:1.0";
    }

    public static void insert(Any a, ServerRequestCallback that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    /**
     * A null reference narrows to null, an object that already implements the interface is cast
     * and returned, and anything else throws BAD_PARAM.
     */
    public static ServerRequestCallback narrow(org.omg.CORBA.Object that) throws BAD_PARAM {
        if(that == null)
            return null;
        else if(that instanceof com.gallerel.corba.IT_Binding.ServerRequestCallback) {
            return (ServerRequestCallback)that;
        } else {
            throw new BAD_PARAM();
        }
    }

    public static ServerRequestCallback read(InputStream in) {
        // Throws MARSHAL without touching the stream, so no callback reference is ever decoded
        // here.
        throw new MARSHAL();
    }

    public static TypeCode type() {
        // Filled by the first call that finds _type null; later calls return the cached TypeCode.
        if(_type == null) {
            _type = _orb().create_interface_tc(id(), "ServerRequestCallback"); 
        }
        return _type;
    }

    public static void write(OutputStream out, ServerRequestCallback that) {
        throw new MARSHAL();
    }
}
