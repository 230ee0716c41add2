/*
 * Defines logging code 202, in the 200 to 203 range of codes here.
 */
package com.gallerel.corba.IT_PortableInterceptor_Logging;

public interface IOR_INTERCEPTOR_EXCEPTION
{
    final public static int value = 202;
} // interface IOR_INTERCEPTOR_EXCEPTION
