/*
 * Exposes int code 104 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface LOCATE_REPLY_EXCEPTION
{
    int value = 104;
}
