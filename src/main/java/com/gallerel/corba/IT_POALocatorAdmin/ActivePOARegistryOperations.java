package com.gallerel.corba.IT_POALocatorAdmin;

//
// Registry of the currently active POAs.
//
public interface ActivePOARegistryOperations 
{

  //
  // Returns the number of entries registered
  //
  int number_of_entries ();

  //
  // Lists the currently registered Active POAs
  //
  _ActivePOA[] list ();

  //
  // Finds an Active POA in the registry
  //
  _ActivePOA find (String[] poa_name);

  //
  // Registers an Observer with the Active POA Registry
  // interface, the returned identifier can be used later 
  // to unregister the observer object.
  //
  int register_observer (Observer observer);

  //
  // Unregisters the Observer with the Active POA Registry
  // interface. This is achieved by using the identifier which
  // was returned from a previous call to register_observer().
  //
  void unregister_observer (int observer_id) throws com.gallerel.corba.IT_POALocatorAdmin.ActivePOARegistryPackage.ObserverNotRegistered;
} // interface ActivePOARegistryOperations
