package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when the Server Binding List is Missing a Name.
 */
public interface SERVER_BINDING_LIST_MISSING_NAME
{
    /**
     * Code 403 is also used by CLIENT_BINDING_LIST_MISSING_NAME.
     */
    public static final int value = 403;
}
