/*
 * Exposes int code 110 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface TIMEOUT_AWAITING_INCOMING_MESSAGE
{
    int value = 110;
}
