package com.gallerel.corba.IT_Logging;

/** Event high informational priority value. */
public interface LOG_INFO_HIGH 
{
    /**
     * Bit 4 of the priority mask.
     */
    short value = (short) 4;
}
