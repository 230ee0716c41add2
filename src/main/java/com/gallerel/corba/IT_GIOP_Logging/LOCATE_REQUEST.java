/*
 * Exposes int code 203 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface LOCATE_REQUEST
{
    int value = 203;
}
