/*
 * Exposes int code 103 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface LOCATE_REPLY_INVALID
{
    int value = 103;
}
