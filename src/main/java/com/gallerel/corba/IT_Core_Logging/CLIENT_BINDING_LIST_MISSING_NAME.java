package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when the Client Binding List is Missing a Name.
 */
public interface CLIENT_BINDING_LIST_MISSING_NAME
{
    /**
     * Code 403 is also used by SERVER_BINDING_LIST_MISSING_NAME.
     */
    public static final int value = 403;
}
