/*
 * Moves Resource references in and out of Any values and streams, and narrows plain object
 * references to Resource. One lazily built type code, cached from id(), is shared by insert,
 * extract and ResourceHolder. extract checks it before reading, and read passes the streamed
 * reference through narrow. That yields null, the local object, or a stub bound to the remote one.
 */
package com.gallerel.corba.IT_CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper for {@link Resource}.
 */

public class ResourceHelper {
    public static ORB _orb() { return ORB.init(); }
    public static void insert(Any a,Resource that){
        a.type(type());
        write(a.create_output_stream(),that);
    }
    public static Resource extract(Any a){
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    /**
     * This field is built on the first call to type() and reused afterwards by insert, extract and
     * ResourceHolder._type().
     */
    private static TypeCode _type;
    public static TypeCode type(){
        if(_type==null)
            _type = _orb().create_interface_tc(id(),"Resource");
        return _type;
    }
    public static String id(){
        return "IDL:iona.com/IT_CosTransactions/Resource:1.0";
    }
    public static Resource read(InputStream _in){
        return narrow(_in.read_Object());
    }
    public static void write(OutputStream _out,Resource obj){
        _out.write_Object(obj);
    }
    /**
     * A reference that is not a local Resource costs an _is_a query, which may go to the remote
     * side; a false answer throws BAD_PARAM rather than returning null.
     */
    public static Resource narrow(org.omg.CORBA.Object that) throws BAD_PARAM{
        if(that==null)
            return null;
        else if(that instanceof Resource)
            return (Resource)that;
        else if(that._is_a(id())){
            _ResourceStub stub = new _ResourceStub();
            ((ObjectImpl)stub)._set_delegate(((ObjectImpl)that)._get_delegate());
            return stub;
        }
        throw new BAD_PARAM();
    }
}
