/*
 * IDL enum for change events, mapped to a class of four shared instances with codes 0 to 3.
 * from_int maps a code back to its instance, and any other code maps to the IT_ENUM_MAX sentinel
 * (Integer.MAX_VALUE).
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.portable.IDLEntity;

public class EventType implements IDLEntity {
    // member variables

    public static final int _OBJECT_ADDED = 0;
    private int ___value;


    public int value() 
    { 
        return ___value; 
    }


    // Constructors

    private EventType(int value) {
        this.___value=value;
    }


    // member methods

    public Object clone() {
        // Returns the shared constant, so for every instance clone() == this.
        return EventType.from_int(___value);
    }


    public static EventType from_int(int value) {
        switch (value) {
            case _OBJECT_ADDED:
                return OBJECT_ADDED;
             case _OBJECT_CHANGED:
                 return OBJECT_CHANGED;
             case _OBJECT_RENAMED:
                 return OBJECT_RENAMED;
             case _OBJECT_REMOVED:
                 return OBJECT_REMOVED;
             default:
                 // Example: from_int(2) returns OBJECT_RENAMED, while from_int(4) returns
                 // IT_ENUM_MAX.
                 return IT_ENUM_MAX;
        }
    }


    // Constants

    public static final EventType 
        OBJECT_ADDED = new EventType(_OBJECT_ADDED);
    /**
     * Compile-time constant, so it can be used as a case label in from_int even though it is
     * declared later.
     */
    public static final int _OBJECT_CHANGED = 1;
    public static final EventType 
        OBJECT_CHANGED = new EventType(_OBJECT_CHANGED);
    public static final int _OBJECT_RENAMED = 2;
    public static final EventType 
        OBJECT_RENAMED = new EventType(_OBJECT_RENAMED);
    public static final int _OBJECT_REMOVED = 3;
    public static final EventType 
        OBJECT_REMOVED = new EventType(_OBJECT_REMOVED);
    public static final EventType 
        IT_ENUM_MAX = new EventType(Integer.MAX_VALUE);


 }
