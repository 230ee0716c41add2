/*
 * Exposes int code 101 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface CONFIG_VALUE_IGNORED
{
    int value = 101;
}
