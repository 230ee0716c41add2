/*
 * Defines a field-less CORBA user exception whose message is the repository id from its helper.
 */
package com.gallerel.corba.IT_Activation.ProcessMonitorPackage;

public final class ProcessAlreadyActive extends org.omg.CORBA.UserException
{

  public ProcessAlreadyActive ()
  {
    super(ProcessAlreadyActiveHelper.id());
  } // ctor

} // class ProcessAlreadyActive
