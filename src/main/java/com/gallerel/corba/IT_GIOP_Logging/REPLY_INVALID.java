/*
 * Exposes int code 109 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface REPLY_INVALID
{
    int value = 109;
}
