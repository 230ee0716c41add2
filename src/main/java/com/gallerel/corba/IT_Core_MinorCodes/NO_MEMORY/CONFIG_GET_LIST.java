package com.gallerel.corba.IT_Core_MinorCodes.NO_MEMORY;

/**
 * This interface defines a minor code for
 * the NO_MEMORY exception:
 * Reasons:
 * - failure to allocate memory when getting a list of values from the configuration
 * .
 */

public interface CONFIG_GET_LIST {
    
    /** 
     * A failure to allocate memory occurred whilst getting a list 
     * of values for a configuration entry.
     */ 
    final static int value = 0x49540105; // 1230242053
}
