package com.gallerel.corba.IT_Logging;

/** Event priority value indicating informational. */
public interface LOG_INFO 
{
    /**
     * Same value as LOG_INFO_LOW (1), so the two are interchangeable in filters.
     */
    short value = (short) 1;
}
