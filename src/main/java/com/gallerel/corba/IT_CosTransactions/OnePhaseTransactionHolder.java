/*
 * Holds a OnePhaseTransaction reference in a public value field so it can be passed as an out or
 * inout parameter. The Streamable methods hand off to OnePhaseTransactionHelper, so _read replaces
 * value with the narrowed reference taken from the stream.
 */
package com.gallerel.corba.IT_CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for {@link OnePhaseTransaction}.
 */

final public class OnePhaseTransactionHolder implements Streamable{
    public OnePhaseTransaction value;
    public OnePhaseTransactionHolder(){}
    public OnePhaseTransactionHolder(OnePhaseTransaction initial){
        value = initial;
    }
    public TypeCode _type(){
        return OnePhaseTransactionHelper.type();
    }
    public void _read(InputStream _in){
        value = OnePhaseTransactionHelper.read(_in);
    }
    public void _write(OutputStream _out){
        OnePhaseTransactionHelper.write(_out,value);
    }
}
