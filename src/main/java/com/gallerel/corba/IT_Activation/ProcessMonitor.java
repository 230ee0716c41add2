/*
 * Remote ProcessMonitor reference type that joins its single operation with CORBA object
 * behaviour.
 */
package com.gallerel.corba.IT_Activation;

public interface ProcessMonitor extends ProcessMonitorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface ProcessMonitor
