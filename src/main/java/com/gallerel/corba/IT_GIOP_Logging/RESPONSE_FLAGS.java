/*
 * Exposes int code 100 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface RESPONSE_FLAGS
{
    int value = 100;
}
