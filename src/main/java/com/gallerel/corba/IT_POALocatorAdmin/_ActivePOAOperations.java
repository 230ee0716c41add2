package com.gallerel.corba.IT_POALocatorAdmin;

import com.gallerel.corba.IT_POAIMRAdmin.POA;

//
// This interface represents an active server POA.
//
public interface _ActivePOAOperations 
{

  //
  // returns the name of this ActivePOA.
  //
  String name ();

  //
  // Returns the full name of this Active POA
  //
  String[] full_name ();

  //
  // Returns the id of this Active POA.
  //
  byte[] id ();

  //
  // Returns the POAActiveORB this Active POA belongs to.
  //
  POAActiveORB orb ();

  //
  // Asks the ActivePOA to destroy itself.
  //
  void destroy ();

  //
  // Return the POA information associated with this Active POA
  //
  POA poa_info ();
} // interface _ActivePOAOperations
