/*
 * Exposes int code 205 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface CLOSE_CONNECTION
{
    int value = 205;
}
