package com.gallerel.corba.IT_Core_MinorCodes.NO_MEMORY;

/**
 * This interface defines a minor code for
 * the NO_MEMORY exception:
 * Reasons:
 * - failure to allocate memory when converting a configuration string to a compound value
 * .
 */

public interface CONFIG_STRING_TO_COMPOUND {
    
    /** 
     * A failure to allocate memory occurred whilst converting a 
     * configuration string to a compound value.
     */ 
    final static int value = 0x49540104; // 1230242052
}
