/*
 * Models six locate-request outcomes as shared singleton objects, each paired with an int code
 * from 0 to 5. from_int turns a code back into its instance and clone returns that same instance,
 * so statuses can be compared with ==. ServerLocateRequestStatusHelper reads and writes these
 * codes on CORBA streams.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.portable.IDLEntity;

public class ServerLocateRequestStatus
    implements IDLEntity {
    /**
     * Code for this instance, set once by the constructor and written on the wire as an unsigned
     * long by the helper.
     */
    private        int __value;

    public static final int _LOCATE_IN_PROGRESS = 0;
    public static final ServerLocateRequestStatus LOCATE_IN_PROGRESS = new ServerLocateRequestStatus(_LOCATE_IN_PROGRESS);
    public static final int _LOCATE_UNKNOWN_OBJECT = 1;
    public static final ServerLocateRequestStatus LOCATE_UNKNOWN_OBJECT = new ServerLocateRequestStatus(_LOCATE_UNKNOWN_OBJECT);
    public static final int _LOCATE_OBJECT_HERE = 2;
    public static final ServerLocateRequestStatus LOCATE_OBJECT_HERE = new ServerLocateRequestStatus(_LOCATE_OBJECT_HERE);
    public static final int _LOCATE_OBJECT_FORWARD = 3;
    public static final ServerLocateRequestStatus LOCATE_OBJECT_FORWARD = new ServerLocateRequestStatus(_LOCATE_OBJECT_FORWARD);
    public static final int _LOCATE_OBJECT_FORWARD_PERM = 4;
    public static final ServerLocateRequestStatus LOCATE_OBJECT_FORWARD_PERM = new ServerLocateRequestStatus(_LOCATE_OBJECT_FORWARD_PERM);
    public static final int _LOCATE_SYSTEM_EXCEPTION = 5;
    public static final ServerLocateRequestStatus LOCATE_SYSTEM_EXCEPTION = new ServerLocateRequestStatus(_LOCATE_SYSTEM_EXCEPTION);

    /**
     * Sentinel for codes outside 0 to 5: from_int(6) and from_int(-1) both return it, and its own
     * value() is Integer.MAX_VALUE.
     */
    public static final ServerLocateRequestStatus IT_ENUM_MAX = new ServerLocateRequestStatus(Integer.MAX_VALUE);

    /**
     * Private, so the constants above are the only instances, which is what makes identity
     * comparison valid.
     */
    private ServerLocateRequestStatus(int value) {
        this.__value = value;
    }

    /**
     * Returns the shared constant with the same code rather than a copy, so clone() == original
     * holds for all seven constants, including IT_ENUM_MAX.
     */
    public Object clone() {
        return from_int(__value);
    }

    /**
     * Case labels must match the int constants above; a code without a case here falls to the
     * default and becomes IT_ENUM_MAX.
     */
    public static ServerLocateRequestStatus from_int(int value) {
        switch(value) {
            case _LOCATE_IN_PROGRESS:
                return LOCATE_IN_PROGRESS;
            case _LOCATE_UNKNOWN_OBJECT:
                return LOCATE_UNKNOWN_OBJECT;
            case _LOCATE_OBJECT_HERE:
                return LOCATE_OBJECT_HERE;
            case _LOCATE_OBJECT_FORWARD:
                return LOCATE_OBJECT_FORWARD;
            case _LOCATE_OBJECT_FORWARD_PERM:
                return LOCATE_OBJECT_FORWARD_PERM;
            case _LOCATE_SYSTEM_EXCEPTION:
                return LOCATE_SYSTEM_EXCEPTION;

            default:
                return IT_ENUM_MAX;
        }
    }

    public int value() {
        return __value;
    }
}
