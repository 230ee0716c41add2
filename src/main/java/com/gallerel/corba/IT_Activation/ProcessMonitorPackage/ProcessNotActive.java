/*
 * Defines a field-less CORBA user exception whose message is its repository id.
 */
package com.gallerel.corba.IT_Activation.ProcessMonitorPackage;

public final class ProcessNotActive extends org.omg.CORBA.UserException
{

  public ProcessNotActive ()
  {
    super(ProcessNotActiveHelper.id());
  } // ctor

} // class ProcessNotActive
