/*
 * Keeps a Current in a public value field so it can travel as an out or inout argument; _read and
 * _write hand off to CurrentHelper, so both throw MARSHAL and only _type() completes.
 */
package com.gallerel.corba.IT_CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for {@link Current}.
 */

final public class CurrentHolder implements Streamable{
    public Current value;
    public CurrentHolder(){}
    public CurrentHolder(Current initial){
        value = initial;
    }
    public TypeCode _type(){
        return CurrentHelper.type();
    }
    public void _read(InputStream _in){
        value = CurrentHelper.read(_in);
    }
    public void _write(OutputStream _out){
        CurrentHelper.write(_out,value);
    }
}
