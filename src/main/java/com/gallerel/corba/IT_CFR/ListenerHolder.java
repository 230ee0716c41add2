/*
 * Mutable box for a Listener reference, used for out and inout CORBA arguments. Streaming is
 * delegated to ListenerHelper, so _read narrows the reference it reads.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ListenerHolder implements Streamable {
    public Listener value;


    public ListenerHolder(){
    }


    public ListenerHolder(Listener initial) 
    {
        value=initial;
    }


    public void _read(InputStream inStream) 
    {
        // A nil reference read from the stream leaves value null.
        value=ListenerHelper.read(inStream);
    }


    public void _write(OutputStream outStream)
    {
        ListenerHelper.write(outStream, value);
    }


    public TypeCode _type() {
        return ListenerHelper.type();
    }
}
