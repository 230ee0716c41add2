package com.gallerel.corba.IT_Core_MinorCodes.NO_MEMORY;

/**
 * This interface defines a minor code for
 * the NO_MEMORY exception: Reasons:
 * - failure to allocate memory when streaming octets
 * .
 */

public interface STREAM_OCTETS {
    
    /** 
     * Streaming octets.
     */ 
    final static int value = 0x49540103; // 1230242051
}
