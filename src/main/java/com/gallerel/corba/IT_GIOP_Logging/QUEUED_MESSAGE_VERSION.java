/*
 * Exposes int code 7 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface QUEUED_MESSAGE_VERSION
{
    int value = 7;
}
