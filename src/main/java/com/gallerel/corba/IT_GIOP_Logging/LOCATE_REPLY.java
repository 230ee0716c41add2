/*
 * Exposes int code 204 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface LOCATE_REPLY
{
    int value = 204;
}
