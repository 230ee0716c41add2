/*
 * Operations on one registered process: reading its name, reading and changing its description and
 * startup mode, managing the activators it can be started with, listing its ORBs, and starting or
 * destroying it. Each call that can fail declares its own exception.
 */
package com.gallerel.corba.IT_IMRAdmin;

import com.gallerel.corba.IT_IMRAdmin.ProcessPackage.StartupMode;

public interface ProcessOperations {

    public String name();

    public String description();

    /**
     * The no-argument form reads the startup mode and the one-argument overload sets it.
     */
    public StartupMode startup_mode();

    public void startup_mode(StartupMode mode);

    public com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator[] list_activators();

    public void description(String new_description);

    public void add_activator(com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator impl_data)
        throws com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorAlreadyExists;

    public void remove_activator(String activator_name)
        throws com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorNotExist;

    /**
     * The boolean reports whether an activator with that name was found, and the ActivatorHolder
     * parameter is how the match is passed back.
     */
    public boolean find_activator(String name,
                                  com.gallerel.corba.IT_IMRAdmin.ProcessPackage.ActivatorHolder result);

    public void destroy(com.gallerel.corba.IT_LocationCommon.DestroyType destroy_type)
        throws com.gallerel.corba.IT_LocationCommon.HasReferences;

    public ORB[] list_orbs();

    public void start()
        throws com.gallerel.corba.IT_LocationCommon.CreateProcessFailed,
            com.gallerel.corba.IT_LocationCommon.StartProcessFailed;

    /**
     * Unlike start, this names the Activator to use, and it declares the same two failure
     * exceptions.
     */
    public void start_with_activator(com.gallerel.corba.IT_IMRAdmin.ProcessPackage.Activator impl)
        throws com.gallerel.corba.IT_LocationCommon.CreateProcessFailed,
            com.gallerel.corba.IT_LocationCommon.StartProcessFailed;

}
