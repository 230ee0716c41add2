/*
 * Exposes int code 208 through an implicitly static final field.
 */
package com.gallerel.corba.IT_GIOP_Logging;

public interface GIOP_PLUGIN_LOADING
{
    int value = 208;
}
