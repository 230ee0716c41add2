/*
 * Defines logging code 203, the highest of the 200 to 203 codes.
 */
package com.gallerel.corba.IT_PortableInterceptor_Logging;

public interface REQUEST_INTERCEPTOR_EXCEPTION
{
    final public static int value = 203;
} // interface REQUEST_INTERCEPTOR_EXCEPTION
