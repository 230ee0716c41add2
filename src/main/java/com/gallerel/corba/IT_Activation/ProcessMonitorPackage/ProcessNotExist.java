/*
 * Declares a member-less CORBA user exception that uses its helper's repository id as its message.
 */
package com.gallerel.corba.IT_Activation.ProcessMonitorPackage;

public final class ProcessNotExist extends org.omg.CORBA.UserException
{

  public ProcessNotExist ()
  {
    super(ProcessNotExistHelper.id());
  } // ctor

} // class ProcessNotExist
