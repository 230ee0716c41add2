/*
 * Exposes int code 206 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface MESSAGE_ERROR
{
    int value = 206;
}
