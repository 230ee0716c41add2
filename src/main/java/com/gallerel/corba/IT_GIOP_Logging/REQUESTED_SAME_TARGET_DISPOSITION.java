/*
 * Exposes int code 107 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface REQUESTED_SAME_TARGET_DISPOSITION
{
    int value = 107;
}
