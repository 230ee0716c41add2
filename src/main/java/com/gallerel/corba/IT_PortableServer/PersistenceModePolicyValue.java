package com.gallerel.corba.IT_PortableServer;

/**
 * This policies extends the POA persistence policy by making the
 * distinction between Direct Persistence and Indirect Peristence.
 * ie: emulation of persistence by the usage of servant locators.
 * Where Indirect persistence is implemented by a servant locator.
 */

public class PersistenceModePolicyValue 
    implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Ordinals must match the member order in the helper's TypeCode: DIRECT_PERSISTENCE=0,
     * INDIRECT_PERSISTENCE=1.
     */
    public static final int _DIRECT_PERSISTENCE = 0;
    public static final PersistenceModePolicyValue DIRECT_PERSISTENCE= new PersistenceModePolicyValue (_DIRECT_PERSISTENCE);
    public static final int _INDIRECT_PERSISTENCE = 1;
    public static final PersistenceModePolicyValue INDIRECT_PERSISTENCE= new PersistenceModePolicyValue (_INDIRECT_PERSISTENCE);
    /**
     * Sentinel for any other ordinal, 0x7FFFFFFF; it is not a member of the enum TypeCode.
     */
    public static final PersistenceModePolicyValue IT_ENUM_MAX = new PersistenceModePolicyValue (0x7FFFFFFF);

    public int value ()
    {
        return ___value;
    }

    private PersistenceModePolicyValue (int value)
    {
        ___value = value;
    }

    public java.lang.Object clone ()
    {
        // Returns the shared singleton instead of a new object, so identity comparison stays
        // valid.
        return from_int (___value);
    }

    public static PersistenceModePolicyValue from_int (int value)
    {
        // Anything other than 0 or 1, such as 2, maps to IT_ENUM_MAX.
        switch (value)
        {
            case _DIRECT_PERSISTENCE: return DIRECT_PERSISTENCE;
            case _INDIRECT_PERSISTENCE: return INDIRECT_PERSISTENCE;
            default: return IT_ENUM_MAX;
        }
    }

    private int ___value;
}
