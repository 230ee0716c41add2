package com.gallerel.corba.IT_PortableServer;

/**
 * A policy controlling the behaviour of server processes that exit while
 * there are active objects registered with them.  This policy is
 * *not* part of the POA specification.
 */

public class ObjectDeactivationPolicyValue 
    implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Ordinals must match the member order in the helper's enum TypeCode: DISCARD=0, DELIVER=1,
     * HOLD=2.
     */
    public static final int _DISCARD = 0;
    public static final ObjectDeactivationPolicyValue DISCARD= new ObjectDeactivationPolicyValue (_DISCARD);
    public static final int _DELIVER = 1;
    public static final ObjectDeactivationPolicyValue DELIVER= new ObjectDeactivationPolicyValue (_DELIVER);
    public static final int _HOLD = 2;
    public static final ObjectDeactivationPolicyValue HOLD= new ObjectDeactivationPolicyValue (_HOLD);
    /**
     * Sentinel for out-of-range ordinals, 0x7FFFFFFF; from_int returns it instead of throwing.
     */
    public static final ObjectDeactivationPolicyValue IT_ENUM_MAX = new ObjectDeactivationPolicyValue (0x7FFFFFFF);

    public int value ()
    {
        return ___value;
    }

    private ObjectDeactivationPolicyValue (int value)
    {
        ___value = value;
    }

    /**
     * Returns the shared singleton instead of a copy, so == comparisons keep working.
     */
    public java.lang.Object clone ()
    {
        return from_int (___value);
    }

    public static ObjectDeactivationPolicyValue from_int (int value)
    {

        // Any value other than 0, 1 or 2, such as 3 or -1, maps to IT_ENUM_MAX.
        switch (value)
        {
            case _DISCARD: return DISCARD;
            case _DELIVER: return DELIVER;
            case _HOLD: return HOLD;
            default: return IT_ENUM_MAX;
        }
    }

    private int ___value;
}
