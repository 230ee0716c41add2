/*
 * Java signatures for a remote process. It has read accessors for identity, state, pid,
 * termination status and three int timestamps, a writable monitor reference, and the operations
 * kill and remove.
 */
package com.gallerel.corba.IT_Activation;

import com.gallerel.corba.IT_Activation.ProcessPackage.StateValue;

public interface ProcessOperations
{
    /**
     * This getter pairs with the overloaded setter below, the Java mapping of a writable IDL
     * attribute.
     */
    ProcessMonitor process_monitor ();

    void process_monitor (com.gallerel.corba.IT_Activation.ProcessMonitor monitor);

    java.lang.String name ();

    java.lang.String domain_name ();

    StateValue state ();

    java.lang.String pid ();

    java.lang.String termination_status ();

    int startup_timestamp ();

    int died_timestamp ();

    int expiration_timestamp ();

    /**
     * Declares ProcessNotActive and KillProcessFailed; remove below declares ProcessStillActive.
     */
    void kill (int signum) throws  com.gallerel.corba.IT_Activation.ProcessPackage.ProcessNotActive,  com.gallerel.corba.IT_Activation.ProcessPackage.KillProcessFailed;

    void remove () throws  com.gallerel.corba.IT_Activation.ProcessPackage.ProcessStillActive;
} // interface ProcessOperations
