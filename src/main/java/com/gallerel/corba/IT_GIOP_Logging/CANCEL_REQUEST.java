/*
 * Exposes int code 202 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface CANCEL_REQUEST
{
    int value = 202;
}
