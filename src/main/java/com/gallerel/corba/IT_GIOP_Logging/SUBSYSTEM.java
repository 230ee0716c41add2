/*
 * Exposes the subsystem name string through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface SUBSYSTEM
{
    String value = "IT_GIOP";
}
