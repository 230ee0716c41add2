/*
 * Exposes int code 1 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface REQUEST_UNKNOWN_EX
{
    int value = 1;
}
