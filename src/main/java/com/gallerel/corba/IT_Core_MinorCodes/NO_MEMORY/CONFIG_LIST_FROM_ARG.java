package com.gallerel.corba.IT_Core_MinorCodes.NO_MEMORY;

/**
 * This interface defines a minor code for
 * the NO_MEMORY exception:
 * Reasons:
 * - failure to allocate memory when converting an argument to a configuration list
 * .
 */

public interface CONFIG_LIST_FROM_ARG {
    
    /** 
     * A failure to allocate memory occurred whilst converting an 
     * argument to a configuration list.
     */ 
    final static int value = 0x49540106; // 1230242054
}
