/*
 * Models the close state as shared singleton instances keyed by int, so identity comparison works;
 * from_int maps an int back to its instance.
 */
package com.gallerel.corba.IT_GIOP.InMessageInterceptorPackage;

import org.omg.CORBA.portable.IDLEntity;

public class CloseState
    implements IDLEntity
{
    private int ___value;
    public static final int _CLOSED_EOF = 0;
    public final static CloseState CLOSED_EOF = new CloseState(_CLOSED_EOF);

    public static final int _CLOSED_IO_ERROR = 1;
    public final static CloseState CLOSED_IO_ERROR = new CloseState(_CLOSED_IO_ERROR);

    public final static CloseState IT_ENUM_MAX = new CloseState(Integer.MAX_VALUE);

    public Object clone() 
    {
	// Yields this same instance, not a new one.
	return CloseState.from_int(___value);
    }

    private CloseState(int value)
    {
	___value = value;
    }

    public int value()
    {
	return ___value;
    }

    public static CloseState from_int(int value)
    {
	switch (value)
	    {
    	    case (_CLOSED_EOF):
    	         return CLOSED_EOF;
    	    case (_CLOSED_IO_ERROR):
    	         return CLOSED_IO_ERROR;

	// Unknown ints, e.g. 7, map to IT_ENUM_MAX, whose value() is Integer.MAX_VALUE.
	default : 
	    return IT_ENUM_MAX;
	    }
    }
}
