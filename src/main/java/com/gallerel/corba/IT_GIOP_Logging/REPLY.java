/*
 * Exposes int code 201 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface REPLY
{
    int value = 201;
}
