package com.gallerel.corba.IT_POALocatorAdmin;

//
// This interface is implemented by the observers of the
// ActivePOARegistry, which are notified when an Active POA is added,
// modified or removed.
//
public interface ObserverOperations 
{

  //
  // Notification operation which is called by the ActivePOARegistry when an ActivePOA
  // is added to the registry.
  //
  void add_notify (_ActivePOA new_active_poa);

  //
  // Notification operation which is called by the ActivePOARegistry when
  // information about an Active POA is modified/altered.
  //
  void modify_notify (_ActivePOA modified_active_poa);

  //
  // Notification operation which is called by the ActivePOARegistry when an Active POA
  // is removed from the active POA registry.
  //
  void remove_notify (String[] removed_active_poa);
} // interface ObserverOperations
