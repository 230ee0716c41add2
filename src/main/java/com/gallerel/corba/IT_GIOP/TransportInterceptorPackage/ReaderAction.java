/*
 * Models a two-member enum as one fixed instance per int code, so instances compare by reference;
 * from_int turns a code read from a stream back into that instance.
 */
package com.gallerel.corba.IT_GIOP.TransportInterceptorPackage;

import org.omg.CORBA.portable.IDLEntity;

public class ReaderAction   implements IDLEntity
{
    public final static int _STOP_READING = 0;
    public final static ReaderAction STOP_READING = new ReaderAction(_STOP_READING);
    public final static int _START_READING = 1;
    public final static ReaderAction START_READING = new ReaderAction(_START_READING);
    public final static ReaderAction IT_ENUM_MAX = new ReaderAction(Integer.MAX_VALUE);
    
    public Object
    clone()
    {
	// Returns the existing constant rather than a new copy.
	return from_int(___value);
    }
    
    public static ReaderAction
    from_int(int i) {
	switch(i) {
	case _STOP_READING: return STOP_READING;
	case _START_READING: return START_READING;
	}
	// Any other code, e.g. 7, maps to IT_ENUM_MAX instead of null.
	return IT_ENUM_MAX;
    }
    
    public int
    value()
    {
	return ___value;
    }
    
    private ReaderAction(int value)
    {
	___value = value;
    }
    
    private int ___value;
    
}
