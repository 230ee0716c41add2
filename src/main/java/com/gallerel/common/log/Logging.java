package com.gallerel.common.log;

/**
 * Simple interface to encapsulate assorted logging functionality.
 */
public interface Logging {


    /**
     * Shared entry point; calls go to whatever delegate MessageLogProxy currently holds.
     */
    public static final MessageLog log = new MessageLogProxy();

    
}
