/*
 * Exposes int code 5 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface ADDR_DISPOSITION
{
    int value = 5;
}
