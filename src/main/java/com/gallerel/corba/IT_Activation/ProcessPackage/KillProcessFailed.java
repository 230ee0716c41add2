/*
 * Defines a CORBA user exception that carries one reason string; its message starts with the
 * helper's repository id.
 */
package com.gallerel.corba.IT_Activation.ProcessPackage;

public final class KillProcessFailed extends org.omg.CORBA.UserException
{
  public String reason = null;

  public KillProcessFailed ()
  {
    super(KillProcessFailedHelper.id());
  } // ctor


  public KillProcessFailed (String _reason)
  {
    super(KillProcessFailedHelper.id());
    reason = _reason;
  } // ctor


  public KillProcessFailed (String $reason, String _reason)
  {
    // The first argument only extends the message, after a space; the second becomes reason.
    super(KillProcessFailedHelper.id() + " " + $reason);
    reason = _reason;
  } // ctor

} // class KillProcessFailed
