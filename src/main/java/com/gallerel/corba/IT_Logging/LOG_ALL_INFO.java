package com.gallerel.corba.IT_Logging;

/** Event priority bitmap with all informational
    event priority levels set. */
public interface LOG_ALL_INFO 
{
    /**
     * 15 sets bits 1, 2, 4 and 8: the LOW, MED and HIGH info levels plus bit 8.
     */
    short value = (short) 15;
}
