package com.gallerel.corba.iiop;

/**
 * A client will implement this interface in order to be notified when
 * a connection is available.
 */

public interface ConnectionAvailableCallback
{
    /**
     * Return false to decline the permit; the manager then offers it to the next waiting callback.
     */
    public boolean connection_allowed();
}
