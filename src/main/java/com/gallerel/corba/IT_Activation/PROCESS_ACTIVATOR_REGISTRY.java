/*
 * Exposes a single IDL string constant as the field value.
 */
package com.gallerel.corba.IT_Activation;

public interface PROCESS_ACTIVATOR_REGISTRY
{
    final static String value = "IT_Activation::Process_Activator_Registry";
}
