package com.gallerel.corba.IT_Logging;

/** Event priority value indicating a fatal error. */
public interface LOG_FATAL_ERROR
{
    /**
     * The highest single-bit level defined here: bit 64.
     */
    short value = (short) 64;
}
