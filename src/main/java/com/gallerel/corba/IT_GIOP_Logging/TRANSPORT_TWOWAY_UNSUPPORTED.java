/*
 * Exposes int code 8 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface TRANSPORT_TWOWAY_UNSUPPORTED
{
    int value = 8;
}
