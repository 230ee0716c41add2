package com.gallerel.corba.IT_Activation;

import com.gallerel.corba.IT_LocationCommon.CreateProcessFailed;
import com.gallerel.corba.IT_LocationCommon.StartProcessFailed;
import com.gallerel.corba.IT_LocationCommon.StartUpInformation;

/**
 * The Activator interface can be used to create processes on a specified host machine.
 */
public interface ActivatorOperations
{
    // IDL Attributes
    /**
     * The name of the host.
     */
    String host();
    /**
     * The user name.
     */
    String user();
    /**
     * The user group.
     */
    String group();
    /**
     * The list of secure directories. Get only.
     */
    String[] secure_directories();


    // IDL Operations
    /**
     * Creates an operating system process to execute a specified module.
     * @param module_name The name of the module for which a process is to be created.
     * @param object_name The name of the object for the new process.
     * @param start_info The startup information for the process.
     * @param process_monitor A process monitor object that tracks the created process.
     * @param use_shared_process Indicates whether the process is shared or not shared.
     * @exception CreateProcessFailed Reports errors that occur during the creation of a process.
     * @exception StartProcessFailed Reports errors that occur during the starting of a process.
     */
    Process create_process( String module_name, 
						    String object_name,
						    StartUpInformation start_info,
						    ProcessMonitor process_monitor,
						    boolean use_shared_process)
		throws CreateProcessFailed,
					StartProcessFailed;


    /**
     * Signals that the activator has completed its shutdown.
     */
    void shutdown_complete()
;


    /**
     * A basic function that can be used to test if the Activator is running.
     */
    void ping()
;

} // interface ActivatorOperations
