/*
 * Defines logging code 303, among the registration codes 300 to 304.
 */
package com.gallerel.corba.IT_PortableInterceptor_Logging;

public interface INITIAL_REFERENCE_REGISTERED
{
    final public static int value = 303;
} // interface INITIAL_REFERENCE_REGISTERED
