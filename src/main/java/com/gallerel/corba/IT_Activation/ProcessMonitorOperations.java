/*
 * Java signature for the monitor's single IDL operation. A servant implements it and a stub
 * forwards it remotely, and each of its three exceptions gets its own exception reply.
 */
package com.gallerel.corba.IT_Activation;

public interface ProcessMonitorOperations
{
    /** 
     * Announces a process to this monitor.
     */
    void announce_process (com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessEventValue info) throws  com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotExist,  com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotActive,  com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessAlreadyActive;
} // interface ProcessMonitorOperations
