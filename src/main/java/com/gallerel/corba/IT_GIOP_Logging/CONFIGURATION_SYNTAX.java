/*
 * Exposes int code 9 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface CONFIGURATION_SYNTAX
{
    int value = 9;
}
