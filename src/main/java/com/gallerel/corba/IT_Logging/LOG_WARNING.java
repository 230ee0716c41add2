package com.gallerel.corba.IT_Logging;

/** Event priority value indicating warning. */
public interface LOG_WARNING 
{
    /**
     * Bit 16, between the info bits (up to 8) and LOG_ERROR (32).
     */
    short value = (short) 16;
}
