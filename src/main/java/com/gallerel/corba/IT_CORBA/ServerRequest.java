/*
 * Abstract server request extending the standard CORBA ServerRequest with three operations:
 * returning an ORB, a setup step that takes a parameter-list holder and a return-value holder and
 * reports a boolean, and a respond step.
 */
package com.gallerel.corba.IT_CORBA;

public abstract class ServerRequest extends org.omg.CORBA.ServerRequest
{
  public abstract ORB it_get_orb ();
  public abstract boolean it_setup (NVListHolder param_list, org.omg.CORBA.AnyHolder return_param);
  public abstract void it_respond ();
} // class ServerRequest
