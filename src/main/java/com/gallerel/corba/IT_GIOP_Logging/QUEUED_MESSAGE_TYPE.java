/*
 * Exposes int code 6 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface QUEUED_MESSAGE_TYPE
{
    int value = 6;
}
