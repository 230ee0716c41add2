/*
 * Exposes int code 102 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface LOCATE_REPLY_VERSION_MISMATCH
{
    int value = 102;
}
