/*
 * Converts Current references to and from Any values and streams, and narrows plain object
 * references to Current. The type code is built once from id() and cached in _type; extract
 * compares against it before reading. Because read and write always throw MARSHAL, insert and
 * extract get no further than the type step, and only type(), id() and narrow return results.
 */
package com.gallerel.corba.IT_CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for {@link Current}. Current is a local interface,
 * so it cannot be marshalled.
 */

public class CurrentHelper {
    public static ORB _orb() { return ORB.init(); }
    /**
     * The Any's type is set before write throws MARSHAL, so the Any is left typed but holding no
     * value.
     */
    public static void insert(Any a,Current that){
        a.type(type());
        write(a.create_output_stream(),that);
    }
    public static Current extract(Any a){
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    private static TypeCode _type;
    public static TypeCode type(){
        if(_type==null)
            _type = _orb().create_interface_tc(id(),"Current");
        return _type;
    }
    public static String id(){
        return "IDL:iona.com/IT_CosTransactions/Current:1.0";
    }
    public static Current read(InputStream _in){
        throw new MARSHAL();
    }
    public static void write(OutputStream _out,Current obj){
        throw new MARSHAL();
    }
    /**
     * There is no stub branch here, so any object that is not already a local Current ends in
     * BAD_PARAM.
     */
    public static Current narrow(org.omg.CORBA.Object that) throws BAD_PARAM{
        if(that==null)
            return null;
        else if(that instanceof Current)
            return (Current)that;
        throw new BAD_PARAM();
    }
}
