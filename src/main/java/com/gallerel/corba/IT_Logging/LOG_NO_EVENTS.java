package com.gallerel.corba.IT_Logging;

/** Event priority value indicating no events. */
public interface LOG_NO_EVENTS
{
    /**
     * 0: no bits set, so a filter with this value passes nothing.
     */
    short value = (short) 0;
}
