/*
 * Defines logging code 304, the highest of the registration codes 300 to 304.
 */
package com.gallerel.corba.IT_PortableInterceptor_Logging;

public interface POLICY_FACTORY_REGISTERED
{
    final public static int value = 304;
} // interface POLICY_FACTORY_REGISTERED
