/*
 * Wraps a TwoPhaseTransaction reference in a public value field so it can serve as an out or inout
 * argument, with streaming handed to TwoPhaseTransactionHelper.
 */
package com.gallerel.corba.IT_CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for {@link TwoPhaseTransaction}.
 */

final public class TwoPhaseTransactionHolder implements Streamable{
    public TwoPhaseTransaction value;
    public TwoPhaseTransactionHolder(){}
    public TwoPhaseTransactionHolder(TwoPhaseTransaction initial){
        value = initial;
    }
    public TypeCode _type(){
        return TwoPhaseTransactionHelper.type();
    }
    /**
     * _read overwrites any earlier value, and a nil reference on the stream leaves value null,
     * because narrow returns null for it.
     */
    public void _read(InputStream _in){
        value = TwoPhaseTransactionHelper.read(_in);
    }
    public void _write(OutputStream _out){
        TwoPhaseTransactionHelper.write(_out,value);
    }
}
