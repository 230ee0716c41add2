/*
 * Declares a member-less CORBA user exception whose message is its repository id.
 */
package com.gallerel.corba.IT_Activation.ProcessPackage;

public final class ProcessNotActive extends org.omg.CORBA.UserException
{

  public ProcessNotActive ()
  {
    super(ProcessNotActiveHelper.id());
  } // ctor

} // class ProcessNotActive
