/*
 * Defines logging code 301, one of the registration codes 300 to 304.
 */
package com.gallerel.corba.IT_PortableInterceptor_Logging;

public interface CLIENT_INTERCEPTOR_REGISTERED
{
    final public static int value = 301;
} // interface CLIENT_INTERCEPTOR_REGISTERED
