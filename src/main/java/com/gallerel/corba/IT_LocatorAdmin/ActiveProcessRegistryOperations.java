/*
 * Declares the registry calls: listing and finding active processes, counting entries, and
 * registering observers under an int id that unregister_observer later takes.
 */
package com.gallerel.corba.IT_LocatorAdmin;

import com.gallerel.corba.IT_LocatorAdmin.ActiveProcessRegistryPackage.ObserverNotRegistered;

public interface ActiveProcessRegistryOperations
{
    ActiveProcess[] list();

    ActiveProcess find(String name);

    int number_of_entries();

    int register_observer(ActiveProcessObserver observer);

    void unregister_observer(int id) throws ObserverNotRegistered;
}
