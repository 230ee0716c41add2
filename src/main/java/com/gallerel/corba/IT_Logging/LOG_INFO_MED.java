package com.gallerel.corba.IT_Logging;

/** Event medium informational priority value. */
public interface LOG_INFO_MED 
{
    /**
     * Bit 2 of the priority mask.
     */
    short value = (short) 2;
}
