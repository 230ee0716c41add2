package com.gallerel.corba.IT_Core_MinorCodes.NO_MEMORY;

/**
 * This interface defines a minor code for
 * the NO_MEMORY exception:
 * Reasons:
 * - failure to allocate memory when looking up scope in configuration file
 * .
 */

public interface CONFIG_FILE_SCOPE_LOOKUP {
    
    /** 
     * A failure to allocate memory occurred whilst looking up a 
     * scope in the configuration file.
     */ 
    final static int value = 0x49540108; // 1230242056
}
