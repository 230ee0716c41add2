/*
 * Defines logging code 200, the lowest of the 200 to 203 codes.
 */
package com.gallerel.corba.IT_PortableInterceptor_Logging;

public interface UNSUPPORTED_OPERATION
{
    final public static int value = 200;
} // interface UNSUPPORTED_OPERATION
