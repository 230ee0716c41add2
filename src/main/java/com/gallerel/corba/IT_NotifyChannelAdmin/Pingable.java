package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.portable.IDLEntity;

/**
 * An object of type Pingable simply responds to ping calls so that
 * clients can verify it is still alive.
 */
public interface Pingable
        extends PingableOperations, org.omg.CORBA.Object, IDLEntity
{
}
