package com.gallerel.corba.IT_NotifyChannelAdmin;

/**
 * An object of type Pingable simply responds to ping calls so that
 * clients can verify it is still alive.
 */
public interface PingableOperations
{
    /**
     * Simple ping infrastructure.
     */
    public void ping();
}
