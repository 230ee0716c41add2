/*
 * Exposes int code 106 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface REQUESTED_INVALID_TARGET_DISPOSITION
{
    int value = 106;
}
