package com.gallerel.corba.IT_POALocatorAdmin;

//
// An ActiveORB that also manages its Active POAs.
//
public interface POAActiveORBOperations  extends com.gallerel.corba.IT_LocatorAdmin.ActiveORBOperations
{

  //
  // Returns a list of all the ActivePOAs which are currently registered
  //
  _ActivePOA[] poa_list ();

  //
  // Removes the Active POA identified by poa_name
  //
  void remove_active_poa (String[] poa_name);
} // interface POAActiveORBOperations
