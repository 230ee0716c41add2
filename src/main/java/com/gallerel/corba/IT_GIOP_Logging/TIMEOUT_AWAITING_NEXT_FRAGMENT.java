/*
 * Exposes int code 111 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface TIMEOUT_AWAITING_NEXT_FRAGMENT
{
    int value = 111;
}
