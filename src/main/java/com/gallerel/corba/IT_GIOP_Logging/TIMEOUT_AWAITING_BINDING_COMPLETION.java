/*
 * Exposes int code 112 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface TIMEOUT_AWAITING_BINDING_COMPLETION
{
    int value = 112;
}
