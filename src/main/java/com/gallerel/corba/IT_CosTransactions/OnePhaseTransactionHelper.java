/*
 * Moves OnePhaseTransaction references in and out of Any values and streams, and narrows plain
 * object references to this type. insert and extract share one type code, which is built lazily
 * from id() and cached. extract checks that type code before reading. read goes through narrow, so
 * a streamed reference comes back as the local object or as a new stub.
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
 * Helper for {@link OnePhaseTransaction}.
 */

public class OnePhaseTransactionHelper {
    /**
     * The no-argument ORB.init() returns the process-wide singleton ORB, which is enough to build
     * type codes without starting a full ORB.
     */
    public static ORB _orb() { return ORB.init(); }
    public static void insert(Any a,OnePhaseTransaction that){
        a.type(type());
        write(a.create_output_stream(),that);
    }
    public static OnePhaseTransaction extract(Any a){
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    private static TypeCode _type;
    public static TypeCode type(){
        if(_type==null)
            _type = _orb().create_interface_tc(id(),"OnePhaseTransaction");
        return _type;
    }
    public static String id(){
        return "IDL:iona.com/IT_CosTransactions/OnePhaseTransaction:1.0";
    }
    public static OnePhaseTransaction read(InputStream _in){
        return narrow(_in.read_Object());
    }
    public static void write(OutputStream _out,OnePhaseTransaction obj){
        _out.write_Object(obj);
    }
    public static OnePhaseTransaction narrow(org.omg.CORBA.Object that) throws BAD_PARAM{
        if(that==null)
            return null;
        else if(that instanceof OnePhaseTransaction)
            return (OnePhaseTransaction)that;
        else if(that._is_a(id())){
            // The stub takes over the incoming reference's delegate, so it reaches the same target
            // object without a new lookup.
            _OnePhaseTransactionStub stub = new _OnePhaseTransactionStub();
            ((ObjectImpl)stub)._set_delegate(((ObjectImpl)that)._get_delegate());
            return stub;
        }
        throw new BAD_PARAM();
    }
}
