/*
 * Mutable box for an EventType, used for out and inout CORBA arguments. Reading and writing go
 * through EventTypeHelper, so the wire format is the same unsigned long.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EventTypeHolder implements Streamable {
    public EventType value;


    public EventTypeHolder(){
    }


    public EventTypeHolder(EventType initial) 
    {
        value=initial;
    }


    public void _read(InputStream inStream) 
    {
        // Replaces value with the decoded constant; unknown codes yield IT_ENUM_MAX.
        value=EventTypeHelper.read(inStream);
    }


    public void _write(OutputStream outStream)
    {
        EventTypeHelper.write(outStream, value);
    }


    public TypeCode _type() {
        return EventTypeHelper.type();
    }
}
