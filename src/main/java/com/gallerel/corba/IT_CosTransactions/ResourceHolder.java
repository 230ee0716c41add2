/*
 * Carries a Resource reference in a public value field for out and inout parameters. _type, _read
 * and _write all delegate to ResourceHelper, so streamed values are narrowed on the way in.
 */
package com.gallerel.corba.IT_CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for {@link Resource}.
 */

final public class ResourceHolder implements Streamable{
    public Resource value;
    public ResourceHolder(){}
    public ResourceHolder(Resource initial){
        value = initial;
    }
    public TypeCode _type(){
        return ResourceHelper.type();
    }
    public void _read(InputStream _in){
        value = ResourceHelper.read(_in);
    }
    public void _write(OutputStream _out){
        ResourceHelper.write(_out,value);
    }
}
