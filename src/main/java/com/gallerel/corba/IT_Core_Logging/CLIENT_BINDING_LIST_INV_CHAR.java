package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when the Client Binding List Gets an Invalid Character in the Name.
 */
public interface CLIENT_BINDING_LIST_INV_CHAR
{
    /**
     * Code 402 is also used by SERVER_BINDING_LIST_INV_CHAR.
     */
    public static final int value = 402;
}
