/*
 * Mutable box for a ListenerRegistration reference, used for out and inout CORBA arguments.
 * Streaming is delegated to ListenerRegistrationHelper, so _read narrows what it reads and _write
 * sends a plain object reference.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ListenerRegistrationHolder implements Streamable {
    public ListenerRegistration value;


    public ListenerRegistrationHolder(){
    }


    public ListenerRegistrationHolder(ListenerRegistration initial) 
    {
        value=initial;
    }


    public void _read(InputStream inStream) 
    {
        // A nil reference on the stream leaves value null.
        value=ListenerRegistrationHelper.read(inStream);
    }


    public void _write(OutputStream outStream)
    {
        // A null value is passed on to write_Object unchanged.
        ListenerRegistrationHelper.write(outStream, value);
    }


    public TypeCode _type() {
        return ListenerRegistrationHelper.type();
    }
}
