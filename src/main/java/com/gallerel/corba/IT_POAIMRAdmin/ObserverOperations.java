/*
 * Defines the three Observer callbacks: removal by path, and addition or change of a POA.
 */
package com.gallerel.corba.IT_POAIMRAdmin;

public interface ObserverOperations
{
  void remove_notify (String[] full_path);

  void add_notify (POA poa);

  void modify_notify (POA poa);
} // interface ObserverOperations
