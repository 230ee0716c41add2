/*
 * Models a two-member enum as one fixed instance per int code, so instances compare by reference;
 * from_int turns a code read from a stream back into that instance.
 */
package com.gallerel.corba.IT_GIOP.TransportInterceptorPackage;

import org.omg.CORBA.portable.IDLEntity;

public class CloseAction   implements IDLEntity
{
    public final static int _GRACEFUL_CLOSE = 0;
    public final static CloseAction GRACEFUL_CLOSE = new CloseAction(_GRACEFUL_CLOSE);
    public final static int _ABORTIVE_CLOSE = 1;
    public final static CloseAction ABORTIVE_CLOSE = new CloseAction(_ABORTIVE_CLOSE);
    public final static CloseAction IT_ENUM_MAX = new CloseAction(Integer.MAX_VALUE);
    
    public Object
    clone()
    {
	// Returns the existing constant rather than a new copy.
	return from_int(___value);
    }
    
    public static CloseAction
    from_int(int i) {
	switch(i) {
	case _GRACEFUL_CLOSE: return GRACEFUL_CLOSE;
	case _ABORTIVE_CLOSE: return ABORTIVE_CLOSE;
	}
	// Any other code, e.g. 7, maps to IT_ENUM_MAX instead of null.
	return IT_ENUM_MAX;
    }
    
    public int
    value()
    {
	return ___value;
    }
    
    private CloseAction(int value)
    {
	___value = value;
    }
    
    private int ___value;
    
}
