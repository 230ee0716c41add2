/*
 * Exposes int code 200 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface REQUEST
{
    int value = 200;
}
