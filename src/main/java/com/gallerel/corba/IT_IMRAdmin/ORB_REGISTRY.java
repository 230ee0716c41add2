package com.gallerel.corba.IT_IMRAdmin;

/**
 * ORBRegistry specific constant.
*/

public interface ORB_REGISTRY 
{
   /**
    * Scoped IDL name of the ORB registry interface, kept as plain text.
    */
   String value = "IT_IMRAdmin::ORBRegistry";
}
