package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when the the Server Binding List Gets an Invalid Character in the Name.
 */
public interface SERVER_BINDING_LIST_INV_CHAR
{
    /**
     * Code 402 is also used by CLIENT_BINDING_LIST_INV_CHAR.
     */
    public static final int value = 402;
}
