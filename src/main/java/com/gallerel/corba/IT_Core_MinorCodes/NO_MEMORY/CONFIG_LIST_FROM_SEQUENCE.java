package com.gallerel.corba.IT_Core_MinorCodes.NO_MEMORY;

/**
 * This interface defines a minor code for
 * the NO_MEMORY exception:
 * Reasons:
 * - failure to allocate memory when converting a sequence to a configuration list
 * .
 */

public interface CONFIG_LIST_FROM_SEQUENCE {
    
    /** 
     * A failure to allocate memory occurred whilst converting a 
     * sequence to a configuration list.
     */ 
    final static int value = 0x49540107; // 1230242055
}
