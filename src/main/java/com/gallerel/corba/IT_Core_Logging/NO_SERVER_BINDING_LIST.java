package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when the Server Binding List is Missing the server_binding_list Field.
 */
public interface NO_SERVER_BINDING_LIST
{
    /**
     * Server binding configuration codes start at 400.
     */
    public static final int value = 400;
}
