package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when the Client Binding List is missing the client_binding_list field.
 */
public interface NO_CLIENT_BINDING_LIST
{
    /**
     * Client binding configuration codes start at 300.
     */
    public static final int value = 300;
}
