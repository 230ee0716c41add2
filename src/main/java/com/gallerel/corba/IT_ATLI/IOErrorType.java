/*
 * Defines a fixed set of I/O error codes as shared singleton objects, with each code held as an
 * int constant and as a matching instance. The private constructor stops callers outside this
 * class from making new instances. from_int maps a wire integer back to the shared instance, and
 * clone goes through from_int as well. So code that holds a value from from_int or clone can
 * compare it with == against the constants. Any integer outside the known codes collapses to the
 * IT_ENUM_MAX sentinel. The helper and holder classes use value() and from_int to send and receive
 * these codes as an unsigned long.
 */
package com.gallerel.corba.IT_ATLI;

/**
 * This error code represents one of the common I/O errors.
 */
public class IOErrorType implements org.omg.CORBA.portable.IDLEntity {
    /**
     * Each code comes as a pair: an int usable in switch statements and an instance built from
     * that int. The ints run from 0 to 20 with no gaps, and from_int and the helper's enum
     * TypeCode name list both rely on that order.
     */
    public static final int _ADDR_BAD = 0;
    public static final IOErrorType ADDR_BAD = new IOErrorType(_ADDR_BAD);
    public static final int _ADDR_CLASH = 1;
    public static final IOErrorType ADDR_CLASH = new IOErrorType(_ADDR_CLASH);
    public static final int _CONN_RESET = 2;
    public static final IOErrorType CONN_RESET = new IOErrorType(_CONN_RESET);
    public static final int _CONN_ABORT = 3;
    public static final IOErrorType CONN_ABORT = new IOErrorType(_CONN_ABORT);
    public static final int _CONN_REFUSED = 4;
    public static final IOErrorType CONN_REFUSED = new IOErrorType(_CONN_REFUSED);
    public static final int _CONN_ALREADY = 5;
    public static final IOErrorType CONN_ALREADY = new IOErrorType(_CONN_ALREADY);
    public static final int _CONN_TIMED_OUT = 6;
    public static final IOErrorType CONN_TIMED_OUT = new IOErrorType(_CONN_TIMED_OUT);
    public static final int _NETW_DOWN = 7;
    public static final IOErrorType NETW_DOWN = new IOErrorType(_NETW_DOWN);
    public static final int _NETW_UNREACHABLE = 8;
    public static final IOErrorType NETW_UNREACHABLE = new IOErrorType(_NETW_UNREACHABLE);
    public static final int _HOST_DOWN = 9;
    public static final IOErrorType HOST_DOWN = new IOErrorType(_HOST_DOWN);
    public static final int _HOST_UNREACHABLE = 10;
    public static final IOErrorType HOST_UNREACHABLE = new IOErrorType(_HOST_UNREACHABLE);
    public static final int _DATA_INTEGRITY = 11;
    public static final IOErrorType DATA_INTEGRITY = new IOErrorType(_DATA_INTEGRITY);
    public static final int _HANDSHAKE_FAIL = 12;
    public static final IOErrorType HANDSHAKE_FAIL = new IOErrorType(_HANDSHAKE_FAIL);
    public static final int _TLS_INIT_ERROR = 13;
    public static final IOErrorType TLS_INIT_ERROR = new IOErrorType(_TLS_INIT_ERROR);
    public static final int _BAD_OPTIONS = 14;
    public static final IOErrorType BAD_OPTIONS = new IOErrorType(_BAD_OPTIONS);
    public static final int _IN_PROGRESS = 15;
    public static final IOErrorType IN_PROGRESS = new IOErrorType(_IN_PROGRESS);
    public static final int _NO_RESOURCES = 16;
    public static final IOErrorType NO_RESOURCES = new IOErrorType(_NO_RESOURCES);
    public static final int _NO_MORE_READS = 17;
    public static final IOErrorType NO_MORE_READS = new IOErrorType(_NO_MORE_READS);
    public static final int _NO_MORE_WRITES = 18;
    public static final IOErrorType NO_MORE_WRITES = new IOErrorType(_NO_MORE_WRITES);
    public static final int _INVALID_STATE = 19;
    public static final IOErrorType INVALID_STATE = new IOErrorType(_INVALID_STATE);
    public static final int _UNKNOWN_ERROR = 20;
    public static final IOErrorType UNKNOWN_ERROR = new IOErrorType(_UNKNOWN_ERROR);
    /**
     * This sentinel is not a real code; from_int returns it for any integer it does not recognise,
     * and its value is the largest positive int.
     */
    public static final IOErrorType IT_ENUM_MAX = new IOErrorType(0x7fffffff);

    /**
     * Holds the int code given to the constructor and is never reassigned afterwards.
     */
    private int ___value;

    /**
     * Private, so code outside this class cannot create a value that would fail an identity
     * comparison against the constants.
     */
    private IOErrorType(int __arg) {
        ___value = __arg;
    }

    /**
     * Returns the shared instance for this code instead of a copy. For example, cloning CONN_RESET
     * (2) yields CONN_RESET itself, and cloning IT_ENUM_MAX hits the default branch and yields
     * IT_ENUM_MAX again.
     */
    public java.lang.Object clone() {
        return from_int(___value);
    }

    /**
     * Maps an integer to its shared instance. For example, 11 gives DATA_INTEGRITY, while 21, -1
     * or 0x7fffffff fall to the default and give IT_ENUM_MAX. No exception is thrown for unknown
     * input.
     */
    public static IOErrorType from_int(int value) {
        switch (value) {
            case _ADDR_BAD: return ADDR_BAD;
            case _ADDR_CLASH: return ADDR_CLASH;
            case _CONN_RESET: return CONN_RESET;
            case _CONN_ABORT: return CONN_ABORT;
            case _CONN_REFUSED: return CONN_REFUSED;
            case _CONN_ALREADY: return CONN_ALREADY;
            case _CONN_TIMED_OUT: return CONN_TIMED_OUT;
            case _NETW_DOWN: return NETW_DOWN;
            case _NETW_UNREACHABLE: return NETW_UNREACHABLE;
            case _HOST_DOWN: return HOST_DOWN;
            case _HOST_UNREACHABLE: return HOST_UNREACHABLE;
            case _DATA_INTEGRITY: return DATA_INTEGRITY;
            case _HANDSHAKE_FAIL: return HANDSHAKE_FAIL;
            case _TLS_INIT_ERROR: return TLS_INIT_ERROR;
            case _BAD_OPTIONS: return BAD_OPTIONS;
            case _IN_PROGRESS: return IN_PROGRESS;
            case _NO_RESOURCES: return NO_RESOURCES;
            case _NO_MORE_READS: return NO_MORE_READS;
            case _NO_MORE_WRITES: return NO_MORE_WRITES;
            case _INVALID_STATE: return INVALID_STATE;
            case _UNKNOWN_ERROR: return UNKNOWN_ERROR;
            default: return IT_ENUM_MAX;
        }
    }

    /**
     * Returns the raw code that the helper writes to the wire.
     */
    public int value() {
        return ___value;
    }
}
