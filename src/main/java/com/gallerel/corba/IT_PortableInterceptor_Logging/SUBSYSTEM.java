/*
 * Supplies the subsystem name string for this logging package as its constant value.
 */
package com.gallerel.corba.IT_PortableInterceptor_Logging;

public interface SUBSYSTEM
{
    final public static java.lang.String value = "IT_PORTABLE_INTERCEPTOR";
} // interface SUBSYSTEM
