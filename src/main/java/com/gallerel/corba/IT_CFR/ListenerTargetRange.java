/*
 * Enumerated type with three fixed values, each a shared singleton pairing a name with its integer
 * code. from_int maps a code back to its singleton, so values read from a stream can be compared
 * with ==.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.portable.IDLEntity;

public class ListenerTargetRange implements IDLEntity
{
    //
    // The numeric values which represent each enum
    // value.
    //
    public static final int _OBJECT_ONLY = 0;
    public static final int _ONELEVEL = 1;
    public static final int _SUBTREE = 2;

    //
    // The actual enumerated type
    //
    public static final ListenerTargetRange OBJECT_ONLY
        = new ListenerTargetRange(_OBJECT_ONLY);
    public static final ListenerTargetRange ONELEVEL
        = new ListenerTargetRange(_ONELEVEL);
    public static final ListenerTargetRange SUBTREE
        = new ListenerTargetRange(_SUBTREE);

    //
    // A special member representing "one past the end"
    // 
    public static final ListenerTargetRange IT_ENUM_MAX
        = new ListenerTargetRange(Integer.MAX_VALUE);

    private int ___value;
    private ListenerTargetRange(int value) {
        ___value = value;
    }

    public int value()
    {
        return ___value;
    }

    /**
     * Any code outside 0..2, for example 7 or -1, yields IT_ENUM_MAX, whose value() is
     * Integer.MAX_VALUE.
     */
    public static ListenerTargetRange from_int(int value)
    {
        switch(value) {
        case _OBJECT_ONLY:
            return OBJECT_ONLY;
        case _ONELEVEL:
            return ONELEVEL;
        case _SUBTREE:
            return SUBTREE;
        default:
            return IT_ENUM_MAX;
        }
    }

    /**
     * Returns the existing singleton rather than a new instance, so a clone is == to its source.
     */
    public Object clone()
    {
        return from_int(___value);
    }
}
