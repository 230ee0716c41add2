/*
 * Represents six server request outcomes as shared instances, each tied to an int code from 0 to
 * 5. from_int maps a code back to its instance and clone returns that same instance, so statuses
 * compare correctly with ==. Codes outside the range collapse to the IT_ENUM_MAX sentinel, and
 * ServerRequestStatusHelper carries the code on the wire.
 */
package com.gallerel.corba.IT_Binding;

import org.omg.CORBA.portable.IDLEntity;

/**
 * this is used as a status indicator for server request execution
 */
public class ServerRequestStatus implements IDLEntity {
    /**
     * Fixed by the constructor; ServerRequestStatusHelper writes it as an unsigned long.
     */
    private        int __value;

    public static final int _REQUEST_IN_PROGRESS = 0;
    public static final ServerRequestStatus REQUEST_IN_PROGRESS = new ServerRequestStatus(_REQUEST_IN_PROGRESS);
    public static final int _REQUEST_NO_EXCEPTION = 1;
    public static final ServerRequestStatus REQUEST_NO_EXCEPTION = new ServerRequestStatus(_REQUEST_NO_EXCEPTION);
    public static final int _REQUEST_USER_EXCEPTION = 2;
    public static final ServerRequestStatus REQUEST_USER_EXCEPTION = new ServerRequestStatus(_REQUEST_USER_EXCEPTION);
    public static final int _REQUEST_SYSTEM_EXCEPTION = 3;
    public static final ServerRequestStatus REQUEST_SYSTEM_EXCEPTION = new ServerRequestStatus(_REQUEST_SYSTEM_EXCEPTION);
    public static final int _REQUEST_LOCATION_FORWARD = 4;
    public static final ServerRequestStatus REQUEST_LOCATION_FORWARD = new ServerRequestStatus(_REQUEST_LOCATION_FORWARD);
    public static final int _REQUEST_LOCATION_FORWARD_PERM = 5;
    public static final ServerRequestStatus REQUEST_LOCATION_FORWARD_PERM = new ServerRequestStatus(_REQUEST_LOCATION_FORWARD_PERM);

    /**
     * Sentinel for unrecognised codes: from_int(9) returns it, and its value() of
     * Integer.MAX_VALUE maps back to the same sentinel.
     */
    public static final ServerRequestStatus IT_ENUM_MAX = new ServerRequestStatus(Integer.MAX_VALUE);

    /**
     * Private, so the declared constants are the only instances.
     */
    private ServerRequestStatus(int value) {
        this.__value = value;
    }

    /**
     * Returns the shared constant for this code rather than a new object.
     */
    public Object clone() {
        return from_int(__value);
    }

    /**
     * The case labels must match the int constants; a new status needs both a constant and a case
     * here, or from_int sends it to the default.
     */
    public static ServerRequestStatus from_int(int value) {
        switch(value) {
            case _REQUEST_IN_PROGRESS:
                return REQUEST_IN_PROGRESS;
            case _REQUEST_NO_EXCEPTION:
                return REQUEST_NO_EXCEPTION;
            case _REQUEST_USER_EXCEPTION:
                return REQUEST_USER_EXCEPTION;
            case _REQUEST_SYSTEM_EXCEPTION:
                return REQUEST_SYSTEM_EXCEPTION;
            case _REQUEST_LOCATION_FORWARD:
                return REQUEST_LOCATION_FORWARD;
            case _REQUEST_LOCATION_FORWARD_PERM:
                return REQUEST_LOCATION_FORWARD_PERM;
            default:
                return IT_ENUM_MAX;
        }
    }

    public int value() {
        return __value;
    }
}
