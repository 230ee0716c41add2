/*
 * Moves TwoPhaseTransaction references in and out of Any values and streams, and narrows plain
 * object references to this type. One type code, built lazily from id() and cached, is used both
 * to tag an Any in insert and to check it in extract. read narrows each streamed reference,
 * turning it into the local object or a new stub that shares its delegate.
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
 * Helper for {@link TwoPhaseTransaction}.
 */

public class TwoPhaseTransactionHelper {
    public static ORB _orb() { return ORB.init(); }
    public static void insert(Any a,TwoPhaseTransaction that){
        a.type(type());
        write(a.create_output_stream(),that);
    }
    /**
     * For example, an Any tagged with ResourceHelper.type() has a different repository id, so
     * equal() fails and BAD_TYPECODE is thrown before any stream is opened.
     */
    public static TwoPhaseTransaction extract(Any a){
        if(!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    private static TypeCode _type;
    public static TypeCode type(){
        if(_type==null)
            _type = _orb().create_interface_tc(id(),"TwoPhaseTransaction");
        return _type;
    }
    public static String id(){
        return "IDL:iona.com/IT_CosTransactions/TwoPhaseTransaction:1.0";
    }
    public static TwoPhaseTransaction read(InputStream _in){
        return narrow(_in.read_Object());
    }
    public static void write(OutputStream _out,TwoPhaseTransaction obj){
        _out.write_Object(obj);
    }
    /**
     * The local instanceof test runs before _is_a, so an implementation in the same process is
     * returned as is, with no remote type query.
     */
    public static TwoPhaseTransaction narrow(org.omg.CORBA.Object that) throws BAD_PARAM{
        if(that==null)
            return null;
        else if(that instanceof TwoPhaseTransaction)
            return (TwoPhaseTransaction)that;
        else if(that._is_a(id())){
            _TwoPhaseTransactionStub stub = new _TwoPhaseTransactionStub();
            ((ObjectImpl)stub)._set_delegate(((ObjectImpl)that)._get_delegate());
            return stub;
        }
        throw new BAD_PARAM();
    }
}
