/*
 * Closed set of listener target ranges. There are three named constants plus IT_ENUM_MAX as a
 * catch-all, and the constructor is private. from_int therefore only ever hands out these four
 * shared instances, which can be compared with ==.
 */
package com.gallerel.corba.IT_Config;

import org.omg.CORBA.portable.IDLEntity;

public class ListenerTargetRange implements IDLEntity
{
    public static final int _OBJECT_ONLY = 0;
    public static final ListenerTargetRange OBJECT_ONLY = new ListenerTargetRange(_OBJECT_ONLY);
    public static final int _ONELEVEL = 1;
    public static final ListenerTargetRange ONELEVEL = new ListenerTargetRange(_ONELEVEL);
    public static final int _SUBTREE = 2;
    public static final ListenerTargetRange SUBTREE = new ListenerTargetRange(_SUBTREE);
    public static final ListenerTargetRange IT_ENUM_MAX = new ListenerTargetRange(0x7fffffff);
    private int ___value;

    private ListenerTargetRange(int value)
    {
        ___value = value;
    }



/**
 * Returns the shared instance for this value rather than a new object.
 */
public Object clone (){return from_int(___value);
}



    public static ListenerTargetRange from_int(int __value)
    {
        switch(__value)
        {
        case _OBJECT_ONLY: 
            return OBJECT_ONLY;

        case _ONELEVEL: 
            return ONELEVEL;

        case _SUBTREE: 
            return SUBTREE;
        }
        // Any other code, such as 5 or -1, maps to IT_ENUM_MAX, whose value() is 2147483647.
        return IT_ENUM_MAX;
    }

    public int value()
    {
        return ___value;
    }
}
