/*
 * Exposes int code 10 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface UNKNOWN_SERVER_MESSAGE_INTERCEPTOR_FACTORY
{
    int value = 10;
}
