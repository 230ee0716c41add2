package com.gallerel.corba.IT_Logging;

/** Event priority value indicating all events.
       This is a wild card that can be used for filtering such that
       all events will pass. */
public interface LOG_ALL_EVENTS
{
    /**
     * 255 sets all eight low bits, covering 1, 2, 4, 16, 32 and 64.
     */
    short value = (short) 255;
}
