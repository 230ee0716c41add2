/*
 * Exposes int code 207 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface FRAGMENT
{
    int value = 207;
}
