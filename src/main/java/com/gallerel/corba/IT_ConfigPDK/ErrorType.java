/*
 * Models an IDL enumeration as a class with one shared instance per code, pairing each int
 * constant with its ErrorType, and from_int maps a code back to that instance so callers can
 * compare with ==. Codes 0 to 5 are the named members; any other code resolves to IT_ENUM_MAX,
 * which holds Integer.MAX_VALUE.
 */
package com.gallerel.corba.IT_ConfigPDK;

public class ErrorType
implements org.omg.CORBA.portable.IDLEntity
{

    public static final int _INVALID_NAME = 0;
    public static final ErrorType INVALID_NAME = new ErrorType(_INVALID_NAME);
    public static final int _INVALID_CONFIG_OBJECT = 1;
    public static final ErrorType INVALID_CONFIG_OBJECT = new ErrorType(_INVALID_CONFIG_OBJECT);
    public static final int _NAME_ALREADY_BOUND = 2;
    public static final ErrorType NAME_ALREADY_BOUND = new ErrorType(_NAME_ALREADY_BOUND);
    public static final int _NAME_NOT_FOUND = 3;
    public static final ErrorType NAME_NOT_FOUND = new ErrorType(_NAME_NOT_FOUND);
    public static final int _CONTEXT_NOT_EMPTY = 4;
    public static final ErrorType CONTEXT_NOT_EMPTY = new ErrorType(_CONTEXT_NOT_EMPTY);
    public static final int _NOT_CONTEXT = 5;
    public static final ErrorType NOT_CONTEXT = new ErrorType(_NOT_CONTEXT);
    public static final ErrorType IT_ENUM_MAX = new ErrorType(Integer.MAX_VALUE);

    public Object clone()
    {
        // Returns the shared instance, not a copy, so a clone is == to the original; a clone of
        // NOT_CONTEXT is from_int(5), the same object.
        return from_int(___value);
    }

    public static ErrorType from_int(int _v)
    {
        switch(_v)
        {
        case 0:
            return INVALID_NAME;

        case 1:
            return INVALID_CONFIG_OBJECT;

        case 2:
            return NAME_ALREADY_BOUND;

        case 3:
            return NAME_NOT_FOUND;

        case 4:
            return CONTEXT_NOT_EMPTY;

        case 5:
            return NOT_CONTEXT;
        }
        // Reached for any unlisted code, for example -1 or 6, so from_int never returns null.
        return IT_ENUM_MAX;
    }

    public int value()
    {
        return ___value;
    }

    private ErrorType(int value)
    {
        ___value = value;
    }

    private int ___value;
}
