/*
 * Registry-level operations for finding, counting, listing and adding processes, and for
 * registering ProcessObserver callbacks.
 */
package com.gallerel.corba.IT_IMRAdmin;

import com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupMode;

public interface ProcessRegistryOperations {
    public Process find(String name);
    public int number_of_entries();
    /**
     * The int returned here is what unregister_observer takes, and ObserverNotRegistered is
     * declared for a value it does not recognise.
     */
    public int register_observer(ProcessObserver observer);
    public void unregister_observer(int retval)
        throws com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ObserverNotRegistered;
    public com.gallerel.corba.IT_IMRAdmin.Process[] list();
    public Process add(String name, String description, StartupMode startup_mode,
                       com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator[] Activator_seq)
        throws com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessAlreadyExists;
}
