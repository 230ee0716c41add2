/*
 * Handle returned by Configuration.register_listener; unregister is its one operation.
 */
package com.gallerel.corba.IT_Config;

public interface ListenerRegistration extends org.omg.CORBA.Object
{
    public abstract void unregister();
}
