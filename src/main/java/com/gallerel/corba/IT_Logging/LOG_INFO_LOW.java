package com.gallerel.corba.IT_Logging;

/** Event low informational priority value. */
public interface LOG_INFO_LOW
{
    /**
     * Bit 1; equal to LOG_INFO.
     */
    short value = (short) 1;
}
