/*
 * Holds one String constant, implicitly public, static and final, read as PROCESS_REGISTRY.value.
 */
package com.gallerel.corba.IT_IMRAdmin;

/**
 * ProcessRegistry specific constant.
*/

public interface PROCESS_REGISTRY 
{
   String value = "IT_IMRAdmin::ProcessRegistry";
}
