/*
 * Exposes int code 2 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface LOCATE_REQUEST_UNKNOWN_EX
{
    int value = 2;
}
