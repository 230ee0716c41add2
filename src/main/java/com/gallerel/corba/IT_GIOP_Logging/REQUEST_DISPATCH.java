/*
 * Exposes int code 3 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface REQUEST_DISPATCH
{
    int value = 3;
}
