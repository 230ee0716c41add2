/*
 * Exposes int code 105 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface LOCATE_REQUEST_EXCEPTION
{
    int value = 105;
}
