/*
 * Exposes int code 4 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface LOCATE_REQUEST_DISPATCH
{
    int value = 4;
}
