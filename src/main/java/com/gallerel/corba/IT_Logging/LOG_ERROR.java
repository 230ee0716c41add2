package com.gallerel.corba.IT_Logging;

/** Event priority value indicating error. */
public interface LOG_ERROR
{
    /**
     * A single bit, 32, so it can be ORed with the other levels into a filter mask.
     */
    short value = (short) 32;
}
