/*
 * Declares three callbacks. Additions and changes receive the ORB reference, while removals
 * receive only its name.
 */
package com.gallerel.corba.IT_IMRAdmin;

public interface ORBObserverOperations  
{
  void add_notify(com.gallerel.corba.IT_IMRAdmin.ORB orb);
  void modify_notify(com.gallerel.corba.IT_IMRAdmin.ORB orb);
  void remove_notify(String name);
} // interface ORBObserverOperations
