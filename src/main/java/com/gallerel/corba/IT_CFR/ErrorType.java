/*
 * IDL enum mapped to a class: each member is a single shared instance holding an int code from 0
 * to 5, and from_int maps a code back to that instance, so values can be compared by reference.
 * Codes with no member map to the IT_ENUM_MAX sentinel, whose value is Integer.MAX_VALUE. The
 * constructor is private, so the static constants are the only instances.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.portable.IDLEntity;

public class ErrorType implements IDLEntity {
    // member variables

    public static final int _INVALID_NAME = 0;
    /**
     * Set once in the private constructor and never changed.
     */
    private int ___value;


    public int value() 
    { 
        return ___value; 
    }


    // Constructors

    private ErrorType(int value) {
        this.___value=value;
    }


    // member methods

    public Object clone() {
        // Returns the shared constant instead of a new object, so for every instance, IT_ENUM_MAX
        // included, clone() == this.
        return ErrorType.from_int(___value);
    }


    public static ErrorType from_int(int value) {
        switch (value) {
            case _INVALID_NAME:
                return INVALID_NAME;
             case _INVALID_CONFIG_OBJECT:
                 return INVALID_CONFIG_OBJECT;
             case _NAME_ALREADY_BOUND:
                 return NAME_ALREADY_BOUND;
             case _NAME_NOT_FOUND:
                 return NAME_NOT_FOUND;
             case _NAMESPACE_NOT_EMPTY:
                 return NAMESPACE_NOT_EMPTY;
             case _NOT_NAMESPACE:
                 return NOT_NAMESPACE;
             // Example: from_int(3) returns NAME_NOT_FOUND, while from_int(6) or from_int(-1)
             // reach this branch and return IT_ENUM_MAX instead of throwing.
             default:
                 return IT_ENUM_MAX;
        }
    }


    // Constants

    public static final ErrorType 
        INVALID_NAME = new ErrorType(_INVALID_NAME);
    /**
     * The int codes are compile-time constants, so the switch in from_int can use them even though
     * they are declared after it.
     */
    public static final int _INVALID_CONFIG_OBJECT = 1;
    public static final ErrorType 
        INVALID_CONFIG_OBJECT = new ErrorType(_INVALID_CONFIG_OBJECT);
    public static final int _NAME_ALREADY_BOUND = 2;
    public static final ErrorType 
        NAME_ALREADY_BOUND = new ErrorType(_NAME_ALREADY_BOUND);
    public static final int _NAME_NOT_FOUND = 3;
    public static final ErrorType 
        NAME_NOT_FOUND = new ErrorType(_NAME_NOT_FOUND);
    public static final int _NAMESPACE_NOT_EMPTY = 4;
    public static final ErrorType 
        NAMESPACE_NOT_EMPTY = new ErrorType(_NAMESPACE_NOT_EMPTY);
    public static final int _NOT_NAMESPACE = 5;
    public static final ErrorType 
        NOT_NAMESPACE = new ErrorType(_NOT_NAMESPACE);
    /**
     * Sentinel for codes outside 0..5; Integer.MAX_VALUE matches no case label, so from_int maps
     * it back to IT_ENUM_MAX.
     */
    public static final ErrorType 
        IT_ENUM_MAX = new ErrorType(Integer.MAX_VALUE);


 }
