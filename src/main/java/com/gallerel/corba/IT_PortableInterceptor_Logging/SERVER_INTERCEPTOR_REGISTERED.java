/*
 * Defines logging code 300, the lowest of the registration codes 300 to 304.
 */
package com.gallerel.corba.IT_PortableInterceptor_Logging;

public interface SERVER_INTERCEPTOR_REGISTERED
{
    final public static int value = 300;
} // interface SERVER_INTERCEPTOR_REGISTERED
