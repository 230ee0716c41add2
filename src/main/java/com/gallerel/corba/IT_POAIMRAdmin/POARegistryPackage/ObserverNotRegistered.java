/*
 * User exception carrying the id of an observer that was not registered, with the helper's
 * repository id as its message.
 */
package com.gallerel.corba.IT_POAIMRAdmin.POARegistryPackage;

public final class ObserverNotRegistered extends org.omg.CORBA.UserException
{
  public int id = (int)0;

  public ObserverNotRegistered ()
  {
    super(ObserverNotRegisteredHelper.id());
  } // ctor

  public ObserverNotRegistered (int _id)
  {
    super(ObserverNotRegisteredHelper.id());
    id = _id;
  } // ctor


  public ObserverNotRegistered (String $reason, int _id)
  {
    // Here the reason follows the repository id after a space.
    super(ObserverNotRegisteredHelper.id() + " " + $reason);
    id = _id;
  } // ctor

} // class ObserverNotRegistered
