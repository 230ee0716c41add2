/*
 * Provides a fixed set of interposition style values in the typesafe enum style. The private
 * constructor limits instances to the four static constants, so styles obtained through the
 * constants, from_int or clone can be compared by identity. OTSConfiguration chooses between PROXY
 * and STANDARD.
 */
package com.gallerel.corba.ots;

public final class OTSInterpositionStyle
{
    // Values

    public static final int _STANDARD        = 0;
    public static final OTSInterpositionStyle STANDARD
                                        = new OTSInterpositionStyle(_STANDARD);

    public static final int _PROXY           = 1;
    public static final OTSInterpositionStyle PROXY
                                        = new OTSInterpositionStyle(_PROXY);

    public static final int _OPTIMIZED       = 2;
    public static final OTSInterpositionStyle OPTIMIZED
                                        = new OTSInterpositionStyle(_OPTIMIZED);


    /**
     * This sentinel stands for any integer outside 0 to 2: from_int returns it for such input, and
     * toString shows it as ????.
     */
    public static final OTSInterpositionStyle IT_ENUM_MAX
                                        = new OTSInterpositionStyle(Integer.MAX_VALUE);


    // Accessor

    public int value()
    {
        return ___value;
    }


    // Operations

    private OTSInterpositionStyle(int value)
    {
        ___value = value;
    }

    public Object clone()
    {
        // Returns the shared constant for this value instead of a copy, so a clone is == to the
        // original.
        return from_int(___value);
    }

    public static OTSInterpositionStyle from_int(int value)
    {
        switch(value)
        {
            case 0:
                return STANDARD;
            case 1:
                return PROXY;
            case 2:
                return OPTIMIZED;
        }
        return IT_ENUM_MAX;
    }

    public String toString()
    {
        String ___s = null;

        switch(___value)
        {
            case _STANDARD:
                ___s = new String("[OTSInterpositionStyle:_value=STANDARD]");
                break;
            case _PROXY:
                ___s = new String("[OTSInterpositionStyle:_value=PROXY]");
                break;
            case _OPTIMIZED:
                ___s = new String("[OTSInterpositionStyle:_value=OPTIMIZED]");
                break;
            default:
                ___s = new String("[OTSInterpositionStyle:_value=????]");
        }

        return ___s;
    }


    // Private

    private int ___value;
}
