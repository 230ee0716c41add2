/*
 * Models the IDL enumeration of selection policies as a class with one shared instance per value,
 * plus a catch-all IT_ENUM_MAX. from_int maps an int back to its shared instance, so instances
 * obtained through it can be compared with ==.
 */
package com.gallerel.corba.IT_LoadBalancing;

import org.omg.CORBA.portable.IDLEntity;

public class SelectionMethod implements IDLEntity
{
    private        int ___value;
    public  final static int _ROUND_ROBIN_METHOD = 0;
    public  final static SelectionMethod ROUND_ROBIN_METHOD = new SelectionMethod(_ROUND_ROBIN_METHOD);
    public  final static int _RANDOM_METHOD = 1;
    public  final static SelectionMethod RANDOM_METHOD = new SelectionMethod(_RANDOM_METHOD);
    public  final static int _ACTIVE_METHOD = 2;
    public  final static SelectionMethod ACTIVE_METHOD = new SelectionMethod(_ACTIVE_METHOD);
    /**
     * Returned by from_int for any unknown int: for example, from_int(7) yields this instance,
     * whose value() is Integer.MAX_VALUE, instead of throwing.
     */
    public  final static SelectionMethod IT_ENUM_MAX = new SelectionMethod(Integer.MAX_VALUE);

    private SelectionMethod (int value)
    {
        ___value = value;
    }

    public int value ()
    {
        return ___value;
    }

    public java.lang.Object clone ()
    {
        // Returns the shared instance instead of a copy, which keeps one object per value.
        return from_int (___value);
    }

    public static SelectionMethod from_int (int value)
    {
        switch (value)
        {
            case _ROUND_ROBIN_METHOD: return ROUND_ROBIN_METHOD;
            case _RANDOM_METHOD: return RANDOM_METHOD;
            case _ACTIVE_METHOD: return ACTIVE_METHOD;
            default: return IT_ENUM_MAX;
        } // switch
    }
}
