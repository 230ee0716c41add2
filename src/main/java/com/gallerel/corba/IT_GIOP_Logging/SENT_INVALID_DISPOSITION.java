/*
 * Exposes int code 108 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface SENT_INVALID_DISPOSITION
{
    int value = 108;
}
