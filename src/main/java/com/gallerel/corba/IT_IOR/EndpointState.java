/*
 * Models endpoint state as a closed set of shared instances, each holding an int code from 0 to 3,
 * so states are compared by reference and looked up from codes through from_int.
 */
package com.gallerel.corba.IT_IOR;

public class EndpointState
    implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;

    public static final int _holding = 0;
    public static final EndpointState holding = new EndpointState(_holding);
    public static final int _active = 1;
    public static final EndpointState active = new EndpointState(_active);
    public static final int _discarding = 2;
    public static final EndpointState discarding = new EndpointState(_discarding);
    public static final int _inactive = 3;
    public static final EndpointState inactive = new EndpointState(_inactive);
        /**
         * Sentinel with code Integer.MAX_VALUE, returned for any unknown code, e.g. from_int(4) or
         * from_int(-1).
         */
        public static final EndpointState IT_ENUM_MAX = new EndpointState(
                                                                          Integer.MAX_VALUE);

    public int value()
    {
        return __value;
    }

    public static EndpointState from_int(int value)
    {
        switch (value) {
        case _holding:
                return holding;
        case _active:
                return active;
        case _discarding:
                return discarding;
        case _inactive:
                return inactive;
        default:
                return IT_ENUM_MAX;
        }
    }

    private EndpointState(int value)
    {
        __value = value;
    }

    /**
     * Returns the shared instance for this code, not a copy, so active.clone() == active holds.
     */
    public Object clone()
    {
        return EndpointState.from_int(__value);
    }
}
