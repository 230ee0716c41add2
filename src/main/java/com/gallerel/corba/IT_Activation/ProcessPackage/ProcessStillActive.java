/*
 * Defines a field-less CORBA user exception whose message is the helper's repository id.
 */
package com.gallerel.corba.IT_Activation.ProcessPackage;

public final class ProcessStillActive extends org.omg.CORBA.UserException
{

  public ProcessStillActive ()
  {
    super(ProcessStillActiveHelper.id());
  } // ctor

} // class ProcessStillActive
