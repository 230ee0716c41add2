/*
 * Defines logging code 201, within the 200 to 203 range here.
 */
package com.gallerel.corba.IT_PortableInterceptor_Logging;

public interface ORB_INITIALIZER_EXCEPTION
{
    final public static int value = 201;
} // interface ORB_INITIALIZER_EXCEPTION
