/*
 * Defines logging code 302, within the registration codes 300 to 304.
 */
package com.gallerel.corba.IT_PortableInterceptor_Logging;

public interface IOR_INTERCEPTOR_REGISTERED
{
    final public static int value = 302;
} // interface IOR_INTERCEPTOR_REGISTERED
