/*
 * Exposes int code 11 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface PROTOCOL_ERROR
{
    int value = 11;
}
