/*
 * Models a four-member enumeration as a class whose constructor is private, so the only instances
 * that ever exist are the five static constants. Callers turn wire integers into instances with
 * from_int and turn instances back into integers with value(), so instances can be compared by
 * reference.
 */
package com.gallerel.corba.IT_AppServices.ServiceControlManagerPackage;

import org.omg.CORBA.portable.IDLEntity;

public class ServicePendingStatus implements IDLEntity {
    public static final int _SERVICE_PENDING_RUN = 0;

    public static final ServicePendingStatus SERVICE_PENDING_RUN = new ServicePendingStatus(_SERVICE_PENDING_RUN);

    public static final int _SERVICE_PENDING_PAUSE = 1;

    public static final ServicePendingStatus SERVICE_PENDING_PAUSE = new ServicePendingStatus(
            _SERVICE_PENDING_PAUSE);

    public static final int _SERVICE_PENDING_RESUME = 2;

    public static final ServicePendingStatus SERVICE_PENDING_RESUME = new ServicePendingStatus(
            _SERVICE_PENDING_RESUME);

    public static final int _SERVICE_PENDING_SHUTDOWN = 3;

    public static final ServicePendingStatus SERVICE_PENDING_SHUTDOWN = new ServicePendingStatus(
            _SERVICE_PENDING_SHUTDOWN);

    /**
     * Catch-all returned by from_int for any integer outside 0 to 3, so value() then gives
     * Integer.MAX_VALUE instead of the number passed in, for example 9.
     */
    public static final ServicePendingStatus IT_ENUM_MAX = new ServicePendingStatus(
            Integer.MAX_VALUE);

    public int value() {
        return ___value;
    }

    public static ServicePendingStatus from_int(int value) {
        switch (value) {
            case _SERVICE_PENDING_RUN:
                return SERVICE_PENDING_RUN;
            case _SERVICE_PENDING_PAUSE:
                return SERVICE_PENDING_PAUSE;
            case _SERVICE_PENDING_RESUME:
                return SERVICE_PENDING_RESUME;
            case _SERVICE_PENDING_SHUTDOWN:
                return SERVICE_PENDING_SHUTDOWN;
            default:
                return IT_ENUM_MAX;
        }
    }

    /**
     * Looks up the shared constant instead of building a new object, so the clone is the same
     * reference as the original.
     */
    public Object clone() {
        return from_int(___value);
    }

    private ServicePendingStatus(int i) {
        ___value = i;
    }

    private int ___value;

}
