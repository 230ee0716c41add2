package com.gallerel.corba.IT_LocatorAdmin;

import com.gallerel.corba.IT_LocatorAdmin.ActiveORBRegistryPackage.ObserverNotRegistered;

/**
 * Generated from IDL interface "ActiveORBRegistry".
 *
 */
public interface ActiveORBRegistryOperations
{
    /**
     * Generated from IDL operation "find".
     */
    ActiveORB find(String orb_name);

    /**
     * Generated from IDL operation "list".
     */
    ActiveORB[] list();

    /**
     * Generated from IDL operation "list_by_process".
     */
    ActiveORB[] list_by_process(String pid);

    /**
     * Generated from IDL operation "register_observer".
     */
    int register_observer(ActiveORBObserver observer);

    /**
     * Generated from IDL operation "unregister_observer".
     */
    void unregister_observer(int observer_id)
        throws ObserverNotRegistered;

    /**
     * Generated from IDL operation "number_of_entries".
     */
    int number_of_entries();

} // ActiveORBRegistryOperations
